/*
 * Decodes a bill inquiry answer: the paid flag comes first as one byte, then four strings, an
 * eight-byte date, and the amount as a string. The amount is kept as text, unlike in
 * PaymentResult, which reads its amount as a decimal.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A bill inquiry answer. Fields after the base ones: [boolean paid] [string title] [string
 * subCompanyCode] [string referenceNumber] [string type] [date payDate] [string amount].
 */
public class BillReportDto extends BaseDto {
    private boolean paid;
    private String title;
    private String subCompanyCode;
    private String referenceNumber;
    private String type;
    private Date payDate;
    private String amount;

    public final boolean isPaid() {
        return paid;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubCompanyCode() {
        return subCompanyCode;
    }

    public final String getReferenceNumber() {
        return referenceNumber;
    }

    public final String getType() {
        return type;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this record.
     */
    public final Date getPayDate() {
        return payDate;
    }

    public final String getAmount() {
        return amount;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        long dateMillis;
        this.paid = dataInputStream.readBoolean();
        this.title = ((String) ObjectSerializer.read(dataInputStream));
        this.subCompanyCode = ((String) ObjectSerializer.read(dataInputStream));
        this.referenceNumber = ((String) ObjectSerializer.read(dataInputStream));
        this.type = ((String) ObjectSerializer.read(dataInputStream));
        // The date slot always takes eight bytes, so the amount string after it stays aligned
        // whether or not a date was sent. A value of 0 leaves payDate unset, and any other value,
        // such as 1000, becomes that many milliseconds after the epoch, here one second.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.payDate = new Date(dateMillis);
        this.amount = ((String) ObjectSerializer.read(dataInputStream));
    }
}
