/*
 * Carries a single reference id, read after the base-class fields; the getter returns null until
 * readFrom has run.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Holds only a reference id, read as one serialized string after the base-class fields. toString
 * prints null as the text "null" inside the quotes.
 */
public class RtgsTransferDto extends BaseDto {
    private String referenceId;

    public final String getReferenceId() {
        return referenceId;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // The cast throws ClassCastException if the serialized object is not a String.
        this.referenceId = ((String) ObjectSerializer.read(dataInputStream));
    }

    @Override
    public String toString() {
        return "RtgsTransferDto{" +
                "referenceId='" + referenceId + '\'' +
                '}';
    }
}
