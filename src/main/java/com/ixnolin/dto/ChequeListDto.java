/*
 * Decodes a cheque list: the base fields come first, then an array that ObjectSerializer.readArray
 * reads with ChequeDto.class. getCheques returns that array itself.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The last cheques of one list of a deposit. Fields after the base ones: [ChequeDto[] cheques].
 */
public class ChequeListDto extends BaseDto {
    private ChequeDto[] cheques;

    public final ChequeDto[] getCheques() {
        return cheques;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.cheques = ObjectSerializer.readArray(dataInputStream, ChequeDto.class);
    }
}
