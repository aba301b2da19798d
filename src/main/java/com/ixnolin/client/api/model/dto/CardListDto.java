/*
 * Reads the base fields, then an array whose element class is given as CardDto.
 */
package com.ixnolin.client.api.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The cards of the user. Fields after the base ones: [CardDto[] cards].
 */
public class CardListDto extends BaseDto {
    private CardDto[] cards;

    public final CardDto[] getCards() {
        return cards;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // The element class is passed explicitly, and getCards returns this array as read, with no
        // copy.
        this.cards = ObjectSerializer.readArray(dataInputStream, CardDto.class);
    }
}
