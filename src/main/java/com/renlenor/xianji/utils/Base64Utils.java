/*
 * Static pass-throughs: each method hands its argument straight to CodecBase and returns that
 * result unchanged.
 */
package com.renlenor.xianji.utils;

import com.lorritor.crypto.CodecBase;

/**
 * Base64 编解码（不换行），与 CodecBase 同一实现
 */
public class Base64Utils {
    public static String encode(byte[] data) {
        return CodecBase.encode(data);
    }

    public static byte[] decode(String data) {
        return CodecBase.decode(data);
    }
}
