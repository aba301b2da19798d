/*
 * Decodes one receipt: an optional operation date, twelve text fields and an optional list of
 * ReceiptDestinationParameterDto destinations, each carrying its own nested parameter list.
 * ReceiptsDto reads a counted run of these, so one receipt's bytes must be consumed in full before
 * the next receipt starts. Fields are set only in readFrom; before it runs every getter returns
 * null. After it runs, the date stays null on a zero timestamp, and destinations stays null on a
 * count of zero or below.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Receipt record. Here the operation date is read before the strings, while ReceiptDestinationParameterDto reads its strings
 * first, so the two layouts differ even where field names match.
 */
public class ReceiptDto extends BaseDto {
    /**
     * Null when the stream's timestamp was 0, so callers must check it before formatting.
     */
    private java.util.Date operationDate;
    private String serviceTitle;
    private String serviceCode;
    private String operationDescription;
    private String channelName;
    private String source;
    private String sourceType;
    private String currency;
    /**
     * The totals and the balance are kept as the text received; nothing here parses them as
     * numbers.
     */
    private String totalAmount;
    private String totalFailedAmount;
    private String totalSuccessfulAmount;
    private String balance;
    private String receiptType;
    /**
     * Each element was read together with its own ReceiptDestinationParameter list, so the data
     * here is two levels deep.
     */
    private ReceiptDestinationParameterDto[] destinations;

    public final java.util.Date getOperationDate() {
        return this.operationDate;
    }

    public final String getServiceTitle() {
        return this.serviceTitle;
    }

    public final String getServiceCode() {
        return this.serviceCode;
    }

    public final String getOperationDescription() {
        return this.operationDescription;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTotalFailedAmount() {
        return this.totalFailedAmount;
    }

    public final String getTotalSuccessfulAmount() {
        return this.totalSuccessfulAmount;
    }

    public final String getBalance() {
        return this.balance;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show in this object.
     */
    public final ReceiptDestinationParameterDto[] getDestinations() {
        return this.destinations;
    }

    public final String getReceiptType() {
        return this.receiptType;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Both are assigned inside the if conditions below, where a value is read and tested in
        // the same expression.
        long dateMillis;
        int count;
        // a zero timestamp means no date was sent
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.operationDate = new java.util.Date(dateMillis);
        // Twelve strings follow the date in exactly this order. A cast throws ClassCastException
        // if the stream yields an object that is not a String.
        this.serviceTitle = ((String) ObjectSerializer.read(dataInputStream));
        this.serviceCode = ((String) ObjectSerializer.read(dataInputStream));
        this.operationDescription = ((String) ObjectSerializer.read(dataInputStream));
        this.channelName = ((String) ObjectSerializer.read(dataInputStream));
        this.source = ((String) ObjectSerializer.read(dataInputStream));
        this.sourceType = ((String) ObjectSerializer.read(dataInputStream));
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.totalAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.totalFailedAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.totalSuccessfulAmount = ((String) ObjectSerializer.read(dataInputStream));
        this.balance = ((String) ObjectSerializer.read(dataInputStream));
        // receiptType is the last string before the destination count; any read inserted between
        // this line and the count would consume the bytes that belong to the count.
        this.receiptType = ((String) ObjectSerializer.read(dataInputStream));
        // Zero or a negative count leaves destinations null rather than empty. Each ReceiptDestinationParameterDto is read in
        // full, including its own nested ReceiptDestinationParameter list, before the next starts, so a count of 2 reads
        // two complete ReceiptDestinationParameterDto records in sequence.
        if ((count = dataInputStream.readInt()) <= 0) return;
        // The records are collected in a list and copied to an array at the end. If a nested read
        // throws, destinations is never assigned and keeps its earlier value.
        java.util.List<ReceiptDestinationParameterDto> items = new java.util.ArrayList<ReceiptDestinationParameterDto>();
        for (int i = 0; i < count; ++i) {
            ReceiptDestinationParameterDto item = new ReceiptDestinationParameterDto();
            // Each pass hands readInto a fresh ReceiptDestinationParameterDto, so no record shares
            // state with another.
            ObjectSerializer.readInto(dataInputStream, item);
            items.add(item);
        }
        // The array is sized from the list, so its length equals count.
        this.destinations = items.toArray(new ReceiptDestinationParameterDto[items.size()]);
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and destinations is rendered through
        // BaseDto.arrayToString, or as null when the count was zero or below.
        return new StringBuffer("ReceiptDto{\n  operationDate='").append(this.operationDate).append('\'').append("\n,  serviceTitle='").append(this.serviceTitle).append('\'').append("\n,  operationDescription='").append(this.operationDescription).append('\'').append("\n,  channelName='").append(this.channelName).append('\'').append("\n,  source='").append(this.source).append('\'').append("\n,  sourceType='").append(this.sourceType).append('\'').append("\n,  currency='").append(this.currency).append('\'').append("\n,  totalAmount='").append(this.totalAmount).append('\'').append("\n,  getTotalFailedAmount='").append(this.totalFailedAmount).append('\'').append("\n,  getTotalSuccessfulAmount='").append(this.totalSuccessfulAmount).append('\'').append("\n,  balance='").append(this.balance).append('\'').append("\n,  receiptType='").append(this.receiptType).append('\'').append("\n,  destinations='").append(this.destinations == null ? null : BaseDto.arrayToString(this.destinations)).append('\'').append(",}").toString();
    }
}
