/*
 * Holds either a decoded DTO or raw text; each constructor fills only one. toString returns the
 * text, which stays empty for instances built from a DTO.
 */
package app.net.message;

import com.ixnolin.dto.BaseDto;

public final class EncryptedPayload {

    private BaseDto payload;
    private String text = "";

    public EncryptedPayload(String text) {
        this.text = text;
    }

    public EncryptedPayload(BaseDto dto) {
        payload = dto;
    }

    public final BaseDto getPayload() {
        return payload;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
