/*
 * Holds the operator list: readFrom reads the base-class fields, then lets
 * ObjectSerializer.readArray build the TopupOperatorDto elements, each with its own charges and
 * prefixes. The result is typed as TopupOperatorDto[] for the getter.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Answer to GETTOPUP. Fields after the base ones: [array TopupOperatorDto operators].
 */
public class TopupOperatorListDto extends BaseDto {
    private TopupOperatorDto[] operators;

    public final TopupOperatorDto[] getOperators() {
        return operators;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.operators = ObjectSerializer.readArray(dataInputStream, TopupOperatorDto.class);
    }
}
