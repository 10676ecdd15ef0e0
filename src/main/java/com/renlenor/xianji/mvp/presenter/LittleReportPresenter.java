/*
 * Drives a problem report: it loads the selectable problem types and turns an album pick into a
 * file path for the screen. It also uploads the report with every picture embedded as Base64 text.
 * An album result is resolved to a filesystem path, scaled by PhotoUtil and handed to the
 * listener. Submitting reads each file whole into memory before the request starts, and one read
 * failure stops the upload.
 */
package com.renlenor.xianji.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.Base64File;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.mvp.Impl.SelectInfoImpl;
import com.renlenor.xianji.mvp.Impl.SmallImpl;
import com.renlenor.xianji.mvp.iBiz.ISelectInfoBiz;
import com.renlenor.xianji.mvp.iBiz.ISmallBiz;
import com.renlenor.xianji.mvp.view.ILittleReportView;
import com.renlenor.xianji.utils.CaptureImageUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.INetWorkCallBack;
import utils.PhotoUtil;

/**
 * The problem report: loads the problem types ("74"), turns a picture picked from the album
 * (request 5002) into a compressed file for the view, and posts the report with its pictures
 * Base64-encoded ("75"). A 200 reply closes the screen.
 */
public class LittleReportPresenter extends INetWorkCallBack {
    Context context;
    ILittleReportView iView;
    ISelectInfoBiz iSelectInfoBiz;
    ISmallBiz iSmallBiz;
    /**
     * Receives the path of the scaled picture. It stays null until setOnChangeImageUrlPathListener
     * is called, and while it is null, picked pictures are dropped.
     */
    OnChangeImageUrlPathListener onChangeImageUrlPathListener;

    public LittleReportPresenter(Context context, ILittleReportView iView) {
        this.context = context;
        this.iView = iView;
        iSelectInfoBiz = new SelectInfoImpl();
        iSmallBiz = new SmallImpl();
    }

    public interface OnChangeImageUrlPathListener {
        void getSelectImageUrl(String path);
    }

    public void setOnChangeImageUrlPathListener(OnChangeImageUrlPathListener listener) {
        onChangeImageUrlPathListener = listener;
    }

    public void getSelectProblomType(String type) {
        iSelectInfoBiz.setInfo(context, this, type, "74");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Results for other requests, cancelled picks and intents without a URI are ignored.
        if (requestCode != CaptureImageUtil.REQUEST_ALBUM || resultCode != Activity.RESULT_OK || result == null || result.getData() == null) return;
        String path = getPath(result.getData());
        if (path != null && onChangeImageUrlPathListener != null) {
            // The path of the file returned by PhotoUtil.scal is passed on, not the picked one.
            // 10240 is handed to scal as is.
            onChangeImageUrlPathListener.getSelectImageUrl(PhotoUtil.scal(path, 10240).getPath());
        }
    }

    private String getPath(Uri uri) {
        // A file URI already holds the path; any other scheme is looked up through the content
        // resolver's DATA column.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor gives null, which onActivityResult treats as nothing picked, as it does an
        // empty result below.
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            // The cursor is closed on every path, including when getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    public void post(List<File> files, String content, String userId, String title, String troubleType) {
        List<Base64File> base64Files = new ArrayList<>();
        try {
            for (File file : files) {
                // The buffer is sized from file.length() cast to int, so each picture is held
                // whole in memory.
                byte[] bytes = new byte[(int) file.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                try {
                    // readFully throws an IOException if the stream ends before the buffer is
                    // full, e.g. when the file shrank after its length was read.
                    in.readFully(bytes);
                } finally {
                    in.close();
                }
                // NO_WRAP keeps each encoding on one line with no line breaks inserted.
                base64Files.add(new Base64File(file.getName(), Base64.encodeToString(bytes, Base64.NO_WRAP)));
            }
        } catch (IOException e) {
            // One unreadable file aborts the whole report, and nothing is sent.
            iView.hideLoading();
            iView.showToast("图片读取失败");
            return;
        }
        // An empty files list still sends the report, with an empty picture list.
        iSmallBiz.postLittleReport(context, this, content, userId, title, troubleType, base64Files, "75");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        if (clazz == ChooseSelectBean.class) {
            iView.getProbolmType((ChooseSelectBean) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        iView.showError(code, msg);
        // The report reply comes back as a status, so a 200 on tag 75 is a success and closes the
        // screen after the message is shown. The cast requires the context to be an Activity.
        if ("75".equals(tag) && code == 200) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void noNetWork() {
        iView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
