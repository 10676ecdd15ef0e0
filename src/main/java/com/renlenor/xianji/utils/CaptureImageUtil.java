/*
 * Starts camera, gallery and crop activities for picking an image. Before the camera and crop
 * intents start, a fresh MediaStore row is created and its URI stored in a static field, so
 * onActivityResult must read that field rather than the result intent. A second call overwrites
 * the field, and only the most recent request can be read back.
 */
package com.renlenor.xianji.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 头像等图片的拍照、相册选取与裁剪。结果在 onActivityResult 中按请求码处理：
 * 拍照 5001（图片写入 imageUriFromCamera），相册 5002（data.getData()），裁剪 5003（写入 cropImageUri）。
 */
public class CaptureImageUtil {
    public static final int REQUEST_CAMERA = 5001;
    public static final int REQUEST_ALBUM = 5002;
    public static final int REQUEST_CROP = 5003;
    /**
     * Static and shared by all callers, so it holds only the URI from the latest openCameraImage
     * call.
     */
    public static Uri imageUriFromCamera;
    /**
     * Set by cropImage; the cropped result is read from this URI, not from the returned intent.
     */
    public static Uri cropImageUri;

    public static void openCameraImage(Activity activity) {
        // The URI is created before launching so the camera writes its full-size picture there;
        // insert can return null, and that null is then passed as the output.
        imageUriFromCamera = createImageUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image arrives as a content URI through data.getData() in the result.
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void cropImage(Activity activity, Uri srcUri) {
        cropImageUri = createImageUri(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        // Lets the cropping app read the source image and write to the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // A 1:1 aspect with a 300 x 300 output gives a square image.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false no bitmap comes back in the result, so the caller reads
        // cropImageUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 在媒体库中登记一张新图片，返回其 content uri（可查询 DATA 路径）
     */
    private static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds plus ".jpg", so two calls in the
        // same millisecond share a name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
