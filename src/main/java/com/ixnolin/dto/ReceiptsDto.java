/*
 * Decodes the outermost receipt list: after the base-class fields it reads a count, then that many
 * ReceiptDto records. Each record reads its own destinations and their parameters, so one call
 * walks the whole nested tree from the stream.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Top-level list of ReceiptDto receipts: base-class fields, an int count, then that many ReceiptDto records.
 */
public class ReceiptsDto extends BaseDto {
    private ReceiptDto[] receiptDtos;

    public final ReceiptDto[] getReceiptDtos() {
        return this.receiptDtos;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        int count;
        // A count of zero or below returns early and leaves receiptDtos null, a case toString
        // checks for. Otherwise that many ReceiptDto records follow, each with its own nested
        // destinations.
        if ((count = dataInputStream.readInt()) <= 0) return;
        java.util.List<ReceiptDto> items = new java.util.ArrayList<ReceiptDto>();
        for (int i = 0; i < count; ++i) {
            // A new ReceiptDto on each pass keeps every record's fields apart.
            ReceiptDto item = new ReceiptDto();
            ObjectSerializer.readInto(dataInputStream, item);
            items.add(item);
        }
        // Once the loop finishes, the array length equals count. A record that throws leaves
        // receiptDtos unassigned.
        this.receiptDtos = items.toArray(new ReceiptDto[items.size()]);
    }

    @Override
    public String toString() {
        return new StringBuffer("ReceiptsDto{\n receiptDtos='").append(this.receiptDtos == null ? null : new StringBuffer().append(BaseDto.arrayToString(this.receiptDtos)).append("'}").toString()).toString();
    }
}
