/*
 * Decodes one input field of a payment item: a name string, two four-byte ints giving the allowed
 * length, then four label strings. PaymentItemDto reads an array of this class, so this is the
 * element layout of that array.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One input field of a payment item. Fields after the base ones: [string name] [int maxLength]
 * [int minLength] [string englishName] [string persianName] [string englishTitle] [string
 * persianTitle].
 */
public class PaymentFieldDto extends BaseDto {
    private String name;
    private int maxLength;
    private int minLength;
    private String englishName;
    private String persianName;
    private String englishTitle;
    private String persianTitle;

    public final String getName() {
        return name;
    }

    public final int getMaxLength() {
        return maxLength;
    }

    public final int getMinLength() {
        return minLength;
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

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.name = ((String) ObjectSerializer.read(dataInputStream));
        // Max comes before min on the wire. Both are ints, so swapping the reads would still
        // decode but reverse the bounds. Nothing here checks that minLength is no greater than
        // maxLength, or that either is non-negative.
        this.maxLength = dataInputStream.readInt();
        this.minLength = dataInputStream.readInt();
        this.englishName = ((String) ObjectSerializer.read(dataInputStream));
        this.persianName = ((String) ObjectSerializer.read(dataInputStream));
        this.englishTitle = ((String) ObjectSerializer.read(dataInputStream));
        this.persianTitle = ((String) ObjectSerializer.read(dataInputStream));
    }
}
