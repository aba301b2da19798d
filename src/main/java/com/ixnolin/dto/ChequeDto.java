/*
 * Decodes one cheque: a string, a decimal, an eight-byte date and a status string, after the base
 * fields. The date sits between the amount and the status, so its eight bytes must be consumed
 * even when zero for the status to line up.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One cheque of a deposit. Fields after the base ones: [string number] [decimal amount] [date
 * date] [string status].
 */
public class ChequeDto extends BaseDto {
    private String number;
    private BigDecimal amount;
    private Date date;
    private String status;

    public final String getNumber() {
        return number;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final Date getDate() {
        return date;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.number = ((String) ObjectSerializer.read(dataInputStream));
        this.amount = ObjectSerializer.readDecimal(dataInputStream);
        long dateMillis;
        // Zero means no date and leaves date null on a fresh object; 1000 would become one second
        // after the epoch.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.date = new Date(dateMillis);
        this.status = ((String) ObjectSerializer.read(dataInputStream));
    }
}
