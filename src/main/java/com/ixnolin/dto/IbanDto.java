/*
 * Decodes a single IBAN string after the base fields. If the read yields something other than a
 * String, the cast throws ClassCastException, while null is stored as is.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The IBAN of a deposit. Fields after the base ones: [string iban].
 */
public class IbanDto extends BaseDto {
    private String iban;

    public final String getIban() {
        return iban;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.iban = ((String) ObjectSerializer.read(dataInputStream));
    }
}
