package com.ixnolin.dto;

import com.ixnolin.a.a.a.serial.ObjectSerializer;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Top-level list of bm receipts: base-class fields, an int count, then that many bm records.
 */
public class bn extends an {
    private bm[] receiptDtos;

    public final bm[] getReceiptDtos() {
        return this.receiptDtos;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        int count;
        // A count of zero or below returns early and leaves receiptDtos null, a case toString
        // checks for. Otherwise that many bm records follow, each with its own nested
        // destinations.
        if ((count = dataInputStream.readInt()) <= 0) return;
        java.util.List<bm> items = new java.util.ArrayList<bm>();
        for (int i = 0; i < count; ++i) {
            bm item = new bm();
            ObjectSerializer.readInto(dataInputStream, item);
            items.add(item);
        }
        this.receiptDtos = items.toArray(new bm[items.size()]);
    }

    @Override
    public String toString() {
        return new StringBuffer("ReceiptsDto{\n receiptDtos='").append(this.receiptDtos == null ? null : new StringBuffer().append(an.arrayToString(this.receiptDtos)).append("'}").toString()).toString();
    }
}
