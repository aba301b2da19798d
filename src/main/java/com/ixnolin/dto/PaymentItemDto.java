package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One payable item of a payment service. Fields after the base ones: [PaymentFieldDto[] fields].
 */
public class PaymentItemDto extends BaseDto {
    private PaymentFieldDto[] fields;

    public final PaymentFieldDto[] getFields() {
        return fields;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.fields = ObjectSerializer.readArray(dataInputStream, PaymentFieldDto.class);
    }
}
