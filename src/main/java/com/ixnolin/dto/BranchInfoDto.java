/*
 * Decodes one branch as five strings after the base fields, read in the order name, address, code,
 * fax, telephone. All five share a type, so only the order of the reads ties each value to its
 * field.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One bank branch. Fields after the base ones: [string name] [string address] [string code] [string
 * faxNumber] [string telNumber].
 */
public class BranchInfoDto extends BaseDto {
    private String name;
    private String address;
    private String code;
    private String faxNumber;
    private String telNumber;

    public final String getName() {
        return name;
    }

    public final String getAddress() {
        return address;
    }

    public final String getCode() {
        return code;
    }

    public final String getFaxNumber() {
        return faxNumber;
    }

    public final String getTelNumber() {
        return telNumber;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Each cast accepts null, but throws ClassCastException if ObjectSerializer.read yields an
        // object of another type at this position.
        this.name = ((String) ObjectSerializer.read(dataInputStream));
        this.address = ((String) ObjectSerializer.read(dataInputStream));
        this.code = ((String) ObjectSerializer.read(dataInputStream));
        this.faxNumber = ((String) ObjectSerializer.read(dataInputStream));
        this.telNumber = ((String) ObjectSerializer.read(dataInputStream));
    }
}
