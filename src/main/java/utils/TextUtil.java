/*
 * Treats null, empty and whitespace-only strings such as "  " as empty.
 */
package utils;

public class TextUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
