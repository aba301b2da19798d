/*
 * Extends the deposit statement line with one trailing string. super.readFrom consumes the base
 * fields, both decimals and the date, so statementNumber is read last and must stay last.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One card statement line. Fields after the AccountStatementDto ones: [string statementNumber].
 */
public class CardStatementDto extends AccountStatementDto {
    private String statementNumber;

    public final String getStatementNumber() {
        return statementNumber;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.statementNumber = ((String) ObjectSerializer.read(dataInputStream));
    }
}
