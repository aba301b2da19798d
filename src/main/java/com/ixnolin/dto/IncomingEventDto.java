/*
 * Decodes one incoming standing-order event: six strings, two decimals and two eight-byte dates
 * follow the base fields. The dates are milliseconds since the epoch, with zero standing for no
 * date, and they are the last sixteen bytes of the record. IncomingEventListDto reads an array of
 * this class.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One incoming standing-order event; the base success flag tells whether it went through. Fields
 * after the base ones: [string source] [string target] [string orderSerial] [string eventSerial]
 * [string documentNumber] [string status] [number transactionAmount] [number transferredAmount]
 * [date transactionAt] [date transferredAt].
 */
public class IncomingEventDto extends BaseDto {
    private String source;
    private String target;
    private String orderSerial;
    private String eventSerial;
    private String documentNumber;
    private String status;
    private BigDecimal transactionAmount;
    private BigDecimal transferredAmount;
    private Date transactionAt;
    private Date transferredAt;

    public final String getSource() {
        return source;
    }

    public final String getTarget() {
        return target;
    }

    public final String getOrderSerial() {
        return orderSerial;
    }

    public final String getEventSerial() {
        return eventSerial;
    }

    public final String getDocumentNumber() {
        return documentNumber;
    }

    public final String getStatus() {
        return status;
    }

    public final BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public final BigDecimal getTransferredAmount() {
        return transferredAmount;
    }

    /**
     * Returns the stored Date, not a copy, so changing it changes this record.
     */
    public final Date getTransactionAt() {
        return transactionAt;
    }

    public final Date getTransferredAt() {
        return transferredAt;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // One scratch variable serves both dates; each assignment inside a condition reads a fresh
        // eight bytes.
        long dateMillis;
        this.source = ((String) ObjectSerializer.read(dataInputStream));
        this.target = ((String) ObjectSerializer.read(dataInputStream));
        this.orderSerial = ((String) ObjectSerializer.read(dataInputStream));
        this.eventSerial = ((String) ObjectSerializer.read(dataInputStream));
        this.documentNumber = ((String) ObjectSerializer.read(dataInputStream));
        this.status = ((String) ObjectSerializer.read(dataInputStream));
        // The transaction amount comes before the transferred amount. Both are decimals, so a
        // swapped read would pass silently.
        this.transactionAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.transferredAmount = ObjectSerializer.readDecimal(dataInputStream);
        // Zero leaves transactionAt null on a fresh object but still consumes eight bytes, so
        // transferredAt reads the next eight. A value of 60000 would become one minute after the
        // epoch.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.transactionAt = new Date(dateMillis);
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.transferredAt = new Date(dateMillis);
    }
}
