package standin.bank;

import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

/** The server's side of EccChannel: the P-256 private key, the per-login AES key, AES-128/CBC/PKCS7 with a zero IV. */
final class Crypto {
	private static final X9ECParameters CURVE = NISTNamedCurves.getByName("P-256");
	private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN());
	private static ECPrivateKeyParameters privateKey;

	private Crypto() {
	}

	/** Reads the private scalar (hex) kept beside the seed. */
	private static synchronized ECPrivateKeyParameters privateKey() throws Exception {
		if (privateKey == null) {
			try (InputStream in = Crypto.class.getResourceAsStream("/bank/server.key")) {
				String hex = new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim();
				privateKey = new ECPrivateKeyParameters(new BigInteger(hex, 16), DOMAIN);
			}
		}
		return privateKey;
	}

	/** K = SHA1(ECDH x-coordinate as signed bytes)[0..16), from the client's Base64 public point. */
	static byte[] deriveKey(String clientPoint) throws Exception {
		ECPublicKeyParameters client = new ECPublicKeyParameters(DOMAIN.getCurve().decodePoint(Base64.getDecoder().decode(clientPoint)), DOMAIN);
		ECDHBasicAgreement agreement = new ECDHBasicAgreement();
		agreement.init(privateKey());
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(agreement.calculateAgreement(client).toByteArray());
		return Arrays.copyOf(digest, 16);
	}

	static String decryptText(byte[] key, String base64) throws Exception {
		byte[] data = Base64.getDecoder().decode(base64);
		return new String(data.length == 0 ? data : cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
	}

	static String encrypt(byte[] key, byte[] data) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data));
	}

	private static Cipher cipher(int mode, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
		return cipher;
	}
}
