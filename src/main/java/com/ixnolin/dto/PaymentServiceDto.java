/*
 * Decodes a payment service tree: each service reads its two names, then its items, then its child
 * services. The children are read through readArray with this same class, so the structure can
 * nest as deep as the stream holds. The items array is read before the children array, so the
 * order of those two lines matters.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One payment service with its items and sub-services. Fields after the base ones: [string id]
 * [string englishName] [string persianName] [PaymentItemDto[] items] [PaymentServiceDto[]
 * children].
 */
public class PaymentServiceDto extends BaseDto {
    private String id;
    private String englishName;
    private String persianName;
    private PaymentItemDto[] items;
    /**
     * Sub-services of the same type; getChildren returns this array itself, not a copy.
     */
    private PaymentServiceDto[] children;

    public final String getId() {
        return id;
    }

    public final String getEnglishName() {
        return englishName;
    }

    public final String getPersianName() {
        return persianName;
    }

    public final PaymentItemDto[] getItems() {
        return items;
    }

    public final PaymentServiceDto[] getChildren() {
        return children;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.id = ((String) ObjectSerializer.read(dataInputStream));
        this.englishName = ((String) ObjectSerializer.read(dataInputStream));
        this.persianName = ((String) ObjectSerializer.read(dataInputStream));
        this.items = ObjectSerializer.readArray(dataInputStream, PaymentItemDto.class);
        this.children = ObjectSerializer.readArray(dataInputStream, PaymentServiceDto.class);
    }
}
