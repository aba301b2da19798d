/*
 * Decodes a top-up answer as seven serialized strings read one after another after the base-class
 * fields, each cast to String. Every field, including both amounts, stays text as sent; nothing
 * here parses or checks it, so callers get exactly the values the stream held, or null before
 * readFrom runs.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A top-up answer. Fields after the base ones: [string title] [string foreignTitle] [string amount]
 * [string appliedAmount] [string currency] [string referenceNumber] [string requestId].
 */
public class TopupResponseDto extends BaseDto {
    private String title;
    private String foreignTitle;
    private String amount;
    private String appliedAmount;
    private String currency;
    private String referenceNumber;
    private String requestId;

    public final String getTitle() {
        return title;
    }

    public final String getForeignTitle() {
        return foreignTitle;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getAppliedAmount() {
        return appliedAmount;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getReferenceNumber() {
        return referenceNumber;
    }

    public final String getRequestId() {
        return requestId;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.title = ((String) ObjectSerializer.read(dataInputStream));
        this.foreignTitle = ((String) ObjectSerializer.read(dataInputStream));
        // amount and appliedAmount are adjacent strings. Swapping these two reads would still
        // parse without error but would hand each value to the other getter, so the order must
        // match the sender exactly.
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
        this.appliedAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.referenceNumber = ((String) ObjectSerializer.read(dataInputStream));
        this.requestId = ((String) ObjectSerializer.read(dataInputStream));
    }
}
