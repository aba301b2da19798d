/*
 * Decodes a payment answer: after the base fields come a decimal amount and then a referral
 * string, both readable only through getters.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * A loan instalment payment answer. Fields after the base ones: [number amount] [string
 * referralNumber].
 */
public class LoanPaymentDto extends BaseDto {
    private BigDecimal amount;
    private String referralNumber;

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getReferralNumber() {
        return referralNumber;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Decoded with readDecimal, so the amount arrives as a BigDecimal rather than a raw
        // double.
        this.amount = ObjectSerializer.readDecimal(dataInputStream);
        // Read second; reversing these two reads would misread both fields.
        this.referralNumber = ((String) ObjectSerializer.read(dataInputStream));
    }
}
