/*
 * Holds one loan plan decoded from a binary answer stream. readFrom first lets BaseDto consume the
 * shared success and error fields, then reads this record's five fields in a fixed order. The
 * getters only expose what was read, so before readFrom runs every getter returns null or zero.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * A loan the bank offers; duration in months. Fields after the base ones: [string title] [string
 * description] [string type] [int duration] [decimal amount].
 */
public class LoanPlanDto extends BaseDto {
    private String title;
    private String description;
    private String type;
    private int duration;
    private BigDecimal amount;

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getType() {
        return type;
    }

    public final int getDuration() {
        return duration;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.title = ((String) ObjectSerializer.read(dataInputStream));
        this.description = ((String) ObjectSerializer.read(dataInputStream));
        this.type = ((String) ObjectSerializer.read(dataInputStream));
        // Takes exactly four big-endian bytes between the type string and the decimal, so moving
        // this line would shift the amount's bytes.
        this.duration = dataInputStream.readInt();
        this.amount = ObjectSerializer.readDecimal(dataInputStream);
    }
}
