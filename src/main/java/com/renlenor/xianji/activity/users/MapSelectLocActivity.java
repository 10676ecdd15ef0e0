/*
 * Lets the user pick a place on a map and returns it as a GetMapInfoBean under the LOCATION extra.
 * Once location permission is granted, getMapCenter measures the screen pixel where the marker
 * sits. initMap then starts a LocationListener whose fix centers the camera, and initLocation pins
 * a marker at that pixel and runs a reverse geocode plus a nearby POI search each time the camera
 * stops. mapInfoBean holds the current selection and poiItemsLists the latest POI results; the
 * confirm button, the popup list and the keyboard listener all read them. A place is returned
 * either by confirming the current center or by tapping a list entry in onItemClick.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.GetMapInfoBean;
import com.renlenor.xianji.listeners.ILocationResultListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.KeyboardChangeListener;
import com.renlenor.xianji.listeners.LocationListener;
import com.renlenor.xianji.utils.LocalUtils;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.util.ArrayList;

import utils.LogUtil;

/**
 * 手动选择地址
 */
public class MapSelectLocActivity extends ParentActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_showPoints)
    ImageView ivShowPoints;
    PopupWindowManager popupWindowManager;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Request code for the location permission request, matched again in onActivityResult.
     */
    private int REQUEST_MAP = 10;
    AMap aMap;
    MyLocationStyle myLocationStyle;
    MapSelectLocActivity mActivity;
    ArrayList<PoiItem> poiItemsLists;
    LocationListener locationListener;
    GetMapInfoBean mapInfoBean;
    /**
     * Stays 0 until the first nearby POI search returns; that callback recenters the camera once
     * and sets it to 1, so later camera stops are not snapped back.
     */
    private int firstTag = 0;
    /**
     * Intent extra key under which the chosen bean is returned; callers must read the result with
     * the same key.
     */
    public static String LOCATION = "location";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_select);
        ButterKnife.bind(this);
        mActivity = this;
        // ButterKnife.bind has to run before this, because mMapView is null until binding fills
        // it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        popupWindowManager = new PopupWindowManager(mActivity);
        // The MapView needs onCreate with the saved state before it draws; onResume, onPause and
        // onDestroy are forwarded below to keep its lifecycle in step with the activity.
        mMapView.onCreate(savedInstanceState);
        setHeadName(tvHeadName, "地图");
        // All map setup waits for the permission callback; getMapCenter registers its layout
        // listener first because initLocation later reads the pixel center it writes.
        permissionManager.requestPermission(REQUEST_MAP, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                getMapCenter();
                initMap();
                rlSearch.bringToFront();
                onKeyBordChangeListener();
            }
        });
        // The loading indicator stays up until the location listener reports success or error, or
        // a search callback hides it.
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On API 23 and above, the same setup as the permission callback runs once the permission
        // is found granted; otherwise a toast says it is off.
        if (requestCode == REQUEST_MAP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    getMapCenter();
                    initMap();
                    rlSearch.bringToFront();
                    onKeyBordChangeListener();
                } else {
                    makeToast("获取定位权限未打开");
                }
            }

        } else if (requestCode == LocationListener.REQUEST_GPS) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps) {
                if (locationListener != null) {
                    locationListener.startLocationListerner();
                }
            } else {
                //gps未打开，停止定位
                if (locationListener != null) {
                    locationListener.stopLocationListener();
                }
            }
        }

    }

    private void initMap() {
        // The success callback enables the location dot, shows the fix address, stores the bean as
        // the default selection, zooms to 18 and centers on the fix, and only then adds the marker
        // through initLocation.
        locationListener = new LocationListener(mActivity, new ILocationResultListener() {
            @Override
            public void onSuccessful(GetMapInfoBean bean) {
                hideLoading();
                myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                myLocationStyle.myLocationType(0);
                aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
                aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                tvLocation.setEnabled(true);
                tvLocation.setText(bean.getAddress());
                mapInfoBean = bean;
                CameraUpdate mCameraUpdate = CameraUpdateFactory
                        .changeLatLng(new LatLng(bean.getLatitude(), bean.getLongitude()));
                // Zoom is applied first, then the center; both are instant moveCamera calls, not
                // animations.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                aMap.moveCamera(mCameraUpdate);// 调整地图中点
                LogUtil.e("LocationListener-successful", getClass());
                // Every call of onSuccessful adds a new marker and replaces the map click and
                // camera listeners with ones bound to that marker.
                initLocation(bean.getLatitude(), bean.getLongitude());
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });

        // 触摸搜索框时关闭地点列表弹窗
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindowManager.closeMapPopuwindow();
                // Returning false lets the touch still reach the EditText, so it takes focus and
                // opens the keyboard.
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        popupWindowManager.closeMapPopuwindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //初始化定位图标
    void initLocation(double latitude, double longitude) {
        // The marker is pinned to the screen pixel in mapsMaritx rather than to a coordinate, so
        // the map slides under it; whatever point ends up under it is what gets geocoded.
        LogUtil.e("定位坐标latitude=" + latitude + "-longitude=" + longitude, getClass());
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        final Marker marker = aMap.addMarker(markerOptions);
        // setPositionByPixels places the marker by screen coordinates, so camera moves do not
        // carry it away.
        marker.setPositionByPixels(mapsMaritx[0], mapsMaritx[1]);//地图中心坐标
        // Tapping the map animates the camera to the tapped point, which ends in
        // onCameraChangeFinish and so triggers a new lookup.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 改变地图中点
                CameraUpdate mCameraUpdate = CameraUpdateFactory
                        .changeLatLng(latLng);
                aMap.animateCamera(mCameraUpdate);

            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // While the camera moves, the marker is drawn 30 pixels higher;
                // onCameraChangeFinish drops it back to the center pixel.
                marker.setPositionByPixels(mapsMaritx[0], mapsMaritx[1] - 30);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each camera stop starts two independent async requests: a reverse geocode that
                // updates tvLocation and mapInfoBean, and a nearby POI search. Only the POI
                // callback calls hideLoading.
                showLoading();
                marker.setPositionByPixels(mapsMaritx[0], mapsMaritx[1]);
                LogUtil.e("cameraPosition=" + cameraPosition.target.latitude + "--" + cameraPosition.target.longitude, getClass());
                toBeAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);

                // An empty keyword, type and city, bounded by a radius of 200 around the new
                // center, asks for any POI near it; at most 20 items come back in one page.
                PoiSearch.Query query = new PoiSearch.Query("", "", "");
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                PoiSearch poiSearch = new PoiSearch(mActivity, query);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200));
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        hideLoading();
                        // On the first result only, the camera is forced back onto mapInfoBean at
                        // zoom 18. This runs before the result code is checked, so it happens even
                        // when the search fails.
                        if (firstTag == 0) {
                            CameraUpdate mCameraUpdate = CameraUpdateFactory
                                    .changeLatLng(new LatLng(mapInfoBean.getLatitude(), mapInfoBean.getLongitude()));
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                            aMap.moveCamera(mCameraUpdate);// 调整地图中点
                            firstTag = 1;
                        }

                        LogUtil.e("PoiResult" + i, getClass());
                        // Only result code 1000 replaces poiItemsLists and shows the popup; other
                        // codes leave the previous list in place.
                        if (i == 1000) {
                            ArrayList<PoiItem> poiItems = poiResult.getPois();
                            poiItemsLists = poiItems;
                            popupWindowManager.showPointList(poiItems, mActivity);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {
                        LogUtil.e("PoiItem" + i, getClass());
                    }
                });
                poiSearch.searchPOIAsyn();
            }
        });
    }

    /**
     * 把坐标转换成地理位置
     *
     * @param latitude
     * @param longitude
     */
    private void toBeAddress(final double latitude, final double longitude) {
        // Reverse geocodes the point asynchronously. On code 1000 it shows the formatted address
        // and replaces mapInfoBean with a bean built from the result plus the given coordinates.
        // On any other code it disables tvLocation and shows a fetching message, and mapInfoBean
        // keeps its earlier value.
        GeocodeSearch geocodeSearch = new GeocodeSearch(mActivity);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.e("formatAddress", "rCode:" + i);
                if (i == 1000) {
                    String geoAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    RegeocodeAddress geoAddressInfo = regeocodeResult.getRegeocodeAddress();
                    Log.e("result=", regeocodeResult.toString());
                    Log.e("formatAddress", "formatAddress:" + geoAddress);
                    tvLocation.setEnabled(true);
                    tvLocation.setText(geoAddress);
                    //保存地图信息
                    GetMapInfoBean bean = new GetMapInfoBean();
                    bean.setAddress(geoAddressInfo.getFormatAddress());
                    bean.setTitle(geoAddressInfo.getFormatAddress());
                    bean.setAdCode(geoAddressInfo.getAdCode());
                    bean.setCity(geoAddressInfo.getCity());
                    bean.setCityCode(geoAddressInfo.getCityCode());
                    bean.setCountry(geoAddressInfo.getCity());
                    bean.setDistrict(geoAddressInfo.getDistrict());
                    // The coordinates come from the captured parameters, not from the result, so
                    // the saved bean matches the camera target exactly.
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);
                    bean.setProvince(geoAddressInfo.getProvince());
                    // String concatenation stores the street number object's toString text, or
                    // "null" when there is none.
                    bean.setStreet(geoAddressInfo.getStreetNumber() + "");
                    mapInfoBean = bean;
                } else {
                    tvLocation.setEnabled(false);
                    tvLocation.setText("正在获取信息...");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // 100 is the search radius of the query, and GeocodeSearch.AMAP marks the point as being
        // in the AMap coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * ButterKnife routes clicks on the four listed views here through the binding class.
     */
    @OnClick({R.id.tv_back, R.id.tv_head_right, R.id.iv_showPoints, R.id.tv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_head_right) {
            // Confirming returns whichever bean is current: the location fix or the last
            // successful reverse geocode. Before any fix has arrived, a toast is shown instead.
            if (mapInfoBean != null) {
                //用户点击定位位置
                //返回手动选择的地址
                Intent intent = new Intent();
                intent.putExtra(LOCATION, mapInfoBean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                makeToast(getResources().getString(R.string.is_location));
            }
        } else if (id == R.id.iv_showPoints) {
            if (poiItemsLists != null) {
                popupWindowManager.showPointList(poiItemsLists, MapSelectLocActivity.this);
            }
        } else if (id == R.id.tv_search) {
            showLoading();
            // Resets the one-time city retry so each new keyword search may fall back once to the
            // suggested cities.
            isCitySearch = false;
            searchPoi("");
        }
    }

    /**
     * Screen pixel (x, y) where the marker is pinned; it holds {0, 0} until the layout listener in
     * getMapCenter has run.
     */
    int[] mapsMaritx = new int[2];

    private void getMapCenter() {
        ViewTreeObserver tvObserver = tvLocation.getViewTreeObserver();
        // The listener is never removed, so the center is recomputed on every layout pass of the
        // tree.
        tvObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WindowManager wm = mActivity.getWindowManager();
                int widthWindow = wm.getDefaultDisplay().getWidth();//获取手机屏幕的宽度
                int heightWindow = wm.getDefaultDisplay().getHeight();//获取手机屏幕的高度
                int headHight = rlHead.getMeasuredHeight();
                int textHight = tvLocation.getMeasuredHeight();
                // y is half of the height left after the status bar, header and location text. For
                // example, a 1920 screen with a 144 header, 120 text and a 72 status bar gives
                // (1920 - 144 - 120 - 72) / 2 = 792.
                int mapHeight = (heightWindow - headHight - textHight - LocalUtils.getStatusHeight(mActivity)) / 2;
                LogUtil.e("mapHeight=" + mapHeight + "heightWindow=" + heightWindow + "headHight=" + headHight + "textHight=" + textHight, getClass());

                // x is half the screen width whichever branch is taken, e.g. 540 on a 1080-wide
                // screen.
                mapsMaritx[0] = mapHeight > heightWindow / 2 ? widthWindow / 2 : widthWindow / 2;
                mapsMaritx[1] = mapHeight;
                LogUtil.e("mapsMaritx=" + mapsMaritx[0] + "-" + mapsMaritx[1], getClass());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a list entry closes the popup, builds a bean from that PoiItem (snippet as the
        // address, title kept) and returns it at once with RESULT_OK, bypassing the confirm
        // button.
        popupWindowManager.closeMapPopuwindow();
        // The cast needs the popup's adapter to hold PoiItem objects.
        PoiItem item = (PoiItem) parent.getAdapter().getItem(position);
        GetMapInfoBean bean = new GetMapInfoBean();
        bean.setTitle(item.getTitle());
        bean.setAddress(item.getSnippet());
        bean.setAdCode(item.getAdCode());
        bean.setCity(item.getCityName());
        bean.setCityCode(item.getCityCode());
        bean.setCountry(item.getAdName());
        bean.setDistrict(item.getAdName());
        bean.setLatitude(item.getLatLonPoint().getLatitude());
        bean.setLongitude(item.getLatLonPoint().getLongitude());
        bean.setProvince(item.getProvinceName());
        bean.setStreet(item.getAdName() + "");
        mapInfoBean = bean;
        //返回手动选择的地址
        Intent intent = new Intent();
        intent.putExtra(LOCATION, mapInfoBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Set once a keyword search has retried with the suggested cities, so an empty second result
     * shows a toast instead of retrying again.
     */
    boolean isCitySearch = false;

    /**
     * Hides the POI popup while the soft keyboard is open, and shows the last list again when the
     * keyboard closes, if there is one.
     */
    void onKeyBordChangeListener() {
        new KeyboardChangeListener(this).setKeyBoardListener(
                new KeyboardChangeListener.KeyBoardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                        LogUtil.e("isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]", getClass());
                        if (isShow) {
                            popupWindowManager.closeMapPopuwindow();
                        } else {
                            if (poiItemsLists != null) {
                                popupWindowManager.showPointList(poiItemsLists, mActivity);
                            }
                        }

                    }
                });
    }

    /**
     * 关键词搜索地址
     */
    public void searchPoi(String city) {
        // The keyword comes from the edit text with no type; city is empty on the first try and
        // the first suggested city's name on the retry.
        PoiSearch.Query query = new PoiSearch.Query(edtSearch.getText().toString(), "", city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                hideLoading();
                LogUtil.e("PoiResult=" + poiResult + "-code-i=" + i, getClass());
                if (i == 1000) {
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    poiItemsLists = poiItems;
                    String s = "";
                    for (PoiItem poi : poiItems) {
                        s = s + poi.toString();
                    }
                    LogUtil.e("poitBean=" + s, getClass());
                    // This overload of showPointList also receives rlSearch, unlike the
                    // nearby-list calls.
                    popupWindowManager.showPointList(poiItemsLists, mActivity, rlSearch);

                    // An empty first result retries once with the first suggested city's name as
                    // the city. The flag is set after the call, but the search is asynchronous, so
                    // the retry's callback already sees it as true. A second empty result then
                    // falls to the toast.
                    if (poiItems.size() == 0 && !isCitySearch && poiResult.getSearchSuggestionCitys() != null && !poiResult.getSearchSuggestionCitys().isEmpty()) {
                        searchPoi(poiResult.getSearchSuggestionCitys().get(0).getCityName());
                        isCitySearch = true;
                    } else if (poiItems.size() == 0) {
                        makeToast("未搜索到数据，请在搜索关键字前面加上城市地区或修改关键字重新尝试一下");
                    }

                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                LogUtil.e("PoiItem" + i, getClass());
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
