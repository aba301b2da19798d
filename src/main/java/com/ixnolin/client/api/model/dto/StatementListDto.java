/*
 * Decodes a card statement answer: the base fields first, then an array typed CardStatementDto,
 * which getStatements returns as is.
 */
package com.ixnolin.client.api.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.dto.CardStatementDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The statement lines of a card. Fields after the base ones: [CardStatementDto[] statements].
 */
public class StatementListDto extends BaseDto {
    private CardStatementDto[] statements;

    public final CardStatementDto[] getStatements() {
        return statements;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Must come after super.readFrom, because the base fields precede the array in the stream.
        this.statements = ObjectSerializer.readArray(dataInputStream, CardStatementDto.class);
    }
}
