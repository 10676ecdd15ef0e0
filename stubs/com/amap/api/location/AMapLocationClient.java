// Stands in for AMap's AMapLocationClient: the device position comes from the "xianji.location" setting (see Places.device).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            // Repeats every 2 s whatever the options say, because this stub's option carries no
            // interval, while AMap's client follows the interval set in its option.
            if (!option.once) handler.postDelayed(this, 2000);
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) { this.context = context; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() { handler.removeCallbacks(fix); }

    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return new AMapLocation(12, "缺少定位权限", 0, 0, null);
        double[] p = Places.device();
        if (p == null)
            return new AMapLocation(13, "定位失败，GPS不可用", 0, 0, null);
        return new AMapLocation(0, "success", p[0], p[1], option.needAddress ? Places.nearest(p[0], p[1]) : null);
    }
}
