/*
 * Decodes one loan of the user. Unlike LoanPlanDto, the amount arrives as a string, not a decimal,
 * so it is kept as sent and never parsed here. readFrom consumes the base fields, then three
 * strings and one byte, in that order.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One loan of the user. Fields after the base ones: [string number] [string amount] [string status]
 * [boolean detailAvailable].
 */
public class LoanSummaryDto extends BaseDto {
    private String number;
    private String amount;
    private String status;
    private boolean detailAvailable;

    public final String getNumber() {
        return number;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getStatus() {
        return status;
    }

    public final boolean isDetailAvailable() {
        return detailAvailable;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.number = ((String) ObjectSerializer.read(dataInputStream));
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
        this.status = ((String) ObjectSerializer.read(dataInputStream));
        // Takes one byte, and any nonzero value reads as true; if the stream ends here,
        // readBoolean throws EOFException.
        this.detailAvailable = dataInputStream.readBoolean();
    }
}
