/*
 * Decodes one top-up charge, an int amount followed by a currency string after the base-class
 * fields. TopupOperatorDto reads these as an array.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

public class TopupChargesDto extends BaseDto {
    private int amount;
    private String currency;

    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // The amount is a four-byte big-endian int read before the currency string, so values
        // above 2147483647 cannot be carried in this field.
        this.amount = dataInputStream.readInt();
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
    }

    @Override
    public String toString() {
        // Both values go inside single quotes. A missing amount prints as 0, because the int field
        // is never null, while a null currency prints as null.
        return new StringBuffer("TopupChargesDto{\n  amount='").append(this.amount).append('\'').append("\n,  currency='").append(this.currency).append('\'').append(",}").toString();
    }
}
