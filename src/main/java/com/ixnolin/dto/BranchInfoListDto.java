/*
 * Decodes the branch list: after the base fields, the stream goes to ObjectSerializer.readArray
 * with BranchInfoDto.class, and getItems returns that array itself, not a copy.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The branches found. Fields after the base ones: [BranchInfoDto[] items].
 */
public class BranchInfoListDto extends BaseDto {
    private BranchInfoDto[] items;

    public final BranchInfoDto[] getItems() {
        return items;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.items = ObjectSerializer.readArray(dataInputStream, BranchInfoDto.class);
    }
}
