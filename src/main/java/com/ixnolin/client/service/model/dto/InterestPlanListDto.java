/*
 * Decodes a list of interest plans: the base fields, then an InterestPlanDto array that getPlans
 * returns without copying.
 */
package com.ixnolin.client.service.model.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The interest plans of a deposit type. Fields after the base ones: [InterestPlanDto[] plans].
 */
public class InterestPlanListDto extends BaseDto {
    private InterestPlanDto[] plans;

    public final InterestPlanDto[] getPlans() {
        return plans;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        // Read after super.readFrom, matching the order of the stream.
        this.plans = ObjectSerializer.readArray(dataInputStream, InterestPlanDto.class);
    }
}
