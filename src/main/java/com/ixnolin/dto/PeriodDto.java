/*
 * Holds one periodic order of a deposit, filled only by readFrom, which consumes the base-class
 * fields through super.readFrom and then three serialized strings and a decimal in a fixed order.
 * The getters hand back what was read, or null before readFrom has run.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * One periodic report order of a deposit. Fields after the base ones: [string depositNo] [string
 * type] [string durationType] [number durationSize].
 */
public class PeriodDto extends BaseDto {
    private String depositNo;
    private String type;
    private String durationType;
    private BigDecimal durationSize;

    public final String getDepositNo() {
        return depositNo;
    }

    public final String getType() {
        return type;
    }

    public final String getDurationType() {
        return durationType;
    }

    public final BigDecimal getDurationSize() {
        return durationSize;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.depositNo = ((String) ObjectSerializer.read(dataInputStream));
        this.type = ((String) ObjectSerializer.read(dataInputStream));
        this.durationType = ((String) ObjectSerializer.read(dataInputStream));
        // The size is read through readDecimal rather than the generic read, so it comes back as a
        // BigDecimal and needs no cast.
        this.durationSize = ObjectSerializer.readDecimal(dataInputStream);
    }
}
