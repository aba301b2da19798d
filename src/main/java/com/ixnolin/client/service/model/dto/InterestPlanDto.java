/*
 * Holds one interest plan decoded in a fixed sequence after the base fields. Four strings, a raw
 * double, another string and a decimal must arrive in exactly that order, and the values are
 * read-only afterwards.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * One deposit interest plan. Fields after the base ones: [string currency] [string code] [string
 * description] [string name] [double rate] [string groups] [decimal cashAmount].
 */
public class InterestPlanDto extends BaseDto {
    private String currency;
    private String code;
    private String description;
    private String name;
    private double rate;
    private String groups;
    private BigDecimal cashAmount;

    public final String getCurrency() {
        return currency;
    }

    public final String getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }

    public final String getName() {
        return name;
    }

    public final double getRate() {
        return rate;
    }

    public final String getGroups() {
        return groups;
    }

    public final BigDecimal getCashAmount() {
        return cashAmount;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Each string read casts the Object that ObjectSerializer.read returns; a null stays null.
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.code = ((String) ObjectSerializer.read(dataInputStream));
        this.description = ((String) ObjectSerializer.read(dataInputStream));
        this.name = ((String) ObjectSerializer.read(dataInputStream));
        // Reads eight raw bytes as an IEEE 754 double, unlike the cash amount, which goes through
        // readDecimal and keeps exact decimal digits.
        this.rate = dataInputStream.readDouble();
        this.groups = ((String) ObjectSerializer.read(dataInputStream));
        // This is the last field; any bytes after it are left unread in the stream.
        this.cashAmount = ObjectSerializer.readDecimal(dataInputStream);
    }
}
