package app.security.channel;

import android.content.Context;

import b.b.b.c_2;
import b.b.b.e_2;
import b.b.b.f_2;
import b.b.b.g.f;
import b.b.b.i;
import b.b.c.a.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class EccChannel extends CipherBase {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(EccChannel.class);
    private static EccChannel instance = null;
    private String publicKey;
    private byte[] secretFile;
    private byte[] iv;

    private EccChannel() {
    }

    public static EccChannel getInstance(Context context) throws IOException {
        if (instance == null) {
            instance = new EccChannel();
            final InputStream _is = context.getAssets().open("key.ecc.secret");
            final int date = _is.available();
            byte[] buffer = new byte[date];
            _is.read(buffer, 0, buffer.length);
            instance.secretFile = buffer;
            final byte[] factor = instance.secretFile;
            final BigInteger _p = new BigInteger("115792089210356248762697446949407573530086143415290314195533631308867097853951");
            final BigInteger _a = new BigInteger("115792089210356248762697446949407573530086143415290314195533631308867097853948");
            final BigInteger _b = new BigInteger("41058363725152142129326129780047268409114441015993725554835256314039467401291");
            final b.b.c.a.b_2 curve = new b.b.c.a.c(_p, _a, _b);
            final BigInteger x = new BigInteger("48439561293906451759052585252797914202762949526041747995844080717082404635286");
            final BigInteger y = new BigInteger("36134250956749795798585127919587881956611106672985015071877198253568414405109");

            final g ecPoint = curve.a(x, y);
            final BigInteger _n = new BigInteger("115792089210356248762697446949407573529996955224135760342422259061068512044369");
            b.b.b.g.b_2 parameters = new b.b.b.g.b_2(curve, ecPoint, _n);

            b.b.b.d.a_2 g = new b.b.b.d.a_2();
            g.a(new b.b.b.g.c(parameters, new SecureRandom()));
            b.b.b.b_2 keyPair = g.a();

            f privateKey = (f) keyPair.a();
            final g publicKey = privateKey.a();
            g ver = curve.a(
                    publicKey.b().a(),
                    publicKey.c().a());
            instance.publicKey = new String(b.b.d.a.a_2.a(ver.e()));

            // shared secret between the generated key pair and the key read from the asset file
            final f key = new f(curve.a(factor), parameters);
            f_2 param;
            param = keyPair.b();
            c_2 agreement = new b.b.b.a.a_2();
            agreement.a(param);


            BigInteger secret = agreement.b(key);
            byte[] secret2Ar = secret.toByteArray();

            byte[] output = new byte[16];
            // the key is the first 16 bytes of the 20-byte digest of the shared secret
            b.b.b.b.b_2 digest = new b.b.b.b.b_2();
            digest.a(secret2Ar, 0, secret2Ar.length);
            byte[] secret160 = new byte[20];
            digest.a(secret160);
            System.arraycopy(secret160, 0, output, 0, output.length);
            instance.iv = output;
        }
        return instance;
    }

    private static byte[] crypt(e_2 e2, byte[] bytes) {
        int maxOutSize = e2.b(bytes.length);
        byte[] out = new byte[maxOutSize];
        int outSize = e2.a(bytes, 0, bytes.length, out);
        try {
            outSize += e2.a(out, outSize);
        } catch (i e) {
            log.error("can not decrypt text:" + e.getMessage());
            throw new RuntimeException("can not decrypt text: " + e.getMessage());
        }
        if (outSize < maxOutSize) {
            byte[] small = new byte[outSize];
            System.arraycopy(out, 0, small, 0, outSize);
            out = small;
        }
        return out;
    }

    public final String getPublicKey() {
        return publicKey;
    }

    @Override
    public final String encryptText(String text) {
        byte[] crypt;
        final byte[] bytes;

        try {
            bytes = text.getBytes("UTF-8");
            if (bytes == null || bytes.length == 0) {
                crypt = new byte[0];
            } else {
                e_2 e2 = new b.b.b.f.c(new b.b.b.e.a_2(new b.b.b.c.a_2()));
                e2.a(true, new b.b.b.g.g(this.iv));
                crypt = crypt(e2, bytes);
            }
            return new String(b.b.d.a.a_2.a(crypt));
        } catch (UnsupportedEncodingException e) {
            return "UnsupportedEncodingException" + e.getMessage();
        }
    }

    @Override
    public final String encryptBytes(byte[] buffer) {
        return null;
    }

    @Override
    public final byte[] decryptToBytes(String msg) {
        byte[] result = null;
        try {
            log.debug("Provider msg to ByteAr length = " + msg.length());
            byte[] decoded;
            final byte[] secureKey = this.iv;

            decoded = b.b.d.a.a_2.a(msg);
            if (decoded == null || decoded.length == 0) {
                result = new byte[0];
            } else {
                final e_2 e2 = new b.b.b.f.c(new b.b.b.e.a_2(new b.b.b.c.a_2()));
                e2.a(false, new b.b.b.g.g(secureKey));
                result = crypt(e2, decoded);
            }
        } catch (Exception e) {
            log.error("Error in decoding incoming message");
        }
        return result;
    }
}
