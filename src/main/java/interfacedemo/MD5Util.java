/*
 * Turns a string into its lowercase MD5 hex digest.
 */
package interfacedemo;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {

	//32位小写
	public static String MD5Encode(String origin, String charsetname) throws Exception {
		byte[] b = MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetname));
		// BigInteger drops leading zero bytes, so %032x pads the digest back to 32 hex digits.
		return String.format("%032x", new BigInteger(1, b));
	}
}
