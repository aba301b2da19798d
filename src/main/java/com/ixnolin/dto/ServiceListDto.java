/*
 * Holds the payment services: readFrom reads the base-class fields and then passes the stream to
 * ObjectSerializer.readArray with PaymentServiceDto.class, so the getter returns the array typed
 * as PaymentServiceDto[].
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The payment services. Fields after the base ones: [PaymentServiceDto[] services].
 */
public class ServiceListDto extends BaseDto {
    private PaymentServiceDto[] services;

    public final PaymentServiceDto[] getServices() {
        return services;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.services = ObjectSerializer.readArray(dataInputStream, PaymentServiceDto.class);
    }
}
