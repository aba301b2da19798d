package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One standing order. Fields after the base ones: [string id].
 */
public class ChargeDto extends BaseDto {
    private String id;

    public final String getId() {
        return id;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.id = ((String) ObjectSerializer.read(dataInputStream));
    }
}
