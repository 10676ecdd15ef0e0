/*
 * Drives a profile screen. It fetches the user's info through GetMyInfoImpl, turns album, camera
 * and crop activity results into a compressed local image path, and uploads an image as a
 * multipart POST. An album or camera result starts a crop through CaptureImageUtil. The crop
 * result is resolved to a file path, compressed and handed to the registered listener. The
 * upload's parsed reply is fed back on the UI thread into onError under tag "48", which is where
 * the view learns the result.
 */
package com.renlenor.xianji.mvp.presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import bean.StatusBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renlenor.xianji.bean.GetMyUserInfo;
import com.renlenor.xianji.mvp.Impl.GetMyInfoImpl;
import com.renlenor.xianji.mvp.iBiz.IGetMyInfoBiz;
import com.renlenor.xianji.mvp.view.IFragmentTwoView;
import com.renlenor.xianji.utils.CaptureImageUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.PhotoUtil;
import utils.TaskExecutor;

public class TwoFragmentPresenter extends INetWorkCallBack {
  Context context;
  IGetMyInfoBiz iGetMyInfoBiz;
  IFragmentTwoView iFragmentTwoView;
  /**
   * Passed to PhotoUtil.scal as its size argument when the cropped image is compressed. It is
   * protected, so subclasses can change it.
   */
  protected int scalSize = 10240;

  public TwoFragmentPresenter(Context context, IFragmentTwoView iFragmentTwoView) {
    this.context = context;
    this.iGetMyInfoBiz = new GetMyInfoImpl();
    this.iFragmentTwoView = iFragmentTwoView;
  }

  public void getMyInfo(String userId) {
    iGetMyInfoBiz.getMyInfos(context, this, userId);
  }

  /**
   * Only GetMyUserInfo results are handled. An exception thrown by the view while rendering is
   * printed and swallowed.
   */
  @Override public <T> void onSuccess(T data, Class clazz) {
    if (clazz == GetMyUserInfo.class) {
      GetMyUserInfo t = (GetMyUserInfo) data;
      try {
        iFragmentTwoView.getMyInfo(t);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onError(int responseCode, String info, Class clazz, String tag) {
    //图像更换
    if (tag.equals("48") && responseCode == 200) {
      iFragmentTwoView.showError(responseCode, info);
    }
  }

  /**
   * Must be forwarded from the host. Each image branch casts context to Activity, so the presenter
   * has to be built with an Activity.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent result) {
    // A cancelled result does nothing.
    if (resultCode == Activity.RESULT_CANCELED) return;
    switch (requestCode) {
      default:
        break;
      //相册请求
      case CaptureImageUtil.REQUEST_ALBUM:
        //如果返回的uri不为空则进行操作
        if (result != null) {
          Uri originalUri = result.getData();
          if (originalUri != null) {
            // The album image is not used directly. It is sent through cropping, and the crop
            // branch below reads the cropped image from CaptureImageUtil.cropImageUri.
            CaptureImageUtil.cropImage((Activity) context, originalUri);
          }
        }
        break;
      //相机请求
      case CaptureImageUtil.REQUEST_CAMERA:
        // The result intent is not read here. The photo comes from the static URI held by
        // CaptureImageUtil, and nothing happens if that URI is null.
        if (CaptureImageUtil.imageUriFromCamera != null) {
          //对相机拍摄的图片进行剪裁
          CaptureImageUtil.cropImage((Activity) context, CaptureImageUtil.imageUriFromCamera);
        }
        break;
      //剪裁结果
      case CaptureImageUtil.REQUEST_CROP:
        if (CaptureImageUtil.cropImageUri != null) {
          ContentResolver resovler = ((Activity) context).getContentResolver();
          try {
            Uri originalUri;
            originalUri = CaptureImageUtil.cropImageUri;
            // The returned bitmap is discarded. The call still throws IOException if the URI
            // cannot be opened, which lands in the catch below and skips the listener.
            MediaStore.Images.Media.getBitmap(resovler, originalUri);
            String[] proj = { MediaStore.Images.Media.DATA };
            //好像是android多媒体数据库的封装接口，具体的看Android文档
            Cursor cursor = ((Activity) context).managedQuery(originalUri, proj, null, null, null);
            //按我个人理解 这个是获得用户选择的图片的索引值
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            //将光标移至开头 ，这个很重要，不小心很容易引起越界
            cursor.moveToFirst();
            //最后根据索引值获取图片路径
            String path = cursor.getString(column_index);
            path = PhotoUtil.scal(path, scalSize).getPath();//压缩一下
            LogUtil.e("select_file_path=" + path, getClass());
            // The listener must be set beforehand through setOnChangeImageUrlPathListener. It
            // receives the path of a local compressed file.
            onChangeImageUrlPathListener.getSelectImageUrl(path);
          } catch (IOException e) {
            Log.e("TAG-->Error", e.toString());
          }
        }
        break;
    }
  }

  OnChangeImageUrlPathListener onChangeImageUrlPathListener;

  public void setOnChangeImageUrlPathListener(
      OnChangeImageUrlPathListener onChangeImageUrlPathListener) {
    this.onChangeImageUrlPathListener = onChangeImageUrlPathListener;
  }

  public interface OnChangeImageUrlPathListener {
    void getSelectImageUrl(String url);
  }

  /**
   * The request is built on a network task and sent asynchronously, so the caller returns at once.
   * The view is touched only inside runTaskOnUiThread.
   */
  public void postImgUrl(final File file, final String reqUrl,final String accessToken,final String userId) {
    TaskExecutor.executeNetTask(new Runnable() {
      @Override public void run() {

        RequestBody fileBody =
            RequestBody.create(MediaType.parse("application/octet-stream"),
                userId);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // userId goes first as a form part named userId. The file follows as the part "files",
        // under its own name and with an image/png type.
        builder.addPart(Headers.of("Content-Disposition","form-data; name=\"userId\""),fileBody);
        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        Request request =
            new Request.Builder().url(reqUrl).
                addHeader("User-Agent", "android")
                .header("Content-Type", "text/html; charset=utf-8;")
                .addHeader("loginTerm", "android")
                .addHeader("jhVer", "1.0.0")
                .addHeader("accessToken", accessToken)
                .post(builder.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

          @Override public void onFailure(Call call, IOException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            TaskExecutor.runTaskOnUiThread(new Runnable() {
              @Override public void run() {
                // A transport failure shows the text that LogUtil returns for 10000, with response
                // code 0.
                iFragmentTwoView.showError(0, LogUtil.getErrorString(context, 10000));
              }
            });
          }

          @Override public void onResponse(Call call, Response response) throws IOException {
            System.out.println("1、连接的消息" + response.message());
            // Only a 2xx reply is parsed. A JSON parse failure is swallowed without telling the
            // view, and a non-2xx reply is only logged.
            if (response.isSuccessful()) {
              final String responseText = response.body().string();
              System.out.println("2、连接成功获取的内容" + responseText);
              try {
                LogUtil.fromNetWorkUrlDate(responseText,context.getClass());
                final StatusBean statusBean = new Gson().fromJson(responseText, StatusBean.class);
                TaskExecutor.runTaskOnUiThread(new Runnable() {
                  @Override public void run() {
                     onError(200,statusBean.getMsg(),statusBean.getClass(),"48");
                  }
                });
              } catch (JsonParseException e) {
              }
            } else {

              LogUtil.e("responce_error" + response,context.getClass());
              response.close();
            }
          }
        });
      }
    });
  }

  @Override public void noNetWork() {
  }

}
