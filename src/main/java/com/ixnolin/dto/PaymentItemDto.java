/*
 * Decodes one payable item: six strings, then its input fields as a PaymentFieldDto array, all
 * after the base fields. PaymentServiceDto reads arrays of this class, so one service answer can
 * nest three kinds of records, and each of these classes starts its readFrom with the base fields.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One payable item of a payment service. Fields after the base ones: [string id] [string value]
 * [string englishName] [string persianName] [string englishTitle] [string persianTitle]
 * [PaymentFieldDto[] fields].
 */
public class PaymentItemDto extends BaseDto {
    private String id;
    private String value;
    private String englishName;
    private String persianName;
    private String englishTitle;
    private String persianTitle;
    private PaymentFieldDto[] fields;

    public final String getId() {
        return id;
    }

    public final String getValue() {
        return value;
    }

    public final String getEnglishName() {
        return englishName;
    }

    public final String getPersianName() {
        return persianName;
    }

    public final String getEnglishTitle() {
        return englishTitle;
    }

    public final String getPersianTitle() {
        return persianTitle;
    }

    public final PaymentFieldDto[] getFields() {
        return fields;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // The six strings share a type, so the order of these reads is the only thing that ties
        // each value to its field.
        this.id = ((String) ObjectSerializer.read(dataInputStream));
        this.value = ((String) ObjectSerializer.read(dataInputStream));
        this.englishName = ((String) ObjectSerializer.read(dataInputStream));
        this.persianName = ((String) ObjectSerializer.read(dataInputStream));
        this.englishTitle = ((String) ObjectSerializer.read(dataInputStream));
        this.persianTitle = ((String) ObjectSerializer.read(dataInputStream));
        // The fields array comes last, so it is read after the item's own strings; getFields
        // returns the array itself.
        this.fields = ObjectSerializer.readArray(dataInputStream, PaymentFieldDto.class);
    }
}
