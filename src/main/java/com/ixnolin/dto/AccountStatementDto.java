/*
 * Decodes one deposit statement line after the base fields. CardStatementDto extends it and reads
 * its own string after these fields, so this field order is also part of the card record's layout.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One deposit statement line. Fields after the base ones: [number changeAmount] [number
 * withdrawable] [date committedAt].
 */
public class AccountStatementDto extends BaseDto {
    private BigDecimal changeAmount;
    private BigDecimal withdrawable;
    private Date committedAt;

    public final BigDecimal getChangeAmount() {
        return changeAmount;
    }

    public final BigDecimal getWithdrawable() {
        return withdrawable;
    }

    public final Date getCommittedAt() {
        return committedAt;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        long dateMillis;
        this.changeAmount = ObjectSerializer.readDecimal(dataInputStream);
        this.withdrawable = ObjectSerializer.readDecimal(dataInputStream);
        // readLong always consumes eight bytes, even when they are zero. A value of 86400000
        // becomes one day after the epoch, while 0 leaves the field untouched, which is null on a
        // fresh object.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.committedAt = new Date(dateMillis);
    }
}
