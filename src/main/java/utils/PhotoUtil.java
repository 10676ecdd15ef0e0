/*
 * Two independent static helpers. scal shrinks an image file to a byte budget by re-encoding it as
 * JPEG at falling quality, and bitmapToBase64 turns a Bitmap into a one-line Base64 JPEG string.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与 Base64 转换
 */
public class PhotoUtil {
    /**
     * 把图片压成 JPEG，质量逐步降低直到不超过 size 字节（最低质量 10），
     * 写到原图同目录的 scal_ 文件并返回；原图已不超过 size、无法解码或写入失败时返回原文件
     */
    public static File scal(String path, int size) {
        File file = new File(path);
        // A file already within size is returned untouched, so the caller gets either the original
        // file or the scal_ copy.
        if (file.length() <= size) return file;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return file;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps through 90, 80 and so on down to 10. After 10 the loop stops even if the
        // result is still over size, and that result is written anyway.
        while (out.size() > size && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        // Opening the stream overwrites any earlier scal_ file of the same name in that directory.
        File scaled = new File(file.getParentFile(), "scal_" + file.getName());
        try (FileOutputStream fos = new FileOutputStream(scaled)) {
            out.writeTo(fos);
            return scaled;
        } catch (IOException e) {
            return file;
        }
    }

    /**
     * Bitmap 转 JPEG 的 Base64 串（不换行）；bitmap 为 null 时返回 null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
