/*
 * Decodes the user's loan list: the base fields, then an array of LoanSummaryDto elements, kept
 * and returned as read.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The user's loans. Fields after the base ones: [LoanSummaryDto[] loans].
 */
public class LoanListDto extends BaseDto {
    private LoanSummaryDto[] loans;

    public final LoanSummaryDto[] getLoans() {
        return loans;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Order matters: the array follows the base fields directly.
        this.loans = ObjectSerializer.readArray(dataInputStream, LoanSummaryDto.class);
    }
}
