/*
 * Static readers for server answers. deserialize reads the type id, asks TypeMapper for the class,
 * creates an instance and lets that record read its own fields; the records use read, readDecimal,
 * readArray and readInto for strings, numbers and nested records.
 */
package com.ixnolin.mobile.common.protocol.serialization;

import com.ixnolin.dto.BaseDto;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;

/**
 * Reads the answer format: an answer is [short serialId][record], a string is [byte 0] for null or
 * [byte 1][UTF], a nested record is [byte 1][record] or [byte 0] when absent.
 */
public final class ObjectSerializer {

    private ObjectSerializer() {
    }

    public static Object read(DataInputStream dataInputStream) throws IOException {
        // Any non-zero marker byte counts as present; the string then comes in DataInputStream's
        // UTF form, a two-byte length followed by the bytes.
        if (dataInputStream.readByte() == 0)
            return null;
        return dataInputStream.readUTF();
    }

    /**
     * A number sent as its decimal text; null stays null.
     */
    public static BigDecimal readDecimal(DataInputStream dataInputStream) throws IOException {
        String text = (String) read(dataInputStream);
        // Text that is not a decimal, such as "12a", makes the BigDecimal constructor throw
        // NumberFormatException.
        return text == null ? null : new BigDecimal(text);
    }

    /**
     * [int count] then count nested records of the type; a count of zero gives an empty array, one below zero null.
     */
    public static <T extends BaseDto> T[] readArray(DataInputStream dataInputStream, Class<T> type) throws IOException {
        int count = dataInputStream.readInt();
        if (count < 0)
            return null;
        T[] items = (T[]) Array.newInstance(type, count);
        for (int i = 0; i < count; i++) {
            try {
                // Each element is made with the type's no-argument constructor before it is read,
                // so an absent element stays a default object rather than null.
                items[i] = type.newInstance();
            } catch (Exception e) {
                throw new IOException("can not create " + type.getName(), e);
            }
            readInto(dataInputStream, items[i]);
        }
        return items;
    }

    /**
     * An absent record leaves item as it was made.
     */
    public static void readInto(DataInputStream dataInputStream, BaseDto item) throws IOException {
        if (dataInputStream.readByte() != 0)
            item.readFrom(dataInputStream);
    }

    public static Object deserialize(DataInputStream dataInputStream, TypeMapper mapper) throws IOException {
        short serialId = dataInputStream.readShort();
        Class type = mapper.getType(serialId);
        // An id that is not in the registry stops the read here, before any of the record's bytes
        // are taken.
        if (type == null)
            throw new IOException("unknown serial id " + serialId);
        BaseDto dto;
        try {
            dto = (BaseDto) type.newInstance();
        } catch (Exception e) {
            throw new IOException("can not create " + type.getName(), e);
        }
        dto.readFrom(dataInputStream);
        return dto;
    }
}
