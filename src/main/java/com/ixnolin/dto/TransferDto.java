/*
 * Decodes one ACH transfer record field by field after the base-class fields: five strings, a
 * timestamp, a one-byte flag and three more strings. TransferListDto reads a run of these through
 * ObjectSerializer.readArray, so any change in this read order shifts every following transfer as
 * well.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One ACH transfer. Fields after the base ones: [string sourceNumber] [string serial] [string
 * amount] [string note] [string status] [date registerDate] [boolean transferCancelable] [string
 * currency] [string destinationIban] [string destinationOwner].
 */
public class TransferDto extends BaseDto {
    private String sourceNumber;
    private String serial;
    private String amount;
    private String note;
    private String status;
    private Date registerDate;
    private boolean transferCancelable;
    private String currency;
    private String destinationIban;
    private String destinationOwner;

    public final String getSourceNumber() {
        return sourceNumber;
    }

    public final String getSerial() {
        return serial;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getNote() {
        return note;
    }

    public final String getStatus() {
        return status;
    }

    public final Date getRegisterDate() {
        return registerDate;
    }

    public final boolean isTransferCancelable() {
        return transferCancelable;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getDestinationIban() {
        return destinationIban;
    }

    public final String getDestinationOwner() {
        return destinationOwner;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Holds the raw timestamp so it can be read and tested against 0 in the same condition.
        long dateMillis;
        this.sourceNumber = ((String) ObjectSerializer.read(dataInputStream));
        this.serial = ((String) ObjectSerializer.read(dataInputStream));
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
        this.note = ((String) ObjectSerializer.read(dataInputStream));
        this.status = ((String) ObjectSerializer.read(dataInputStream));
        // A timestamp of 0 leaves registerDate null rather than set to the epoch; any other value,
        // such as 86400000, becomes a Date one day after the epoch.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.registerDate = new Date(dateMillis);
        // readBoolean consumes one byte and treats any nonzero value as true; the currency string
        // follows right after it.
        this.transferCancelable = dataInputStream.readBoolean();
        this.currency = ((String) ObjectSerializer.read(dataInputStream));
        this.destinationIban = ((String) ObjectSerializer.read(dataInputStream));
        this.destinationOwner = ((String) ObjectSerializer.read(dataInputStream));
    }
}
