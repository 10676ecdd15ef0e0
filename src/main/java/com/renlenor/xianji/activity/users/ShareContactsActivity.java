/*
 * Lets the user pick phone contacts and share an SMS text with them. onCreate reads the message
 * text and the share id from the intent, then initUIData asks for the contacts permission. Once it
 * is granted, the presenter loads the contacts and passes them back through getContacts.
 * getContacts builds the main adapter and only then sets up the side-bar, search and item
 * listeners. Typing in the search box swaps the list to a filtered adapter built by search, and
 * emptying the box brings back the main adapter. Sending encrypts the checked phone numbers and
 * passes them, with the share id, to the presenter.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MyView.SideTouchBar;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.ContactsAdapter;
import com.renlenor.xianji.bean.ContactBean;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.mvp.presenter.ShareContactsPresenter;
import com.renlenor.xianji.mvp.view.IContanctsView;
import com.renlenor.xianji.utils.RsaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShareContactsActivity extends ParentActivity implements IContanctsView {
    /**
     * Intent extra keys for the SMS text and the share id, both read in onCreate.
     */
    public static String CONTACT_STR = "contantStr";
    public static String SHARE_ID = "share_id";
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancal_search)
    TextView tvCancalSearch;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.lv_list_contact)
    ListView lvListContact;
    @BindView(R.id.sidrbar)
    SideTouchBar sidrbar;
    @BindView(R.id.btn_sms_send)
    Button btnSmsSend;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_bottom_sms)
    RelativeLayout rlBottomSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;

    /**
     * mAdapter stays null until getContacts runs, so the click handlers check for null before
     * using it.
     */
    ShareContactsActivity mActivity;
    ShareContactsPresenter presenter;
    ContactsAdapter mAdapter; // 数据适配器
    ContactsAdapter searchAdapter; // 搜索适配器
    /**
     * 输入法框
     */
    InputMethodManager mInputMethodManager;
    /**
     * Request code passed to permissionManager together with the contacts permission.
     */
    private int REQUEST_PERMISS = 10; // 请求添加权限
    private String shareId;
    String contantStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_share_constants);
        ButterKnife.bind(this);
        mActivity = this;
        presenter = new ShareContactsPresenter(this, mActivity);
        contantStr = getIntent().getStringExtra(CONTACT_STR);
        shareId = getIntent().getStringExtra(SHARE_ID);
        // A missing share id becomes an empty string, so toShare never receives null.
        if (shareId == null) shareId = "";
        LayoutTransition transition = new LayoutTransition();
        // enableTransitionType is wrapped in a try block. If it throws an Exception, onCreate
        // still continues.
        try {
            transition.enableTransitionType(LayoutTransition.CHANGING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        llGroup.setLayoutTransition(transition);
        initUIData();
    }

    private void initUIData() {
        // If the intent has no message text, tvSms keeps its layout text. contantStr stays null,
        // which later blocks sending.
        if (contantStr != null) tvSms.setText(contantStr);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        permissionManager.requestPermission(REQUEST_PERMISS, new String[]{Manifest.permission.READ_CONTACTS}, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                // Only the success callback is implemented, so contacts are loaded only after the
                // permission is granted.
                presenter.getConstants(); // 获取所有通讯录信息，并填充
            }
        });
    }

    /**
     * 所有的点击事件
     */
    @OnClick({R.id.tv_all_select, R.id.tv_cancal_search, R.id.btn_sms_send, R.id.ll_search, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select: // 全选跟取消全选
                if (mAdapter != null) {
                    // The label also holds the state. If it reads all_checked, every contact is
                    // checked; otherwise all are cleared. The adapter's listener then swaps the
                    // label.
                    if (tvAllSelect.getText().toString().equals(getString(R.string.all_checked))) {
                        mAdapter.setAllIsChecked(true);
                    } else {
                        mAdapter.setAllIsChecked(false);
                    }
                }
                break;
            case R.id.tv_cancal_search: // 取消搜索
                // Clearing the text triggers afterTextChanged, which puts the full list back.
                // Clearing focus runs the focus listener, which restores the header and hides the
                // keyboard. Making the box unfocusable means only ll_search can turn it back on.
                edtSearch.getText().clear();
                edtSearch.clearFocus();
                edtSearch.setFocusable(false);
                edtSearch.setFocusableInTouchMode(false);
                break;
            case R.id.ll_search: // 获取焦点
                // Focus is requested only when the box is unfocusable, so repeated taps do nothing
                // while a search is open.
                if (!edtSearch.isFocusable()) {
                    edtSearch.clearFocus();
                    edtSearch.setFocusable(true);
                    edtSearch.setFocusableInTouchMode(true);
                    edtSearch.requestFocus();
                    edtSearch.findFocus();
                }
                break;
            case R.id.btn_sms_send: // 发送
                // Sends only when there is a message text, the contacts are loaded and at least
                // one contact is checked. showLoading runs before the presenter call.
                if (contantStr != null && mAdapter != null && !mAdapter.getCheckedPhone().isEmpty()) {
                    showLoading();
                    presenter.toShare(RsaUtils.rsaEncryption(mAdapter.getCheckedPhone()), shareId);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void getContacts(List<ContactBean> contacts) {
        // Each call replaces the main adapter and adds new listeners to the same views.
        mAdapter = new ContactsAdapter(this, contacts);
        lvListContact.setAdapter(mAdapter);
        mAdapter.setOnContactsCheckedListener(new ContactsAdapter.OnContactsCheckedListener() {
            @Override
            public void onAllChecked() {
                tvAllSelect.setText(getString(R.string.calcal_all_ckecked));
            }

            @Override
            public void onNoAllChecked() {
                tvAllSelect.setText(getString(R.string.all_checked));
            }
        });

        /**
         * 侧边栏处理
         */
        sidrbar.setOnTouchingLetterChangedListener(new SideTouchBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String word) {
                // A negative result from getTouchPosition leaves the list where it is.
                int position = mAdapter.getTouchPosition(word.toString());
                if (position >= 0) {
                    lvListContact.setSelection(position);
                }
            }
        });
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the box gains focus, the search takes over the header area and forces the
                // keyboard open. Losing focus reverses both.
                if (hasFocus) {
                    tvCancalSearch.setVisibility(View.VISIBLE);
                    rlHead.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                    mInputMethodManager.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                    tvCancalSearch.setVisibility(View.GONE);
                    rlHead.setVisibility(View.VISIBLE);
                    mInputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             *  根据号码，汉字搜索
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) {
                String charsequence = s.toString();
                // Every edit builds a new search adapter from the full list in mAdapter. An empty
                // box puts mAdapter itself back, so its check states are kept.
                if (!charsequence.isEmpty()) {
                    searchAdapter = new ContactsAdapter(mActivity, search(charsequence));
                    lvListContact.setAdapter(searchAdapter);
                } else {
                    lvListContact.setAdapter(mAdapter);
                }
            }
        });

        lvListContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only taps made while the search adapter is showing are forwarded, by position,
                // to searchAdapter.setChecked, which toggles the same bean that mAdapter holds.
                // This listener ignores taps on the full list.
                if (parent.getAdapter() != mAdapter) { // 搜索适配器点击事件
                    searchAdapter.setChecked(position);
                }
            }
        });
    }

    /**
     * 搜索算法
     */
    private List<ContactBean> search(String key) {
        // Always scans mAdapter's full data, never the previous search result, so both narrowing
        // and widening the key work.
        List<ContactBean> mSearchList = new ArrayList<>();
        // 只含数字、'/' 或 '+' 时按号码和名字搜索
        if (key.matches("^([0-9]|[/+])*$")) {
            for (ContactBean bean : mAdapter.getmDatas()) {
                if (bean.getPhoneUnmber().contains(key) || bean.getPhoneName().contains(key)) {
                    // The contains check skips any entry equal to one already added, using
                    // ContactBean's equality.
                    if (!mSearchList.contains(bean)) {
                        mSearchList.add(bean);
                    }
                }
            }
        } else {
            for (ContactBean bean : mAdapter.getmDatas()) {
                // Other keys are lowercased with the Chinese locale and matched against the name,
                // the pinyin without spaces and the pinyin as it is. For example, if getPinYinName
                // returned "Zhang San", the key "zhangs" matches only through the space-free form
                // "zhangsan".
                if (bean.getPhoneName().toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))
                        || bean.getPinYinName().toLowerCase(Locale.CHINESE).replace(" ", "").contains(key.toLowerCase(Locale.CHINESE))
                        || bean.getPinYinName().toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))) {
                    if (!mSearchList.contains(bean)) {
                        mSearchList.add(bean);
                    }
                }
            }
        }
        return mSearchList;
    }

}
