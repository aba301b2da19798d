/*
 * Maps one-byte card status codes to named states. fromCode scans every value in turn and returns
 * null, not UNKNOWN, for a code with no match.
 */
package app.billing;

public enum CardStatus {

    OK((byte) 0x00),
    HOT((byte) 0x01),
    WARM((byte) 0x02),
    BLOCKED((byte) 0x03),
    CAPTURED((byte) 0x04),
    EXPIRED((byte) 0x05),
    INACTIVE((byte) 0x06),
    SETTLEMENT((byte) 0x07),
    CLOSED((byte) 0x08),
    DISABLE((byte) 0x09),
    UNKNOWN((byte) 0x0A);
    private final byte code;

    CardStatus(byte code) {
        this.code = code;
    }

    public static CardStatus fromCode(byte code) {
        for (CardStatus s : values())
            if (s.code == code) return s;
        return null;
    }
}
