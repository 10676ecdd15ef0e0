/*
 * Wraps the AMap location client to get one address-bearing fix and report it to an
 * ILocationResultListener. The constructor creates the popup helper and then calls initLocation,
 * which builds the listener, the client and a high-accuracy one-shot option that asks for an
 * address, and starts locating at once. A result with error code 0 is copied into a
 * GetMapInfoBean, passed to onSuccessful, and the client is stopped. Any other code is logged and
 * reported through onError, and code 13 also offers a popup that opens the system location
 * settings. The start and stop methods let a caller ask for another fix or cancel one.
 */
package com.renlenor.xianji.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.renlenor.xianji.bean.GetMapInfoBean;
import com.renlenor.xianji.utils.PopupWindowManager;

public class LocationListener {
    Context context;
    public AMapLocationListener mLocationListener;
    PopupWindowManager popuWim;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    ILocationResultListener ilolistern;
    /**
     * Request code used when opening location settings; the host Activity receives it in
     * onActivityResult.
     */
    public static int REQUEST_GPS = 10;

    /**
     * Creating this object starts locating right away through initLocation, so ilolistern must be
     * ready to receive callbacks.
     */
    public LocationListener(Context context, ILocationResultListener ilolistern) {
        this.context = context;
        this.ilolistern = ilolistern;
        popuWim = new PopupWindowManager(context);
        initLocation();
    }


    public void stopLocationListener() {
        mLocationClient.stopLocation();
    }

    /**
     * Because the option asks for a single fix, each call here yields at most one result and one
     * callback.
     */
    public void startLocationListerner() {
        mLocationClient.startLocation();
    }

    /**
     * 初始化定位
     */
    void initLocation() {
        // 异步获取定位结果
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null result triggers neither callback.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        GetMapInfoBean getMapInfoBean = new GetMapInfoBean();
                        getMapInfoBean.setAddress(amapLocation.getAddress());
                        // The title is filled with the same address string, since the fix carries
                        // no separate place name.
                        getMapInfoBean.setTitle(amapLocation.getAddress());
                        getMapInfoBean.setAdCode(amapLocation.getAdCode());
                        getMapInfoBean.setCity(amapLocation.getCity());
                        getMapInfoBean.setCityCode(amapLocation.getCityCode());
                        getMapInfoBean.setCountry(amapLocation.getCountry());
                        getMapInfoBean.setDistrict(amapLocation.getDistrict());
                        getMapInfoBean.setLatitude(amapLocation.getLatitude());
                        getMapInfoBean.setLongitude(amapLocation.getLongitude());
                        getMapInfoBean.setProvince(amapLocation.getProvince());
                        getMapInfoBean.setStreet(amapLocation.getStreet());
                        ilolistern.onSuccessful(getMapInfoBean);
                        // Stops the client after the first successful fix.
                        mLocationClient.stopLocation();
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        // onError is called for every nonzero code, before and apart from the
                        // settings popup for code 13.
                        ilolistern.onError();
                        if (amapLocation.getErrorCode() == 13) {
                            // 这个code说明没开启 gps 开关
                            popuWim.showIsOpenPremissWindow(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent gpsIntent = new Intent(
                                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    ((Activity) context).startActivityForResult(gpsIntent, REQUEST_GPS);
                                    mLocationClient.stopLocation();
                                }
                            }, "");
                        }
                    }
                }
            }
        };
        // 初始化定位客户端
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //不等待最新的定位结果
        mLocationOption.setOnceLocationLatest(false);
        // 设置返回的定位结果 是否 需要地址信息描述
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
}
