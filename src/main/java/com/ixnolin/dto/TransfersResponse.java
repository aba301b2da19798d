/*
 * Extends the transfer list by one trailing int. super.readFrom consumes the base fields and the
 * whole TransferDto array first, so the code sits after the array in the stream, not before it.
 */
package com.ixnolin.dto;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The ACH transfers found by a filter; a code other than 0 is an error. Fields after the
 * TransferListDto ones: [int code].
 */
public class TransfersResponse extends TransferListDto {
    private int code;

    public final int getCode() {
        return code;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.code = dataInputStream.readInt();
    }
}
