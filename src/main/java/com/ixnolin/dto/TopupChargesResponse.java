/*
 * readFrom reads the base-class fields, then the code as a four-byte int, then passes the rest to
 * ObjectSerializer.readArray to build ChargeDto elements. The code is read ahead of the array, so
 * the stream must carry it even when there are no charges.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The standing orders found; a code other than 0 is an error. Fields after the base ones: [int
 * code] [ChargeDto[] charges].
 */
public class TopupChargesResponse extends BaseDto {
    private int code;
    private ChargeDto[] charges;

    public final int getCode() {
        return code;
    }

    public final ChargeDto[] getCharges() {
        return charges;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.code = dataInputStream.readInt();
        this.charges = ObjectSerializer.readArray(dataInputStream, ChargeDto.class);
    }
}
