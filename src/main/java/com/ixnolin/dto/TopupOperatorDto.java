package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One mobile operator. Fields after the base ones: [string title] [string foreignTitle].
 */
public class TopupOperatorDto extends BaseDto {
    private String title;
    private String foreignTitle;

    public final String getTitle() {
        return title;
    }

    public final String getForeignTitle() {
        return foreignTitle;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.title = ((String) ObjectSerializer.read(dataInputStream));
        this.foreignTitle = ((String) ObjectSerializer.read(dataInputStream));
    }
}
