/*
 * Decodes a bill payment answer: a bill id, the amount as a decimal, a reference number and a pay
 * id, after the base fields. BillPayResult extends this class without adding fields, so both
 * classes read the same bytes.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * A bill payment answer. Fields after the base ones: [string billId] [number amount] [string
 * referenceNumber] [string payId].
 */
public class PaymentResult extends BaseDto {
    private String billId;
    private BigDecimal amount;
    private String referenceNumber;
    private String payId;

    public final String getBillId() {
        return billId;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getReferenceNumber() {
        return referenceNumber;
    }

    public final String getPayId() {
        return payId;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.billId = ((String) ObjectSerializer.read(dataInputStream));
        // The amount is read with readDecimal and needs no cast, unlike the three strings around
        // it.
        this.amount = ObjectSerializer.readDecimal(dataInputStream);
        this.referenceNumber = ((String) ObjectSerializer.read(dataInputStream));
        this.payId = ((String) ObjectSerializer.read(dataInputStream));
    }
}
