/*
 * Drives the home screen: it loads index data (phone models, images and memory options) through
 * IndexFragmentPresenter and lets the user pick a model and a memory size from popup lists. The
 * continue button and the message icon both go through ApplicationStateManager.isAuthorized first,
 * and the user status then chooses where the continue button leads. The fields phoneName,
 * phoneType and phoneId are shared state: getIndexDatas fills them, the popup pickers change them,
 * and onClick and commitApp read them. When a stored token exists, authorization runs before the
 * data load; without one, the data is loaded directly.
 */
package com.renlenor.xianji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IndexDatasBeans;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.listeners.OnPopuWindowDissmissListener;
import com.renlenor.xianji.mvp.Impl.SubmitappImpl;
import com.renlenor.xianji.mvp.iBiz.ISubmitappBiz;
import com.renlenor.xianji.mvp.presenter.IndexFragmentPresenter;
import com.renlenor.xianji.mvp.view.IIndexFragmentView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.NotificationUtils;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.MySharedData;

/**
 * Serves as the presenter's view callback (IIndexFragmentView) and as the listener for new-message
 * counts pushed by MainActivity.
 */
public class IndexFragment extends ParentFragment implements IIndexFragmentView, IGetNewMsgListener {
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.tv_index_right)
    TextView tvIndexRight;
    @BindView(R.id.tv_sms_tips)
    TextView tvSmsTips;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.iv_index_phone_img)
    ImageView ivIndexPhoneImg;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_phone_memory_size)
    TextView tvPhoneMemorySize;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    IndexFragmentPresenter presenter;
    UserBean userBeans;
    IndexDatasBeans indexDatasBeans;
    PopupWindowManager mPopuWindow;
    /**
     * Holds the memory options of the selected model. It stays null until index data or a model
     * pick sets it, and while it is null the memory picker does not open.
     */
    List<String> memoryList;
    /**
     * Reloaded from shared preferences before each use, so the token and user ID match the latest
     * stored login.
     */
    PassWordBean passWordBean = new PassWordBean();
    ISubmitappBiz iSubmitappBiz;
    /**
     * Holds the selection sent on continue: phoneName is a model string, phoneType a memory string
     * from that model's list, and phoneId that model's dict id as text. All three stay empty until
     * index data arrives.
     */
    String phoneName = "";
    String phoneType = "";
    String phoneId = "";
    /**
     * One-shot guards: the head popup and the notification prompt appear at most once per fragment
     * instance, not on every reload.
     */
    boolean isShowIndexHead = false;
    boolean isShowNotification = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.bind(this, view);
        mPopuWindow = new PopupWindowManager(getActivity());
        presenter = new IndexFragmentPresenter(getActivity(), this);
        // Whichever load callback finishes first hides this loading indicator.
        showLoading();
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        iSubmitappBiz = new SubmitappImpl();
        // A non-empty stored token means the user is logged in, so it authorizes, then loads data
        // and refreshes the message count. Without a token it loads the index data straight away.
        if (!passWordBean.getToken().isEmpty()) {
            getIndexData();
            ((MainActivity) getActivity()).getNewsMsgs();
        } else {
            resetUI();
            presenter.getIndexDatas();
        }
        initUI();
        return view;
    }

    private void initUI() {
        tvPhoneName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until index data has arrived, because indexDatasBeans is still null
                // then.
                if (indexDatasBeans != null) {
                    showPhoneName(indexDatasBeans.getBody().getPhones());
                }
            }
        });
        tvPhoneMemorySize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memoryList != null) {
                    showPhoneMemorySize(memoryList);
                }
            }
        });
    }

    /**
     * Shared by the continue button and the message icon. Both act only after authorization
     * succeeds, and loading is hidden in every branch or on error.
     */
    @OnClick({R.id.btn_continue, R.id.rl_right})
    public void onClick(final View view) {
        showLoading();
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                // The callback can arrive after the fragment is detached; this check keeps the
                // MainActivity casts below from running on a null activity.
                if (getActivity() == null) return;
                switch (view.getId()) {
                    case R.id.btn_continue:
                        hideLoading();
                        // The user status picks the route. "0" goes to detection with the current
                        // selection, "8" submits the app first, "2" compares dates, and any other
                        // value opens the second tab with the user bean.
                        if (bean.getBody().getUserStat().equals("0")) {
                            ((MainActivity) getActivity()).goIntelligentDetectionFragment(phoneName, phoneType, phoneId);
                        } else if (bean.getBody().getUserStat().equals("8")) {
                            showLoading();
                            commitApp();
                        } else if (bean.getBody().getUserStat().equals("2")) {
                            // Both dates are parsed to day precision. The same day gives a diff of
                            // 0 and leads to detection, while a current day before the reject day
                            // gives a negative diff and opens the second tab instead.
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
                            Date nowDate = null;
                            Date exitTime = null;
                            try {
                                nowDate = sd.parse(bean.getBody().getCurrentTime());
                                exitTime = sd.parse(bean.getBody().getRejectTime());
                                long diff = nowDate.getTime() - exitTime.getTime();
                                if (diff >= 0) {
                                    ((MainActivity) getActivity()).goIntelligentDetectionFragment(phoneName, phoneType, phoneId);
                                } else {
                                    ((MainActivity) getActivity()).toOpenTwoTabFragment(bean);
                                }
                            } catch (ParseException e) {
                                // An unparseable date falls back to detection rather than leaving
                                // the button without effect.
                                e.printStackTrace();
                                ((MainActivity) getActivity()).goIntelligentDetectionFragment(phoneName, phoneType, phoneId);
                            }
                        } else {
                            ((MainActivity) getActivity()).toOpenTwoTabFragment(bean);
                        }
                        break;
                    case R.id.rl_right:
                        hideLoading();
                        // Request code REQUEST_MSG lets onActivityResult refresh the unread count
                        // when the message list closes.
                        startActivityForResult(new Intent(getActivity(), MessageListActivity.class), MainActivity.REQUEST_MSG);
                        break;
                }
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }


    /**
     * Submits the selected phone id and memory with the stored user ID. Preferences are re-read
     * first so the user ID is current.
     */
    private void commitApp() {
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        iSubmitappBiz.submitApp(getActivity(), new INetWorkCallBack() {
            @Override
            public void noNetWork() {
                hideLoading();
            }

            @Override
            public <T> void onSuccess(T bs, Class cls) {
                hideLoading();
            }

            @Override
            public void onError(int code, String failure, Class cls, String error) {
                hideLoading();
                // Inside onError, code 200 opens the user-info screen tagged with source index
                // "1"; any other code only shows the failure text.
                if (code == 200) {
                    Intent intent = new Intent(getActivity(), MyUserInfoActivity.class);
                    intent.putExtra(MyUserInfoActivity.SOURCE_INDEX, "1");
                    getActivity().startActivity(intent);
                } else {
                    showToast(failure);
                }
            }
        }, passWordBean.getUserID(), "", phoneId, phoneType);
    }


    /**
     * Opens the same user-info screen, with the same source tag, as the code-200 path in
     * commitApp.
     */
    @Override
    public void onSubmitAppSuccessful() {
        Intent intent = new Intent(getActivity(), MyUserInfoActivity.class);
        intent.putExtra(MyUserInfoActivity.SOURCE_INDEX, "1");
        startActivity(intent);
    }

    /**
     * Stores the response and fills the picker. It uses the image, model and memory the server
     * chose, and each empty one falls back to the first phone in the list (and that phone's first
     * memory).
     */
    @Override
    public void getIndexDatas(IndexDatasBeans beans) {
        // Ends a pull-down refresh that started this load, so the spinner stops.
        if (pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        indexDatasBeans = beans;
        try {
            String url = beans.getBody().getPhoneImg();
            if (url.isEmpty()) {
                url = beans.getBody().getPhones().get(0).getIphoneImg();
            }
            Glide.with(getActivity()).load(url).into(ivIndexPhoneImg);
            phoneName = beans.getBody().getPhone();
            if (phoneName.isEmpty()) {
                phoneName = beans.getBody().getPhones().get(0).getPhoneModel();
            }
            tvPhoneName.setText(phoneName);
            phoneType = beans.getBody().getMemory();
            if (phoneType.isEmpty()) {
                phoneType = beans.getBody().getPhones().get(0).getMemoryList().get(0);
            }
            tvPhoneMemorySize.setText(phoneType);
            // Looks up the shown model to take its memory list and dict id. phoneId becomes that
            // id as text, so an id of 12 becomes "12".
            if (!phoneName.isEmpty()) {
                memoryList = getMemoryList(beans.getBody().getPhones(), phoneName).getMemoryList();
                phoneId = getMemoryList(beans.getBody().getPhones(), phoneName).getDictId() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showNotification();
        hideLoading();
    }


    /**
     * Wraps each memory string as a list item value. A pick updates only phoneType and its label;
     * model and phoneId stay as they were.
     */
    private void showPhoneMemorySize(List<String> memoryList) {
        List<ChooseSelectBean.BodyBean> chooseSelectBeans = new ArrayList<>();
        ChooseSelectBean.BodyBean selectBean;
        for (String memory : memoryList) {
            selectBean = new ChooseSelectBean.BodyBean();
            selectBean.setValue(memory);
            chooseSelectBeans.add(selectBean);
        }
        mPopuWindow.showChooeseList(chooseSelectBeans, new OnPopuWindowDissmissListener() {
            @Override
            public void onDissmiss() {

            }

            @Override
            public void onChooese(ChooseSelectBean.BodyBean bean) {
                tvPhoneMemorySize.setText(bean.getValue());
                phoneType = bean.getValue();
            }

            @Override
            public void onItemSelect(int position, String s) {

            }

            @Override
            public void onCancal() {

            }
        });
    }

    /**
     * Each item carries the model as its value and the image URL as its key, so a pick can reload
     * the image without another lookup.
     */
    private void showPhoneName(final List<IndexDatasBeans.BodyBean.PhonesBean> phoneBeans) {
        List<ChooseSelectBean.BodyBean> chooseSelectBeans = new ArrayList<>();
        ChooseSelectBean.BodyBean selectBean;
        for (IndexDatasBeans.BodyBean.PhonesBean phones : phoneBeans) {
            selectBean = new ChooseSelectBean.BodyBean();
            selectBean.setValue(phones.getPhoneModel());
            selectBean.setKey(phones.getIphoneImg());
            chooseSelectBeans.add(selectBean);
        }
        mPopuWindow.showChooeseList(chooseSelectBeans, new OnPopuWindowDissmissListener() {
            @Override
            public void onDissmiss() {

            }

            @Override
            public void onChooese(ChooseSelectBean.BodyBean bean) {
                tvPhoneName.setText(bean.getValue());
                Glide.with(getActivity()).load(bean.getKey()).into(ivIndexPhoneImg);
                // Choosing a model resets memory to that model's first option when it has any. An
                // empty list leaves the previous phoneType and label in place.
                phoneName = bean.getValue();
                memoryList = getMemoryList(phoneBeans, phoneName).getMemoryList();
                phoneId = getMemoryList(phoneBeans, phoneName).getDictId() + "";
                if (memoryList.size() > 0) {
                    tvPhoneMemorySize.setText(memoryList.get(0));
                    phoneType = memoryList.get(0);
                }
            }

            @Override
            public void onItemSelect(int position, String s) {

            }

            @Override
            public void onCancal() {

            }
        });
    }


    /**
     * Runs a linear search for an exact model string and returns the first match, or null when no
     * model equals str.
     */
    private IndexDatasBeans.BodyBean.PhonesBean getMemoryList(List<IndexDatasBeans.BodyBean.PhonesBean> phoneBeans, String str) {
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (str.equals(phoneBeans.get(i).getPhoneModel())) {
                return phoneBeans.get(i);
            }
        }
        return null;
    }


    /**
     * Shows the head popup with the picture, title, content, link and id. isShowIndexHead limits
     * it to the first call.
     */
    @Override
    public void getHeadStr(IndexHeadBean indexHeadBean) {
        if (!isShowIndexHead) {
            mPopuWindow.showActivityPopuwindow(indexHeadBean.getPicUrl(), indexHeadBean.getTitle(),
                    indexHeadBean.getContent(), indexHeadBean.getUrl(), indexHeadBean.getId() + "", null);
            isShowIndexHead = true;
        }
    }

    /**
     * The flag is set even when notifications are already enabled, so the check runs at most once
     * per instance.
     */
    void showNotification() {
        if (!isShowNotification) {
            if (!NotificationUtils.isNotificationEnabled(getActivity())) {
                mPopuWindow.showIsOpenPremissWindow(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NotificationUtils.toSetting(getActivity());
                    }
                }, getActivity().getResources().getString(R.string.open_notification));
            }
            isShowNotification = true;
        }
    }

    /**
     * Reloads each time the fragment becomes visible, using the same token branch as onCreateView.
     * Pull-down refresh also calls it directly with false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.e("IndexFragment-hidden=" + hidden, this.getClass());
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        if (!hidden) {
            if (!passWordBean.getToken().isEmpty()) {
                showLoading();
                getIndexData();
                ((MainActivity) getActivity()).getNewsMsgs();
            } else {
                resetUI();
                presenter.getIndexDatas();
            }
        }
    }

    public void resetUI() {

    }

    public void setUIState() {

    }

    /**
     * Authorizes, stores the user bean, then asks the presenter for index data. On error it only
     * ends loading and any refresh in progress.
     */
    private void getIndexData() {
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                userBeans = bean;
                hideLoading();
                if (bean.getBody().getUserStat().equals("0")) {
                    resetUI();
                } else {
                    setUIState();
                }
                presenter.getIndexDatas();
            }

            @Override
            public void onError() {
                hideLoading();
                // The null check covers a callback that arrives after the bindings have set
                // pullRefresh to null.
                if (pullRefresh != null) {
                    if (pullRefresh.isRefreshing()) {
                        pullRefresh.onRefreshComplete();
                    }
                }
            }
        });
        // The listener is set again on every call. Pull-down runs the same reload path as
        // onHiddenChanged(false), and pull-up does nothing.
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onHiddenChanged(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }


    /**
     * newMsg is parsed as an integer count. Any positive count shows the badge with empty text,
     * and zero or less hides it.
     */
    @Override
    public void onNewListener(String newMsg) {
        if (Integer.parseInt(newMsg) > 0) {
            tvSmsTips.setText("");
            tvSmsTips.setVisibility(View.VISIBLE);
        } else {
            tvSmsTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the message count when the message list opened from rl_right returns, whatever
        // the result code.
        if (requestCode == MainActivity.REQUEST_MSG) {
            ((MainActivity) getActivity()).getNewsMsgs();
        }
    }
}
