/*
 * Decodes one standing order: eight strings, four decimals and an events array, all after the base
 * fields and in a fixed order. readFrom always calls readArray for the events, whichever answer
 * the record comes from, so the stream must carry whatever readArray expects at that position
 * every time.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * One standing order. Fields after the base ones: [string id] [string status] [string
 * description] [string refer] [string source] [string sourceType] [string currency] [string
 * destination] [decimal totalAmount] [decimal failedAmount] [decimal successfulAmount] [decimal
 * balance] [array StandingEventDto events] (the events only in the answer to
 * AUTOTRANSFERDETAIL).
 */
public class ChargeDto extends BaseDto {
    private String id;
    private String status;
    private String description;
    private String refer;
    private String source;
    private String sourceType;
    private String currency;
    private String destination;
    private BigDecimal totalAmount;
    private BigDecimal failedAmount;
    private BigDecimal successfulAmount;
    private BigDecimal balance;
    /**
     * Filled by readArray with StandingEventDto.class; getEvents hands back this array itself, not
     * a copy.
     */
    private StandingEventDto[] events;

    public final String getId() {
        return id;
    }

    public final String getStatus() {
        return status;
    }

    public final String getDescription() {
        return description;
    }

    public final String getRefer() {
        return refer;
    }

    public final String getSource() {
        return source;
    }

    public final String getSourceType() {
        return sourceType;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getDestination() {
        return destination;
    }

    public final BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public final BigDecimal getFailedAmount() {
        return failedAmount;
    }

    public final BigDecimal getSuccessfulAmount() {
        return successfulAmount;
    }

    public final BigDecimal getBalance() {
        return balance;
    }

    public final StandingEventDto[] getEvents() {
        return events;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // All eight strings share a type, so a misordered read still decodes without error and the
        // values simply land in the wrong fields. The order of these lines is the wire order.
        this.id = ((String) ObjectSerializer.read(dataInputStream));
        this.status = ((String) ObjectSerializer.read(dataInputStream));
        this.description = ((String) ObjectSerializer.read(dataInputStream));
        this.refer = ((String) ObjectSerializer.read(dataInputStream));
        this.source = ((String) ObjectSerializer.read(dataInputStream));
        this.sourceType = ((String) ObjectSerializer.read(dataInputStream));
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.destination = ((String) ObjectSerializer.read(dataInputStream));
        // Four decimals follow the eight strings. They are read with readDecimal rather than read,
        // so they need no cast, but the same caution about order applies.
        this.totalAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.failedAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.successfulAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.balance = ObjectSerializer.readDecimal(dataInputStream);
        this.events = ObjectSerializer.readArray(dataInputStream, StandingEventDto.class);
    }
}
