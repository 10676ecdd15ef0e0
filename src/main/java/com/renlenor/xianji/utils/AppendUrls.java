/*
 * Appends a map of parameters to a URL as a query string with UTF-8 encoded values; an empty map
 * returns the URL unchanged.
 */
package com.renlenor.xianji.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 把参数拼接成 GET 请求的查询串：url?k1=v1&k2=v2（值做 UTF-8 编码）
 */
public class AppendUrls {
    public static String getUrl(String url, HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        // A URL that already holds a query continues it: "a?x=1" with {b: "c d"} becomes
        // "a?x=1&b=c+d".
        char sep = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Keys are appended unencoded, a null value yields "k=", and parameter order
                // follows HashMap iteration rather than insertion order.
                sb.append(sep).append(e.getKey()).append('=')
                        .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the platform, so this checked exception is rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
