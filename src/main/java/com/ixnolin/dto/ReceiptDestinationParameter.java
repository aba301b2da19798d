/*
 * Carries one title and value pair, filled by readFrom after the base-class fields.
 * ReceiptDestinationParameterDto reads several of these in a loop through
 * ObjectSerializer.readInto.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Title and value pair nested inside ReceiptDestinationParameterDto. After the base-class fields, the two strings are read
 * title first, then value, and that order must match the sender.
 */
public class ReceiptDestinationParameter extends BaseDto {
    private String title;
    private String value;

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.title = ((String) ObjectSerializer.read(dataInputStream));
        this.value = ((String) ObjectSerializer.read(dataInputStream));
    }

    @Override
    public String toString() {
        // Builds a multi-line text with each value in single quotes; a null title or value appears
        // as the text null, since StringBuffer.append prints null that way.
        return new StringBuffer("ReceiptDestinationParameterDto{\n  title='").append(this.title).append('\'').append("\n, value='").append(this.value).append('\'').append(",}").toString();
    }
}
