// Stands in for AMap's GeocodeSearch: reverse geocoding answered from the stand-in place list (nearest place).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * The nearest place is worked out at once on the calling thread, and only the delivery is
     * posted to the main thread; AMap instead does the lookup over the network in the background.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query.point;
        Places near = Places.nearest(p.getLatitude(), p.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(near == null ? new RegeocodeAddress(null, false)
                : new RegeocodeAddress(near, Places.distance(p.getLatitude(), p.getLongitude(), near.lat, near.lng) <= query.radius));
        final int code = near == null ? 1900 : 1000;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, code);
            }
        });
    }
}
