/*
 * Another CipherBase that uses AES in CBC mode with padding under the key field, through the
 * lighter AES engine. encryptBytes instead applies an RSA operation with a static key. Encryption
 * turns text into Base64 ciphertext and throws on failure. Decryption returns the plain bytes, or
 * null on failure.
 */
package app.security.channel;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESLightEngine;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.util.encoders.Base64;

public final class SymmetricCipher extends CipherBase {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(SymmetricCipher.class);
    /**
     * A static RSA key shared by all instances; encryptBytes initialises the engine with it with
     * forEncryption set to false.
     */
    private static RSAKeyParameters cipherKey;
    private byte[] key;

    private SymmetricCipher() {
    }

    /**
     * Trims the output as in EccChannel, but padding errors reach the caller as
     * InvalidCipherTextException.
     */
    private static byte[] crypt(BufferedBlockCipher cipher, byte[] bytes) throws InvalidCipherTextException {
        int maxOutSize = cipher.getOutputSize(bytes.length);
        byte[] out = new byte[maxOutSize];
        int outSize = cipher.processBytes(bytes, 0, bytes.length, out, 0);
        outSize += cipher.doFinal(out, outSize);
        if (outSize < maxOutSize) {
            byte[] small = new byte[outSize];
            System.arraycopy(out, 0, small, 0, outSize);
            out = small;
        }
        return out;
    }

    public static String encodeBase64(byte[] bytes) {
        return new String(Base64.encode(bytes));
    }

    @Override
    public final String encryptText(String text) {
        String cph = null;
        try {
            byte[] outSrcBytes;
            final byte[] secureKey = this.key;
            // getBytes uses the platform default charset, whereas EccChannel fixes UTF-8.
            final byte[] inSrcBytes = text.getBytes();
            if (inSrcBytes == null || inSrcBytes.length == 0) {
                outSrcBytes = new byte[0];
            } else {
                final BufferedBlockCipher encryptCipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESLightEngine()));
                encryptCipher.init(true, new KeyParameter(secureKey));
                outSrcBytes = crypt(encryptCipher, inSrcBytes);
            }
            // Any failure, such as a key of the wrong size, surfaces as a RuntimeException
            // wrapping the cause.
            cph = new String(Base64.encode(outSrcBytes));
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return cph;
    }

    /**
     * Applies the raw RSA operation with cipherKey to the given bytes and Base64-encodes the
     * result. Any error yields null.
     */
    @Override
    public final String encryptBytes(byte[] signature) {
        String result = null;
        try {
            AsymmetricBlockCipher verifier = new RSAEngine();
            verifier.init(false, cipherKey);
            byte[] decoded = Base64.encode(verifier.processBlock(signature, 0, signature.length));
            result = new String(decoded);
        } catch (Throwable e) {
        }
        return result;
    }

    public final byte[] getKey() {
        return this.key;
    }

    /**
     * Decodes Base64, then decrypts with the same key and cipher setup as encryptText. Empty input
     * gives an empty array, and any failure is logged and returns null.
     */
    @Override
    public final byte[] decryptToBytes(String msg) {
        byte[] inSrcBytes;
        try {
            byte[] outSrcBytes;
            final byte[] decryptedSrcBytes = Base64.decode(msg);
            final byte[] secureKey = this.key;
            if (decryptedSrcBytes == null || decryptedSrcBytes.length == 0) {
                inSrcBytes = new byte[0];
            } else {
                final BufferedBlockCipher decryptCipher = new PaddedBufferedBlockCipher(
                        new CBCBlockCipher(new AESLightEngine()));
                decryptCipher.init(false, new KeyParameter(secureKey));
                outSrcBytes = crypt(decryptCipher, decryptedSrcBytes);
                inSrcBytes = outSrcBytes;
            }
        } catch (Throwable e) {
            log.error("fatal", e);
            inSrcBytes = null;
        }
        return inSrcBytes;
    }
}
