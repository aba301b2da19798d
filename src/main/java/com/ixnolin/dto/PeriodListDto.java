/*
 * Holds a deposit's periodic orders: readFrom reads the base-class fields, then passes the stream
 * to ObjectSerializer.readArray with PeriodDto.class, so the result comes back typed as
 * PeriodDto[].
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The periodic balance and statement orders of a deposit. Fields after the base ones: [PeriodDto[]
 * periods].
 */
public class PeriodListDto extends BaseDto {
    private PeriodDto[] periods;

    public final PeriodDto[] getPeriods() {
        return periods;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.periods = ObjectSerializer.readArray(dataInputStream, PeriodDto.class);
    }
}
