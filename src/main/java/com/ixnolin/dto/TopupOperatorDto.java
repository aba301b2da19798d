/*
 * Decodes one mobile operator: two titles, its charge list through ObjectSerializer.readArray,
 * then a counted run of number prefixes that this class reads itself. TopupOperatorListDto reads
 * these in turn, so every byte of one operator must be consumed before the next begins.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One mobile operator. Fields after the base ones: [string title] [string foreignTitle] [array
 * TopupChargesDto charges] [int count] then count strings, the operator's number prefixes.
 */
public class TopupOperatorDto extends BaseDto {
    private String title;
    private String foreignTitle;
    private TopupChargesDto[] charges;
    private String[] prefixes;

    public final String getTitle() {
        return title;
    }

    public final String getForeignTitle() {
        return foreignTitle;
    }

    public final TopupChargesDto[] getCharges() {
        return charges;
    }

    public final String[] getPrefixes() {
        return prefixes;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.title = ((String) ObjectSerializer.read(dataInputStream));
        this.foreignTitle = ((String) ObjectSerializer.read(dataInputStream));
        this.charges = ObjectSerializer.readArray(dataInputStream, TopupChargesDto.class);
        // Math.max clamps a negative count to 0, so prefixes is never null after readFrom: a count
        // of -1 gives an empty array, and a count of 3 gives three slots that the loop fills in
        // stream order.
        this.prefixes = new String[Math.max(dataInputStream.readInt(), 0)];
        for (int i = 0; i < prefixes.length; i++)
            this.prefixes[i] = ((String) ObjectSerializer.read(dataInputStream));
    }
}
