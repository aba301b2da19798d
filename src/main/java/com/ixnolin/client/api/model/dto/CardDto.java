/*
 * Reads one card from a binary stream in a fixed order right after the base fields, then exposes
 * the values only through getters. The server must write the same sequence, or every later field
 * is misread.
 */
package com.ixnolin.client.api.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * One card of the user. Fields after the base ones: [string number] [string currency code]
 * [string type] [decimal withdrawable] [int status code].
 */
public class CardDto extends BaseDto {
    private String number;
    private String currency;
    private String type;
    private BigDecimal withdrawable;
    private int status;

    public final String getNumber() {
        return number;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getType() {
        return type;
    }

    public final BigDecimal getWithdrawable() {
        return withdrawable;
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // A non-String value at this point makes the cast throw ClassCastException; null passes
        // through.
        this.number = ((String) ObjectSerializer.read(dataInputStream));
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.type = ((String) ObjectSerializer.read(dataInputStream));
        this.withdrawable = ObjectSerializer.readDecimal(dataInputStream);
        // Reads four raw big-endian bytes, not a serialized object; a stream that ends early
        // throws EOFException.
        this.status = dataInputStream.readInt();
    }
}
