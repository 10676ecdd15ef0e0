// Stands in for AMap's AMap: keeps the camera, the markers and the listeners, and reports camera changes after each move.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10); // AMap's default view
    private OnMapClickListener clickListener;
    private OnCameraChangeListener cameraListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    /**
     * Runs once per move and calls onCameraChange and onCameraChangeFinish back to back with the
     * final camera, while AMap calls onCameraChange repeatedly as the camera moves.
     */
    private final Runnable reportCamera = new Runnable() {
        @Override
        public void run() {
            if (cameraListener != null) {
                cameraListener.onCameraChange(camera);
                cameraListener.onCameraChangeFinish(camera);
            }
        }
    };

    AMap(View view) { this.view = view; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) { move(update, 0); }

    /** Like moveCamera, the change being reported once the (250 ms) animation is over. */
    public void animateCamera(CameraUpdate update) { move(update, 250); }

    private void move(CameraUpdate update, long ms) {
        camera = update.apply(camera);
        handler.removeCallbacks(reportCamera);
        handler.postDelayed(reportCamera, ms);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    /**
     * In this stub the flag is only stored and no location dot is drawn, unlike AMap, which shows
     * and tracks the device position when it is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setOnMapClickListener(OnMapClickListener listener) { clickListener = listener; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    void clear() {
        markers.clear();
        clickListener = null;
        cameraListener = null;
        handler.removeCallbacks(reportCamera);
    }

    /** A tap at view pixel (x, y): the point there, by the Web Mercator projection at the current zoom. */
    void click(float x, float y) {
        if (clickListener == null) return;
        double size = 256 * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double cx = (camera.target.longitude + 180) / 360 * size + x - view.getWidth() / 2.0;
        double cy = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + y - view.getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy / size))));
        clickListener.onMapClick(new LatLng(lat, cx / size * 360 - 180));
    }
}
