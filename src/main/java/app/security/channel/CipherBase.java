/*
 * Subclasses supply the cipher; both encrypt methods return text, and decryption returns raw
 * bytes.
 */
package app.security.channel;

/**
 * A channel that encrypts request text and decrypts answers, each as Base64 text.
 */
public abstract class CipherBase {

    public abstract String encryptText(String text);

    public abstract String encryptBytes(byte[] buffer);

    public abstract byte[] decryptToBytes(String msg);
}
