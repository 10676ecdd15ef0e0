/*
 * Sets up app-wide services when the process starts: image loading, network and log switches, push
 * messages with analytics, social sharing, the customer-service SDK, a crash handler and one more
 * SDK init. onCreate stores the instance in the static app field first. Several callbacks update
 * the same saved PassWordBean by reading it, setting one field and writing it back. The class also
 * holds a message listener and one shared window LayoutParams object for other code to fetch.
 */
package com.renlenor.xianji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;
import cn.tongdun.android.shell.inter.FMCallback;

import com.zaltetro.lib.interfaces.KFAPIs;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.listeners.IGetMessageListener;
import com.renlenor.xianji.utils.ChannelNameUitls;
import com.renlenor.xianji.utils.CrashHandler;
import com.moxie.client.manager.MoxieSDK;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import utils.LogUtil;
import utils.MySharedData;
import utils.OkhttpUtil;

public class HApplication extends MultiDexApplication {

    public static HApplication app;
    IGetMessageListener iGetMessageListener;
    /**
     * Public and static, so any code can read or replace this activity class; it starts as
     * MainActivity.
     */
    public static Class toIntentClass = MainActivity.class;
    /**
     * One instance exists per application, and getWindowParams returns that same object, so every
     * caller shares and changes it.
     */
    private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup calls below run, so HApplication.app is available from then on.
        app = this;
        initImageLoader(this.getApplicationContext());
        initNetwork();
        initMPush();
        initShare();
        initKeFu();
        cashException();
        initMoJie();
    }

    void initMoJie() {
        MoxieSDK.init(this);

    }

    private void cashException() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }

    /**
     * 初始化客服
     */
    private void initKeFu() {
        //关闭调试模式，关闭日志输出
        KFAPIs.DEBUG = false;

        //关闭IP服务器模式
        KFAPIs.enableIPServerMode(false,HApplication.this);

        //以匿名用户身份登录
        KFAPIs.visitorLogin(HApplication.this);
    }

    private void initShare() {

        UMShareAPI.get(this);
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_KEY, BuildConfig.WEIXIN_VALUE);
        PlatformConfig.setQQZone(BuildConfig.QQ_KEY, BuildConfig.QQ_VALUE);
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    void initTongDun() {
        try {
            String ENV_SANDBOX = FMAgent.ENV_SANDBOX;
            String ENV_PRODUCTION = FMAgent.ENV_PRODUCTION;
            FMAgent.initWithCallback(HApplication.app, ENV_PRODUCTION, new FMCallback() {
                @Override
                public void onEvent(String result) {
                    // A non-empty result from the SDK is saved into the stored PassWordBean with
                    // setTongDunID, keeping the bean's other fields.
                    if (!TextUtils.isEmpty(result)) {
                        PassWordBean passWordBean = new PassWordBean();
                        passWordBean = MySharedData.getAllDate(HApplication.app, passWordBean);
                        passWordBean.setTongDunID(result);
                        MySharedData.putAllDate(HApplication.app, passWordBean);
                        LogUtil.d("tongID=" + result, this.getClass());
                    }


                }
            });

        } catch (FMException e) {
            // Exceptions from initialisation are only printed, so startup continues whatever the
            // SDK throws.
            e.printStackTrace();

        } catch (Exception e) {
            // SDK 使用过程中的任何异常都被捕获，不会影响到App的正常使用
            e.printStackTrace();
        }

    }

    public IGetMessageListener getiGetMessageListener() {
        return iGetMessageListener;
    }

    public void setiGetMessageListener(IGetMessageListener iGetMessageListener) {
        this.iGetMessageListener = iGetMessageListener;
    }

    public void initMPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.e("result-successful---" + deviceToken, this.getClass());
                PassWordBean passWordBean = new PassWordBean();
                passWordBean = MySharedData.getAllDate(getApplicationContext(), passWordBean);
                passWordBean.setDeviceToken(deviceToken);
                MySharedData.putAllDate(getApplicationContext(), passWordBean);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("result-error--", s);
            }
        });
        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // The custom text is shown as a toast, then MessageListActivity opens;
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity here is the
                // application's, not an activity's.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, MessageListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Analytics debug mode follows the same LOG_DEBUG flag as the log switches, which this
        // build sets to false.
        MobclickAgent.setDebugMode(BuildConfig.LOG_DEBUG);
    }


    public void initNetwork() {
        //当前网络超时时间
        OkhttpUtil.setTimeOut(240);

        //是否开启所有log
        LogUtil.setAllStatus(BuildConfig.LOG_DEBUG);
        //是否开启单独开启log的控制
        LogUtil.setLog(BuildConfig.LOG_DEBUG);
        //网络数据访问打印log是否开启
        LogUtil.setUrlDateLog(BuildConfig.LOG_DEBUG);
        //访问的url地址是否开启log
        LogUtil.setUrlLog(BuildConfig.LOG_DEBUG);
        //全应用设置渠道判断
        OkhttpUtil.loginChannel = ChannelNameUitls.getChannelNameApplication(getApplicationContext(), "UMENG_CHANNEL");
        //渠道版本（可以用版本号）
        OkhttpUtil.jhVer = BuildConfig.VERSION_NAME;
    }

    public void initImageLoader(Context context) {
        // Failed loads and empty URIs show the app icon. RGB_565 takes 2 bytes per pixel instead
        // of 4 for ARGB_8888, halving the memory of decoded bitmaps.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.app_icon)//加载失败显示的图片
                .showImageForEmptyUri(R.drawable.app_icon)//url为空是显示的图片
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(null)
                .build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);

        // 线程优先级
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps only one decoded size per image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        config.discCacheFileNameGenerator(new Md5FileNameGenerator());// 将保存的时候的URI名称用MD5加密
        // 50 * 1024 * 1024 = 52,428,800 bytes of disc cache. LIFO makes the most recently
        // requested images load first.
        config.discCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);// 设置图片下载和显示的工作队列排序
        if (BuildConfig.LOG_DEBUG) {
            config.writeDebugLogs(); // Remove for release app
        }
        config.defaultDisplayImageOptions(options);
        ImageLoaderConfiguration configuration = config.build();
        // The image loader is a single shared instance, so this init has to happen before other
        // code displays images.
        ImageLoader.getInstance().init(configuration);
    }

    public WindowManager.LayoutParams getWindowParams(){
        return windowParams;
    }

}
