/*
 * Decodes the rates list: base fields, then a CurrencyRateDto array from
 * ObjectSerializer.readArray. getRates returns the stored array itself, so edits made through it
 * change this record.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The rates of the asked currencies. Fields after the base ones: [CurrencyRateDto[] rates].
 */
public class CurrencyRateListDto extends BaseDto {
    private CurrencyRateDto[] rates;

    public final CurrencyRateDto[] getRates() {
        return rates;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.rates = ObjectSerializer.readArray(dataInputStream, CurrencyRateDto.class);
    }
}
