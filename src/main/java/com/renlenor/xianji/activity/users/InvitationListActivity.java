/*
 * Shows a paged, pull-to-refresh list of the people the stored user has invited. Once a full page
 * loads, it puts a gift button in a system overlay window. The presenter gets this activity as its
 * view and returns results through setDatas for a fresh page and addDatas for a further page. The
 * overlay is created only after the overlay permission check succeeds, is taken down in onPause
 * and onDestroy, and is rebuilt in onResume if one existed before. Tapping it hides it while the
 * invitation popup is open; it comes back once storage permission is granted after the popup
 * closes.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.HApplication;
import com.renlenor.xianji.MyView.FloatView;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.SharePersonsListAdapter;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.SharePersonsBean;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.mvp.presenter.SharePersonPresenter;
import com.renlenor.xianji.mvp.view.IInvitationListView;
import com.renlenor.xianji.utils.PhoneRoomWindowManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.MySharedData;
import utils.OkhttpUtil;

public class InvitationListActivity extends ParentActivity implements IInvitationListView {


    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.lv_listView)
    PullToRefreshListView lvListView;

    /**
     * Same object as this, kept so the anonymous listeners can pass the activity without
     * qualifying this.
     */
    InvitationListActivity mActivity;
    /**
     * Refilled from MySharedData before every request, so the user ID sent is always the one
     * currently stored.
     */
    PassWordBean passWordBean = new PassWordBean();
    SharePersonPresenter personPresenter;
    SharePersonsListAdapter mAdapter;
    /**
     * Page number, starting at 1 and sent as a string. Pull-down resets it to 1 and pull-up
     * increments it, so after two pull-ups it is 3.
     */
    int PAGE = 1;
    String PAGE_SIZE = "10";

    PopupWindowManager popupWindowManager;//邀请

    private WindowManager.LayoutParams windowManagerParams;
    FloatView floatView;//悬浮view
    WindowManager windowManager;

    private int REQUEST_WINDOW = 88;

    /**
     * Request code for the storage permission asked for after the invitation popup closes.
     */
    private int REQUEST_SAVE = 66;
    /**
     * Kept in a field so onActivityResult can fire the same success callback when the activity
     * gets a result back.
     */
    PhoneRoomWindowManager.OnWindowPermissionResultListener onWindowPermissionResultListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invatationlist);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.invitation_list));
        personPresenter = new SharePersonPresenter(mActivity, mActivity);
        popupWindowManager = new PopupWindowManager(mActivity);

        initUIData();
    }

    /**
     * 显示悬浮框
     */
    private void initWindowManager() {
        // On success the overlay is built only if none is showing. Repeated checks, after each
        // full page load and each resume, therefore do not add a second view.
        onWindowPermissionResultListener = new PhoneRoomWindowManager.OnWindowPermissionResultListener() {
            @Override
            public void onWindowPermissionSuccessful() {
                if (!isFolat) {
                    createFloatView(100);
                }
            }
        };
        PhoneRoomWindowManager.getIntenstance().isGetWindowPermission(getString(R.string.open_xuanfuqiu), mActivity, onWindowPermissionResultListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // floatView is non-null only after createFloatView has run once, so the overlay is rebuilt
        // on resume only if it existed before being removed.
        if (!isFolat) {
            if (floatView != null) {
                initWindowManager();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The overlay is attached to the window manager rather than this activity's layout, so it
        // has to be removed explicitly when the activity leaves the foreground.
        if (isFolat) {
            windowManager.removeView(floatView);
            isFolat = false;
        }
    }

    void initUIData() {
        showLoading();
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        // The first page is requested in NORMAL mode. Pull-down refresh uses the same mode, while
        // pull-up uses PULL_UP.
        personPresenter.getSharePersonsLists("" + PAGE, PAGE_SIZE, passWordBean.getUserID(), OkhttpUtil.GetUrlMode.NORMAL);

        // BOTH enables the pull-down and pull-up gestures, and the listener below handles each
        // one.
        lvListView.setMode(PullToRefreshBase.Mode.BOTH);


        lvListView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        PAGE = 1;
                        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
                        personPresenter.getSharePersonsLists("" + PAGE, PAGE_SIZE, passWordBean.getUserID(), OkhttpUtil.GetUrlMode.NORMAL);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        // The page advances before the request, for example from 1 to 2 on the
                        // first pull-up.
                        PAGE++;
                        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
                        personPresenter.getSharePersonsLists("" + PAGE, PAGE_SIZE, passWordBean.getUserID(), OkhttpUtil.GetUrlMode.PULL_UP);
                    }
                });
    }

    @OnClick({R.id.tv_back})
    public void onClick() {
        finish();
    }

    @Override
    public void setDatas(SharePersonsBean bean) {
        // Ends the refresh animation, then replaces the adapter so the list shows only the data
        // from this response.
        lvListView.onRefreshComplete();
        mAdapter = new SharePersonsListAdapter(mActivity, bean.getBody().getData());
        lvListView.setAdapter(mAdapter);

        // Every full load re-runs the overlay permission check. The isFolat guard in the callback
        // stops a second overlay from being added.
        initWindowManager();
    }

    @Override
    public void addDatas(SharePersonsBean bean) {
        lvListView.onRefreshComplete();
        // Appending needs an existing adapter, so a further page that arrives before any full page
        // is ignored.
        if (mAdapter != null) {
            mAdapter.addListViewNotifil(bean.getBody().getData());
        }
    }


    /**
     * True while floatView is attached to the window manager. It is checked before every
     * removeView and set again after every addView.
     */
    boolean isFolat = false;

    /**
     * Builds a new overlay view on each call, registers its touch and click handlers, and attaches
     * it with overlay window parameters. It is called only from the permission success callback.
     */
    protected void createFloatView(int imageResource) {
        floatView = new FloatView(mActivity);
        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Press and release set the same background. Returning false leaves the event
                // unconsumed, so the click listener still receives the tap.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setBackgroundResource(R.drawable.btn_gift);
                        break;

                    case MotionEvent.ACTION_UP:
                        view.setBackgroundResource(R.drawable.btn_gift);
                        break;
                }
                return false;
            }
        });
        floatView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is cleared before removal, so onPause or onDestroy will not remove the
                // view again while the popup is showing.
                isFolat = false;
                windowManager.removeView(floatView);

                popupWindowManager.showInvatePhoto(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The overlay is re-added only from this grant callback, so it stays
                        // hidden unless storage permission is granted.
                        permissionManager.requestPermission(REQUEST_SAVE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallBack() {
                            @Override
                            public void onPermissionSuccessful(int requestCode) {
                                if (!isFolat) {
                                    isFolat = true;
                                    windowManager.addView(floatView, windowManagerParams);
                                }
                            }
                        });
                    }
                });
            }
        });
        floatView.setImageResource(R.drawable.btn_gift);
        windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int w = windowManager.getDefaultDisplay().getWidth();
        int h = windowManager.getDefaultDisplay().getHeight();
        // The params object comes from the application object and is then overwritten field by
        // field.
        windowManagerParams = ((HApplication) (mActivity.getApplicationContext())).getWindowParams();
        // The system alert type floats the view above other windows. NOT_FOCUSABLE and
        // NOT_TOUCH_MODAL leave key input, and touches outside the view, to the windows beneath.
        windowManagerParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        windowManagerParams.format = PixelFormat.RGBA_8888;
        windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
        // With LEFT|TOP gravity these are offsets from the top-left corner. On a 1080x1920 display
        // x is 1080 and y is 960, which places the button at the right edge, halfway down.
        windowManagerParams.x = w;
        windowManagerParams.y = h / 2;
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(floatView, windowManagerParams);
        isFolat = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFolat) {
            windowManager.removeView(floatView);
            isFolat = false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request code, the overlay permission is checked again on return. If it is
        // granted, the stored callback builds the overlay; otherwise a toast says the
        // floating-window permission is not enabled.
        if (PhoneRoomWindowManager.getIntenstance().checkPermission(mActivity)) {
            if (onWindowPermissionResultListener != null)
                onWindowPermissionResultListener.onWindowPermissionSuccessful();
        } else {
            makeToast("悬浮框权限未开启");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
