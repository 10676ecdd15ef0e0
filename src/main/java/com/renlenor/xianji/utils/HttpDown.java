/*
 * Downloads a URL into a named file on a background network task and tells a listener on the UI
 * thread when it is done. The static isStop flag is shared by every download and is checked only
 * when that UI callback runs, so it suppresses the notification, not the transfer. I/O failures
 * are printed and no callback is made.
 */
package com.renlenor.xianji.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.TaskExecutor;

/**
 * 下载工具
 */
public class HttpDown {
    /**
     * Read on the UI thread at callback time. Because it is static, setting it true silences every
     * pending download at once.
     */
    public static boolean isStop;   //是否停止下载，true停止.

    public interface OnFileDowlodListener {
        /**
         * 文件下载成功
         */
        void onFileDowlod(File file);
    }

    /**
     * 下载文件
     *
     * @param strurl
     * @param fileName
     * @param onFileDowlodListener
     */
    public static void download(final String strurl, final String fileName, final OnFileDowlodListener onFileDowlodListener) {
        // download returns at once, and the result arrives only through the listener.
        TaskExecutor.executeNetTask(new Runnable() {
            @Override
            public void run() {
                OutputStream os = null;
                InputStream is = null;
                try {
                    String savePath = "";
                    // Without mounted external storage the file goes under the app's temporary
                    // directory instead.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                        savePath = Environment.getExternalStorageDirectory().toString() + File.separator + fileName;
                    else {
                        savePath = System.getProperty("java.io.tmpdir") + File.separator + fileName;
                    }
                    // An existing file is reused, and the FileOutputStream below truncates it
                    // before writing.
                    final File file = new File(savePath);
                    if (!file.exists()) {
                        //建立文件
                        file.createNewFile();
                    }
                    //获取网络文件
                    URL url = new URL(strurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    is = conn.getInputStream();

                    os = new FileOutputStream(file);
                    byte[] buff = new byte[1024];
                    int hasRead;
                    // Only hasRead bytes are written on each pass because the last chunk can be
                    // short. For example, a 2500-byte body is written as 1024, 1024 and 452.
                    while ((hasRead = is.read(buff)) != -1) {
                        os.write(buff, 0, hasRead);
                    }
                    os.flush();
                    //在UI线程中运行成功的回调函数.
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //判断是否停止下载
                            if (!isStop)
                                onFileDowlodListener.onFileDowlod(file);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The null checks skip streams that were never opened, for example when
                        // the connection fails first.
                        if (os != null)
                            os.close();
                        if (is != null)
                            is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
