package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One payment service with its items and sub-services. Fields after the base ones:
 * [PaymentItemDto[] items] [PaymentServiceDto[] children].
 */
public class PaymentServiceDto extends BaseDto {
    private PaymentItemDto[] items;
    private PaymentServiceDto[] children;

    public final PaymentItemDto[] getItems() {
        return items;
    }

    public final PaymentServiceDto[] getChildren() {
        return children;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.items = ObjectSerializer.readArray(dataInputStream, PaymentItemDto.class);
        this.children = ObjectSerializer.readArray(dataInputStream, PaymentServiceDto.class);
    }
}
