/*
 * Encodes a string as a QR code bitmap and can stamp a logo onto the center of such a bitmap.
 * generateBitmap asks ZXing for a module matrix at the requested pixel size and maps each module
 * to a black or white pixel in a row-major array. It then builds an RGB_565 bitmap from that
 * array, or returns null when encoding fails. addLogoQRcode copies a given bitmap into a new
 * ARGB_8888 bitmap and draws the logo over its center, shrunk by powers of two. The two methods
 * share no state.
 */
package com.renlenor.xianji.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码
 */

public class QrCodeUtils {

    /**
     * @param qrcodeContent 二维码要生成的内容
     * @param dpSize        生成二维码的宽
     * @param dpSize1       生成二维码的高
     * @return 二维码图片，生成失败时返回 null
     */
    public static Bitmap generateBitmap(String qrcodeContent, int dpSize, int dpSize1) {
        //定义二维码对象
        QRCodeWriter writer = new QRCodeWriter();
        //设置编码内容
        String url = qrcodeContent;

        //设置编码和尺寸，utf-8可以保存中文
        Map<EncodeHintType, String> hint = new HashMap<>();
        hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H is the strongest QR error correction and recovers about 30% of lost modules,
        // which helps the code stay readable when its center is covered.
        hint.put(EncodeHintType.ERROR_CORRECTION, "H");
        try {
            //生成bitmap矩阵
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, dpSize, dpSize1, hint);

            //将bitmap矩阵转化成bitmap
            int[] pixels = new int[dpSize * dpSize1];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < dpSize1; y++) {
                for (int x = 0; x < dpSize; x++) {
                    // The index y * dpSize + x is row-major with a row stride of dpSize, the same
                    // stride passed to createBitmap below.
                    if (bitMatrix.get(x, y)) {
                        // RGB_565 keeps no alpha, so 0x00000000 shows as black and 0xffffffff as
                        // white.
                        pixels[y * dpSize + x] = 0x00000000;
                    } else {
                        pixels[y * dpSize + x] = 0xffffffff;
                    }
                }
            }

            //生成了最终的二维码图片
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, dpSize, dpSize, dpSize1, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Callers must check for null, because ZXing throws WriterException when it cannot
            // encode the content.
            return null;
        }
    }

    /**
     * 在上面二维码的基础上添加logo图片
     *
     * @param bitmap 二维码图片
     * @param logo   logo图片
     */
    public static Bitmap addLogoQRcode(Bitmap bitmap, Bitmap logo) {


        int qrWidth = bitmap.getWidth();
        int qrHeight = bitmap.getHeight();

        //对logo图片进行处理
        int w = logo.getWidth();
        int h = logo.getHeight();


        //创建二维码的副本作为背景
        Bitmap qrbitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(qrbitmap);
        // The QR image is drawn at full size before any scaling is applied to the canvas.
        canvas.drawBitmap(bitmap, 0, 0, null);

        // Saving the state here lets the restore below undo the scale.
        canvas.save(Canvas.ALL_SAVE_FLAG);

        //logo的大小不超过二维码整体大小的1/5
        float scaleSize = 1.0f;
        // The limit uses integer division, so a 500x500 code allows 100 pixels. A 300x200 logo
        // gives 300 > 100, then 150 > 100, then 75 and 50, so scaleSize ends at 4.
        while ((w / scaleSize) > (qrWidth / 5) || (h / scaleSize) > (qrHeight / 5)) {
            scaleSize *= 2;
        }
        float sx = 1.0f / scaleSize;
        //以中心为基点缩放，来作为logo
        canvas.scale(sx, sx, qrWidth / 2, qrHeight / 2);
        // The logo is positioned centered at its unscaled size, and because the scale pivots on
        // the bitmap center, it stays centered after shrinking.
        canvas.drawBitmap(logo, (qrWidth - w) / 2, (qrHeight - h) / 2, null);
        canvas.restore();//返回
        return qrbitmap;
    }
}
