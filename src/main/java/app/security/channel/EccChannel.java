/*
 * Sets up a symmetric channel key by elliptic-curve Diffie-Hellman. A fresh key pair is generated
 * on fixed curve parameters, and its public point is exposed in Base64 for the other side. The
 * agreement with the point stored in an asset file is hashed into a 16-byte AES key. encryptText
 * and decryptToBytes then use AES in CBC mode with padding under that key, exchanging Base64 text.
 * All setup happens once in getInstance; later calls reuse the singleton and ignore their Context.
 */
package app.security.channel;

import android.content.Context;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class EccChannel extends CipherBase {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(EccChannel.class);
    /**
     * Built on the first getInstance call and never reset in this class, so the key pair and the
     * derived key last for the whole process.
     */
    private static EccChannel instance = null;
    private String publicKey;
    /**
     * Raw asset bytes, decoded as a curve point for the agreement.
     */
    private byte[] secretFile;
    /**
     * The 16-byte AES key derived in getInstance, used by every encrypt and decrypt call.
     */
    private byte[] key;

    private EccChannel() {
    }

    public static EccChannel getInstance(Context context) throws IOException {
        if (instance == null) {
            instance = new EccChannel();
            final byte[] buffer;
            try (final InputStream in = context.getAssets().open("key.ecc.secret")) {
                final int size = in.available();
                buffer = new byte[size];
                in.read(buffer, 0, buffer.length);
            }
            instance.secretFile = buffer;
            final byte[] factor = instance.secretFile;
            final BigInteger _p = new BigInteger("115792089210356248762697446949407573530086143415290314195533631308867097853951");
            final BigInteger _a = new BigInteger("115792089210356248762697446949407573530086143415290314195533631308867097853948");
            final BigInteger _b = new BigInteger("41058363725152142129326129780047268409114441015993725554835256314039467401291");
            // The curve, base point and order set up below form the domain shared by the generated
            // key pair and the asset point. Both points must lie in this domain for the agreement
            // to be valid.
            final ECCurve curve = new ECCurve.Fp(_p, _a, _b);
            final BigInteger x = new BigInteger("48439561293906451759052585252797914202762949526041747995844080717082404635286");
            final BigInteger y = new BigInteger("36134250956749795798585127919587881956611106672985015071877198253568414405109");

            final ECPoint ecPoint = curve.createPoint(x, y);
            final BigInteger _n = new BigInteger("115792089210356248762697446949407573529996955224135760342422259061068512044369");
            ECDomainParameters parameters = new ECDomainParameters(curve, ecPoint, _n);

            ECKeyPairGenerator generator = new ECKeyPairGenerator();
            generator.init(new ECKeyGenerationParameters(parameters, new SecureRandom()));
            AsymmetricCipherKeyPair keyPair = generator.generateKeyPair();

            ECPublicKeyParameters publicParameters = (ECPublicKeyParameters) keyPair.getPublic();
            final ECPoint publicKey = publicParameters.getQ();
            // Rebuilds the public point from its affine coordinates on the curve, then encodes it
            // uncompressed (the false flag) before Base64.
            ECPoint ver = curve.createPoint(
                    publicKey.getAffineXCoord().toBigInteger(),
                    publicKey.getAffineYCoord().toBigInteger());
            instance.publicKey = new String(Base64.encode(ver.getEncoded(false)));

            // shared secret between the generated key pair and the key read from the asset file
            final ECPublicKeyParameters key = new ECPublicKeyParameters(curve.decodePoint(factor), parameters);
            CipherParameters param;
            param = keyPair.getPrivate();
            BasicAgreement agreement = new ECDHBasicAgreement();
            agreement.init(param);


            // The agreement multiplies the asset point by the new private key and returns the
            // x-coordinate as an integer. toByteArray gives its minimal signed big-endian form, so
            // the hashed length can vary by a leading byte.
            BigInteger secret = agreement.calculateAgreement(key);
            byte[] secretBytes = secret.toByteArray();

            byte[] output = new byte[16];
            // the key is the first 16 bytes of the 20-byte digest of the shared secret
            SHA1Digest digest = new SHA1Digest();
            digest.update(secretBytes, 0, secretBytes.length);
            byte[] secret160 = new byte[20];
            digest.doFinal(secret160, 0);
            System.arraycopy(secret160, 0, output, 0, output.length);
            instance.key = output;
        }
        return instance;
    }

    /**
     * Runs the whole input through the cipher: processBytes handles full blocks and doFinal adds
     * or strips the padding. getOutputSize is only an upper bound, so the output is trimmed to the
     * real length; for example, decrypting 32 bytes can yield 20. A padding failure is logged and
     * rethrown as a RuntimeException.
     */
    private static byte[] crypt(BufferedBlockCipher cipher, byte[] bytes) {
        int maxOutSize = cipher.getOutputSize(bytes.length);
        byte[] out = new byte[maxOutSize];
        int outSize = cipher.processBytes(bytes, 0, bytes.length, out, 0);
        try {
            outSize += cipher.doFinal(out, outSize);
        } catch (InvalidCipherTextException e) {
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

    /**
     * An empty string encrypts to an empty array, so the result is an empty Base64 string rather
     * than one padded block.
     */
    @Override
    public final String encryptText(String text) {
        byte[] crypt;
        final byte[] bytes;

        try {
            bytes = text.getBytes("UTF-8");
            if (bytes == null || bytes.length == 0) {
                crypt = new byte[0];
            } else {
                BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
                cipher.init(true, new KeyParameter(this.key));
                crypt = crypt(cipher, bytes);
            }
            return new String(Base64.encode(crypt));
        } catch (UnsupportedEncodingException e) {
            return "UnsupportedEncodingException" + e.getMessage();
        }
    }

    @Override
    public final String encryptBytes(byte[] buffer) {
        return null;
    }

    /**
     * Reverses encryptText: Base64 decoding, then AES/CBC with padding under the same key. Empty
     * input yields an empty array. Any exception, including the RuntimeException from crypt, is
     * logged and null is returned.
     */
    @Override
    public final byte[] decryptToBytes(String msg) {
        byte[] result = null;
        try {
            log.debug("Provider msg to ByteAr length = " + msg.length());
            byte[] decoded;
            final byte[] secureKey = this.key;

            decoded = Base64.decode(msg);
            if (decoded == null || decoded.length == 0) {
                result = new byte[0];
            } else {
                final BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
                cipher.init(false, new KeyParameter(secureKey));
                result = crypt(cipher, decoded);
            }
        } catch (Exception e) {
            log.error("Error in decoding incoming message");
        }
        return result;
    }
}
