/*
 * Decodes one receipt destination: six text fields, an optional date and an optional list of
 * ReceiptDestinationParameter pairs. ReceiptDto reads several of these in sequence, and each one
 * reads its own pairs through ObjectSerializer.readInto, so a receipt stream nests two levels of
 * counted lists. Fields are set only in readFrom, so every getter returns null until it has run,
 * and the date and parameters stay null when the stream sends none.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Receipt destination record. readFrom consumes fields in a fixed order that must match the sender
 * byte for byte; moving, adding or dropping one read shifts every field after it.
 */
public class ReceiptDestinationParameterDto extends BaseDto {
    private String type;
    private String destination;
    private String issuer;
    private String ownerName;
    private String operationStatus;
    private String amount;
    private java.util.Date operationDate;
    private ReceiptDestinationParameter[] parameters;

    public final String getType() {
        return this.type;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getIssuer() {
        return this.issuer;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final String getOperationStatus() {
        return this.operationStatus;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final ReceiptDestinationParameter[] getParameters() {
        return this.parameters;
    }

    public final java.util.Date getOperationDate() {
        return this.operationDate;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        // Base-class fields come first in the stream, so this call must stay ahead of every read
        // below.
        super.readFrom(dataInputStream);
        // Both locals are declared up front because they are assigned inside the if conditions
        // below, which read a value and test it in one step.
        long dateMillis;
        int count;
        this.type = ((String) ObjectSerializer.read(dataInputStream));
        this.destination = ((String) ObjectSerializer.read(dataInputStream));
        this.issuer = ((String) ObjectSerializer.read(dataInputStream));
        this.ownerName = ((String) ObjectSerializer.read(dataInputStream));
        this.operationStatus = ((String) ObjectSerializer.read(dataInputStream));
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
        // a zero timestamp means no date was sent
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.operationDate = new java.util.Date(dateMillis);
        // A count of zero or below ends the read and leaves parameters null, not an empty array,
        // so callers of getParameters must check for null. A count of 3 reads three ReceiptDestinationParameter records
        // back to back, each consumed whole before the next.
        if ((count = dataInputStream.readInt()) <= 0) return;
        // Items are gathered in a list and then copied to an array; with a count of 3 the loop
        // runs for i = 0, 1 and 2, and the array ends with three elements in stream order.
        java.util.List<ReceiptDestinationParameter> items = new java.util.ArrayList<ReceiptDestinationParameter>();
        for (int i = 0; i < count; ++i) {
            ReceiptDestinationParameter item = new ReceiptDestinationParameter();
            ObjectSerializer.readInto(dataInputStream, item);
            items.add(item);
        }
        // toArray is given an array of exactly the list's size, so parameters ends up exactly
        // count long.
        this.parameters = items.toArray(new ReceiptDestinationParameter[items.size()]);
    }

    @Override
    public String toString() {
        // The nested parameters are printed through BaseDto.arrayToString, or as null when the
        // array is null, which happens when the count was zero or below.
        return new StringBuffer("ReceiptDestinationParameterDto{\n  type='").append(this.type).append('\'').append("\n,  destination='").append(this.destination).append('\'').append("\n,  issuer='").append(this.issuer).append('\'').append("\n,  ownerName='").append(this.ownerName).append('\'').append("\n,  operationStatus='").append(this.operationStatus).append('\'').append("\n,  amount='").append(this.amount).append('\'').append("\n,  operationDate='").append(this.operationDate).append('\'').append("\n,  parameters='").append(this.parameters == null ? null : BaseDto.arrayToString(this.parameters)).append('\'').append(",}").toString();
    }
}
