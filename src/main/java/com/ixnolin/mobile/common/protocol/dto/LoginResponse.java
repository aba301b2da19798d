/*
 * Holds the server's login answer and fills itself from the stream through readFrom, after BaseDto
 * has read its own fields; the getters only return what was read.
 */
package com.ixnolin.mobile.common.protocol.dto;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * The login answer. Fields after the base ones: [string sessionId] [date expiry]
 * [boolean usernameChangeRequired] [int remainingAttempts] [boolean passwordChangeRequired].
 */
public class LoginResponse extends BaseDto {
    private String sessionId;
    private Date expiry;
    private boolean usernameChangeRequired;
    private int remainingAttempts;
    private boolean passwordChangeRequired;

    public final String getSessionId() {
        return sessionId;
    }

    public final Date getExpiry() {
        return expiry;
    }

    public final boolean isUsernameChangeRequired() {
        return usernameChangeRequired;
    }

    public final int getRemainingAttempts() {
        return remainingAttempts;
    }

    public final boolean isPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    @Override
    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        super.readFrom(dataInputStream);
        long dateMillis;
        // The fields must be read in exactly this order, because reading one out of place shifts
        // every field after it; sessionId is null when its marker byte is 0.
        this.sessionId = ((String) ObjectSerializer.read(dataInputStream));
        // A zero timestamp means no expiry and leaves expiry null; any other value is taken as
        // milliseconds since the epoch.
        if ((dateMillis = dataInputStream.readLong()) != 0L) this.expiry = new Date(dateMillis);
        this.usernameChangeRequired = dataInputStream.readBoolean();
        this.remainingAttempts = dataInputStream.readInt();
        this.passwordChangeRequired = dataInputStream.readBoolean();
    }
}
