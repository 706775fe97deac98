/*
 * Encrypts and decrypts strings with RSA, splitting the data into chunks that each fit one RSA
 * operation. The one-argument methods decode TFB_PUBLIC_KEY on every call, so it must be set
 * first; the two-argument methods take any key. Text is handled as UTF-8, and ciphertext travels
 * as Base64.
 */
package interfacedemo;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAUtils {

	/**
	 * Base64 text of an X.509 public key; while it is null, publicKey() fails on decoding.
	 */
	public static String TFB_PUBLIC_KEY;

	public static String encrypt(String str) throws Exception {
		return encrypt(str, publicKey());
	}

	public static String decrypt(String str) throws Exception {
		return decrypt(str, publicKey());
	}

	static String encrypt(String str, Key key) throws Exception {
		// 117 is 128 minus the 11 bytes of PKCS#1 padding for a 1024-bit key. For example, 250
		// bytes become chunks of 117, 117 and 16, giving 384 cipher bytes.
		return Base64.getEncoder().encodeToString(doFinal(Cipher.ENCRYPT_MODE, key, str.getBytes("utf-8"), 117));
	}

	static String decrypt(String str, Key key) throws Exception {
		// Each 128-byte piece is one 1024-bit RSA block, and a public key here undoes encryption
		// made with its private key.
		return new String(doFinal(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(str), 128), "utf-8");
	}

	//分段加解密
	private static byte[] doFinal(int mode, Key key, byte[] data, int block) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += block) {
			out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
		}
		return out.toByteArray();
	}

	private static Key publicKey() throws Exception {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(TFB_PUBLIC_KEY)));
	}
}
