/*
 * Static device helpers: phone identifier, Wi-Fi IP, last GPS fix, order numbers, status-bar and
 * screen sizes, and writing text to a file. Each method reads a system service or the environment
 * when called and keeps no state. Latitude and Longitude are the type codes that getLocation
 * expects.
 */
package com.renlenor.xianji.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

import utils.LogUtil;
import utils.MyUtils;

public class LocalUtils {
    /**
     * Passing Latitude (1) to getLocation returns latitude. Any other value, including Longitude
     * (2), returns longitude.
     */
    public static int Latitude = 1;
    public static int Longitude = 2;

    /**
     * 获取当前手机的IMEI号
     *
     * @param context
     * @return
     */
    public static String getDrivice(Context context) {
        //取得当前手机imei
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * 获取IP地址
     */
    public static String getIPlocation(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //检查wifi是否开启
        if (!wm.isWifiEnabled()) {
            // If Wi-Fi is off, this switches it on as a side effect before the connection info is
            // read.
            wm.setWifiEnabled(true);
        }
        WifiInfo wi = wm.getConnectionInfo();
        //获取32位整型IP地址
        int ipAdd = wi.getIpAddress();
        //转换为字符串形式
        String ip = intToIp(ipAdd);
        return ip;
    }

    /**
     * The int holds the first octet in its low byte, so the bytes are read from low to high:
     * 0x0100A8C0 gives 192.168.0.1. The mask on the top byte removes the sign extension from >>,
     * so negative ints still give 0 to 255.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    /**
     * 获取位置
     *
     * @param context
     * @param type    1 为纬度，其他为经度
     * @return
     */
    public static String getLocation(Context context, int type) {
        String position = "0.0";   //经纬度
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationManager.GPS_PROVIDER;
        // Only the cached GPS fix is read, and no new fix is requested. If none exists, the result
        // stays "0.0".
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {  //不为空，显示地理位置经纬度
            if (type == 1)
                position = location.getLatitude() + "";
            else
                position = location.getLongitude() + "";
        }
        return position;
    }

    /**
     * 获取系统当前的时间戳，留作订单号
     *
     * @param version 版本区分
     * @return
     */
    public static String getOrderNo(Context context, String version) {
        // i lies in [1, 10), so m is a five-digit number from 10000 to 99999; for example, i =
        // 3.14159 gives m = 31415. The result is the 14-digit timestamp, then version, then m.
        double i = (Math.random() * 9 + 1);
        int m = (int) (i * 10000);
        String time = MyUtils.getCurrentTime("yyyyMMddHHmmss");
        time = time + version + m;
        LogUtil.e("order_time" + time, context.getClass());
        return time;
    }

    /**
     * 获取手机的状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusHeight(Context context) {
        // statusHeight stays -1 if the reflection on the internal dimen class fails. Otherwise the
        // field value is a resource id, which is converted to pixels.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取屏幕启动的宽度
     *
     * @param context
     * @return
     */
    public static int getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }

    /**
     * 获取屏幕启动的高度
     *
     * @param context
     * @return
     */
    public static int getWindowHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 保存文本到手机的sd卡上
     */
    public static File saveFile(String content) {

        FileOutputStream fs = null;
        File f = null;
        String sdPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            sdPath = Environment.getExternalStorageDirectory().toString() + File.separator + "jiehu.txt";
        else {
            // Without mounted storage, the file is written under the download cache directory
            // instead.
            sdPath = Environment.getDownloadCacheDirectory().toString() + File.separator + "jiehu.txt";
        }
        try {
            // The fixed name means each call overwrites the previous content. Parent directories
            // are created only when the file is missing, and if writing fails the File is still
            // returned.
            f = new File(sdPath);
            if (!f.exists()) {
                File parentFile = new File(f.getParent());
                parentFile.mkdirs();
                f.createNewFile();
            }
            fs = new FileOutputStream(f);
            fs.write(content.getBytes());
            fs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }
}
