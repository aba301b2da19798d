package app.security.channel;

import b.b.b.c.d;
import b.b.b.e_2;
import b.b.b.g.j;
import b.b.b.i;

public final class SymmetricCipher extends CipherBase {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(SymmetricCipher.class);
    private static j cipherKey;
    private byte[] key;

    private SymmetricCipher() {
    }

    private static byte[] crypt(e_2 e2, byte[] bytes) throws i {
        int maxOutSize = e2.b(bytes.length);
        byte[] out = new byte[maxOutSize];
        int outSize = e2.a(bytes, 0, bytes.length, out);
        outSize += e2.a(out, outSize);
        if (outSize < maxOutSize) {
            byte[] small = new byte[outSize];
            System.arraycopy(out, 0, small, 0, outSize);
            out = small;
        }
        return out;
    }

    public static byte[] encodeBase64(byte[] bytes) {
        return b.b.d.a.a_2.a(bytes);
    }

    @Override
    public final String encryptText(String text) {
        String cph = null;
        try {
            byte[] outSrcBytes;
            final byte[] secureKey = this.key;
            final byte[] inSrcBytes = text.getBytes();
            if (inSrcBytes == null || inSrcBytes.length == 0) {
                outSrcBytes = new byte[0];
            } else {
                final e_2 encryptCipher = new b.b.b.f.c(new b.b.b.e.a_2(new b.b.b.c.b_2()));
                encryptCipher.a(true, new b.b.b.g.g(secureKey));
                outSrcBytes = crypt(encryptCipher, inSrcBytes);
            }
            cph = new String(b.b.d.a.a_2.a(outSrcBytes));
        } catch (Throwable e) {
        }
        return cph;
    }

    @Override
    public final String encryptBytes(byte[] signature) {
        String result = null;
        try {
            b.b.b.a_2 verifier = new d();
            verifier.a(cipherKey);
            byte[] decoded = b.b.d.a.a_2.a(verifier.a(signature, signature.length));
            result = new String(decoded);
        } catch (Throwable e) {
        }
        return result;
    }

    public final byte[] getKey() {
        return this.key;
    }

    @Override
    public final byte[] decryptToBytes(String msg) {
        byte[] inSrcBytes;
        try {
            byte[] outSrcBytes;
            final byte[] decryptedSrcBytes = b.b.d.a.a_2.a(msg);
            final byte[] secureKey = this.key;
            if (decryptedSrcBytes == null || decryptedSrcBytes.length == 0) {
                inSrcBytes = new byte[0];
            } else {
                final e_2 decryptCipher = new b.b.b.f.c(
                        new b.b.b.e.a_2(new b.b.b.c.b_2()));
                decryptCipher.a(false, new b.b.b.g.g(secureKey));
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
