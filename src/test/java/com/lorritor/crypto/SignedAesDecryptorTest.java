/*
 * Builds input for SignedAesDecryptor.verifyAndDecrypt: AES/CTR ciphertext encoded with CodecBase,
 * preceded by "$" and a CodecBase-encoded signature over the encoded IV, "$" and that ciphertext.
 * One test checks the round trip; the other checks that a changed signature or input without "$"
 * gives an empty string.
 */
package com.lorritor.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignedAesDecryptorTest {
    private final byte[] hmacKey = "hmac-key-0123456".getBytes(StandardCharsets.UTF_8);
    private final byte[] aesKey = "aes-key-01234567".getBytes(StandardCharsets.UTF_8);
    private final byte[] iv = "iv-0123456789abc".getBytes(StandardCharsets.UTF_8);

    private String signedCipherText(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        String enc = CodecBase.encode(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        // The signed text includes the encoded IV, but only the signature and ciphertext go into
        // the result; getBytes() here uses the platform charset.
        String signature = CodecBase.encode(CodecBase.sign((CodecBase.encode(iv) + "$" + enc).getBytes(), hmacKey));
        return signature + "$" + enc;
    }

    @Test
    public void signedInputGivesThePlainText() throws Exception {
        assertEquals("身份证 110101", SignedAesDecryptor.verifyAndDecrypt(signedCipherText("身份证 110101"), hmacKey, aesKey, iv));
    }

    @Test
    public void wrongSignatureOrNoSeparatorGivesEmpty() throws Exception {
        // Only the first four characters of the signature change; the ciphertext after "$" is left
        // intact.
        String tampered = "AAAA" + signedCipherText("x").substring(4);
        assertEquals("", SignedAesDecryptor.verifyAndDecrypt(tampered, hmacKey, aesKey, iv));
        assertEquals("", SignedAesDecryptor.verifyAndDecrypt("no separator", hmacKey, aesKey, iv));
    }
}
