/*
 * Checks a signed ciphertext string and, only if its signature matches, decrypts it with AES in
 * CTR mode and returns the UTF-8 text. verifyAndDecrypt recomputes the signature with the base
 * class's sign and encode helpers, then passes the decoded bytes to decryptAes. Every failure path
 * returns an empty string instead of throwing.
 */
package com.lorritor.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.lorritor.util.Logger;

public class SignedAesDecryptor extends CodecBase {

	public static String decryptAes(byte[] bytesEnc, byte[] bytesKey, byte[] bytesIv) throws Exception {

		SecretKeySpec secretKey = new SecretKeySpec(bytesKey, "AES");

		// CTR uses no padding, so the plaintext is as long as the ciphertext, and the IV must be
		// the one used when encrypting.
		Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, toIvSpec(bytesIv));

		byte[] bytesPlain = cipher.doFinal(bytesEnc);

		String strPlain = new String(bytesPlain, "utf-8");

		return strPlain;

	}

	public static String verifyAndDecrypt(String strEncWithSign, byte[] bytesKeyHmac, byte[] bytesKeyAes, byte[] bytesIv) {

		if (!strEncWithSign.contains("$")) {
			return "";
		}

		// input has the form signature$ciphertext
		String[] arr = strEncWithSign.split("\\$", -1);

		String strSignature = arr[0];
		String strEnc = arr[1];

		// The signed data is the encoded IV, a dollar sign and the ciphertext text, so a different
		// IV here makes the check fail.
		String strEncWithIv = encode(bytesIv) + "$" + strEnc;

		try {
			byte[] bytesHmac = sign(strEncWithIv.getBytes(), bytesKeyHmac);

			String strHmacTest = encode(bytesHmac);

			if (!strSignature.equals(strHmacTest)) {
				Logger.log("signature not same...");
				return "";
			}

			byte[] bytesEnc = decode(strEnc);

			return decryptAes(bytesEnc, bytesKeyAes, bytesIv);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

}
