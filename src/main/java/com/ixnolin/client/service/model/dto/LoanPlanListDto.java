/*
 * Decodes a list of loan plans: after the base fields, the rest of the record is handed to
 * ObjectSerializer.readArray with LoanPlanDto.class, and getPlans returns the stored array itself,
 * not a copy.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The loans the bank offers. Fields after the base ones: [LoanPlanDto[] plans].
 */
public class LoanPlanListDto extends BaseDto {
    private LoanPlanDto[] plans;

    public final LoanPlanDto[] getPlans() {
        return plans;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.plans = ObjectSerializer.readArray(dataInputStream, LoanPlanDto.class);
    }
}
