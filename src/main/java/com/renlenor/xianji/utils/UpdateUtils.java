/*
 * A horizontal progress dialog that downloads an APK with OkHttp, writes it to a fixed file and
 * then opens the system installer. downFile does the network and file work on a TaskExecutor task
 * and posts every dialog change back through runTaskOnUiThread: show, max, progress, and dismiss
 * on failure. When the download completes, update hands the file to the installer. It uses a
 * FileProvider content URI on Android N and above and a plain file URI below that. Static helpers
 * read the installed version name and code. Only the one-argument constructor sets context and
 * okHttpClient, which downFile and update use.
 */
package com.renlenor.xianji.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import utils.LogUtil;
import utils.TaskExecutor;

/**
 * apk升级,下载并安装新版本
 */

public class UpdateUtils extends ProgressDialog {

    Context context;
    /**
     * A running byte total, written on the download thread and read by the runnables posted to the
     * UI thread.
     */
    private int downloadLength = 0;
    OkHttpClient okHttpClient;

    /**
     * This constructor leaves context and okHttpClient null, so it does not support downFile or
     * update.
     */
    public UpdateUtils(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateUtils(Context context) {
        super(context);
        this.context = context;
        okHttpClient = new OkHttpClient();
        setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by the user while the download runs.
        setCancelable(false);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    /**
     * 获取本地版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // This default is returned if the package lookup throws.
        String version = "1.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            LogUtil.e("versionName=" + version, context.getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // 0 is returned if the package lookup throws.
        int code = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 下载文件
     *
     * @param url 连接地址
     */
    public void downFile(final String url) {
        TaskExecutor.executeNetTask(new Thread() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder()
                            .get()
                            .url(url)
                            .build();
                    final Response apk = okHttpClient.newCall(request).execute();
                    // contentLength is in bytes and is divided with integer division, so
                    // 16,500,000 bytes gives a max of 15. An unknown length of -1 gives 0.
                    final int length = Integer.parseInt("" + apk.body().contentLength() / 1024 / 1024);
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show();
                            setMax(length);
                            LogUtil.e("apk_length=" + length, getClass());
                        }
                    });
                    String filePath;
                    // The file goes to the external storage root when it is mounted, otherwise to
                    // the download cache directory.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jiehu.apk";
                    } else {
                        filePath = Environment.getDownloadCacheDirectory() + "/jiehu.apk";
                    }
                    LogUtil.e("download_filePath=" + filePath, getClass());
                    final File file = new File(filePath);
                    // The stream below opens in append mode, so an old file must be removed or the
                    // new bytes would be added after it.
                    if (file.exists()) {
                        file.delete();
                    }
                    InputStream is = apk.body().byteStream();
                    FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                    byte[] byt = new byte[1024];
                    while (true) {
                        int hasreadlength = is.read(byt);
                        if (hasreadlength == -1) {
                            break;
                        }
                        fileOutputStream.write(byt, 0, hasreadlength);
                        downloadLength = downloadLength + hasreadlength;
                        // A runnable is posted for every chunk of up to 1024 bytes, and the
                        // progress only changes at whole megabytes.
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The format shows both progress and max as whole megabytes.
                                setProgressNumberFormat("%1dMB/%2dMB");//设置ProgressDialog 提示文字类型
                                 setProgress(downloadLength / 1024 / 1024);
                            }
                        });
                    }
                    LogUtil.e("downloadLength=" + downloadLength, getClass());
                    fileOutputStream.flush();
                    is.close();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The installer is launched only after both streams are closed.
                            update(file);//下载完成,调起更新
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException the dialog is dismissed, and no installer is launched.
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    void update(File file) {
        // From Android N on, file URIs cannot be passed to other apps. A FileProvider content URI
        // is used instead, and its authority must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This flag grants the installer read access to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.renlenor.xianji.provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            // Below Android N a plain file URI can be given directly to the install intent.
            Intent intent1 = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent1.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent1);
        }
    }

    interface DownloadFileListener {
        //下载回调
        void getFile(File file);

    }
}
