/*
 * Decodes one currency's rates: a currency string, then the buying and selling rates as two
 * decimals in that order. Both rates share a type, so swapping the two reads would compile and
 * decode without error but exchange buy and sell. Nothing here checks that either rate is
 * positive.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * The bank's buying and selling rate of one currency, in rials. Fields after the base ones: [string
 * currency] [decimal buyRate] [decimal sellRate].
 */
public class CurrencyRateDto extends BaseDto {
    private String currency;
    private BigDecimal buyRate;
    private BigDecimal sellRate;

    public final String getCurrency() {
        return currency;
    }

    public final BigDecimal getBuyRate() {
        return buyRate;
    }

    public final BigDecimal getSellRate() {
        return sellRate;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.buyRate = ObjectSerializer.readDecimal(dataInputStream);
        this.sellRate = ObjectSerializer.readDecimal(dataInputStream);
    }
}
