/*
 * Decodes the list of incoming events: base fields, then an array from ObjectSerializer.readArray
 * with IncomingEventDto.class. getEvents returns the stored array itself.
 */
package com.ixnolin.dto;

import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The incoming events found. Fields after the base ones: [IncomingEventDto[] events].
 */
public class IncomingEventListDto extends BaseDto {
    private IncomingEventDto[] events;

    public final IncomingEventDto[] getEvents() {
        return events;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        this.events = ObjectSerializer.readArray(dataInputStream, IncomingEventDto.class);
    }
}
