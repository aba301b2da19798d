/*
 * Holds the ACH transfers: readFrom reads the base-class fields, then has
 * ObjectSerializer.readArray build TransferDto elements. TransfersResponse extends this class and
 * reads one more field after the array.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The ACH transfers found. Fields after the base ones: [TransferDto[] transfers].
 */
public class TransferListDto extends BaseDto {
    private TransferDto[] transfers;

    public final TransferDto[] getTransfers() {
        return transfers;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.transfers = ObjectSerializer.readArray(dataInputStream, TransferDto.class);
    }
}
