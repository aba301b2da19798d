package com.ixnolin.client.api.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One card of the user. Fields after the base ones: [string number].
 */
public class CardDto extends BaseDto {
    private String number;

    public final String getNumber() {
        return number;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.number = ((String) ObjectSerializer.read(dataInputStream));
    }
}
