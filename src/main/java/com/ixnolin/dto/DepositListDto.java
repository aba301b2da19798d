/*
 * Decodes the deposit list: after the base fields, ObjectSerializer.readArray is called with
 * DepositDto.class, and getDeposits returns the resulting array itself.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The deposits of the user. Fields after the base ones: [DepositDto[] deposits].
 */
public class DepositListDto extends BaseDto {
    private DepositDto[] deposits;

    public final DepositDto[] getDeposits() {
        return deposits;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.deposits = ObjectSerializer.readArray(dataInputStream, DepositDto.class);
    }
}
