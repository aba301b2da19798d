/*
 * Decodes one standing-order execution: two strings, then four dates, each date an eight-byte
 * millisecond timestamp read by the shared readDate helper. The order is fixed: base-class fields,
 * description, frequency, then the creation, execution, next execution and end dates.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One execution of a standing order, nested in ChargeDto. Fields after the base ones: [string
 * description] [string frequency] [date creationDate] [date executionDate] [date
 * nextExecutionDate] [date endDate].
 */
public class StandingEventDto extends BaseDto {
    private String description;
    private String frequency;
    private Date creationDate;
    private Date executionDate;
    private Date nextExecutionDate;
    private Date endDate;

    public final String getDescription() {
        return description;
    }

    public final String getFrequency() {
        return frequency;
    }

    public final Date getCreationDate() {
        return creationDate;
    }

    public final Date getExecutionDate() {
        return executionDate;
    }

    public final Date getNextExecutionDate() {
        return nextExecutionDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    /**
     * Turns a raw timestamp into a Date, with 0 meaning absent: a long of 0 gives null, while 1000
     * gives one second after the epoch. Eight bytes are consumed in both cases.
     */
    private static Date readDate(DataInputStream dataInputStream) throws IOException {
        long millis = dataInputStream.readLong();
        return millis == 0L ? null : new Date(millis);
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.description = ((String) ObjectSerializer.read(dataInputStream));
        this.frequency = ((String) ObjectSerializer.read(dataInputStream));
        // Each readDate call takes exactly eight bytes, so the four dates span 32 bytes after the
        // two strings.
        this.creationDate = readDate(dataInputStream);
        this.executionDate = readDate(dataInputStream);
        this.nextExecutionDate = readDate(dataInputStream);
        this.endDate = readDate(dataInputStream);
    }
}
