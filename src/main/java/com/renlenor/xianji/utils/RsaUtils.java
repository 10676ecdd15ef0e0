/*
 * Encrypts text with a built-in public key and returns Base64, and also exposes key loading from
 * Base64 text and block-wise encryption and decryption. rsaEncryption parses the key on first use
 * into a static field, then feeds UTF-8 bytes through doFinal, which splits input into
 * padding-sized blocks and concatenates their outputs.
 */
package com.renlenor.xianji.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA（RSA/ECB/PKCS1Padding）加解密。手机号等敏感数据用服务端公钥加密后以 Base64 上传。
 * 明文按（密钥字节数 - 11）分段加密，密文为各段结果依次拼接（1024 位密钥：117 字节一段，每段密文 128 字节）。
 */
public class RsaUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * 服务端公钥（X.509，Base64）
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDx8uo/eCGwvdW4C0+2XiEMFou2D+JHkJ3UdKf01k2QaQsgXEb6fHbdossfzfKbAiY+W+tz5RMB0KFleE0JhlN99laoFsd9AEt0nuvObWLGrPpiMrpSD6aIeWAYSXyZsr1SOo0NJ6Bfgaem7MNgXtPUmfAsMAXTf4w6PoJScTWDcwIDAQAB";
    private static PublicKey publicKey;

    public static String rsaEncryption(String data) {
        try {
            if (publicKey == null) publicKey = loadPublicKey(PUBLIC_KEY);
            return Base64Utils.encode(encryptData(data.getBytes(StandardCharsets.UTF_8), publicKey));
        } catch (Exception e) {
            // Any parse or cipher failure is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static PublicKey loadPublicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Utils.decode(key)));
    }

    public static PrivateKey loadPrivateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Utils.decode(key)));
    }

    public static byte[] encryptData(byte[] data, PublicKey key) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decryptData(byte[] data, PrivateKey key) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] doFinal(int mode, Key key, byte[] data) throws Exception {
        // Block sizes come from the key, e.g. a 2048-bit modulus gives 256 bytes: decryption reads
        // 256-byte blocks, encryption 245-byte ones, 11 bytes being PKCS#1 v1.5 padding.
        int size = ((RSAKey) key).getModulus().bitLength() / 8;
        int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One doFinal per chunk: 300 bytes under a 245-byte block split into 245 and 55, and empty
        // input yields an empty array.
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
