/*
 * Reads the leading pair of fields, both for whole answers and for records nested in arrays. A
 * subclass's readFrom must call super.readFrom before reading anything else, or every later field
 * is misaligned.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The fields every answer and every nested record starts with: [boolean success]
 * [string errorMessage]. Subclasses read these first, then their own fields.
 */
public class BaseDto {
    private boolean success;
    private String errorMessage;

    public BaseDto() {
    }

    /**
     * Delegates to Arrays.toString, which prints "null" for a null array and "[]" for an empty
     * one.
     */
    public static String arrayToString(Object[] array) {
        return Arrays.toString(array);
    }

    public void readFrom(DataInputStream dataInputStream) throws IOException {
        this.success = dataInputStream.readBoolean();
        this.errorMessage = ((String) ObjectSerializer.read(dataInputStream));
    }

    public boolean isSuccess() {
        return success;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
