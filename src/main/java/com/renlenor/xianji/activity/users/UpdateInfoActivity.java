/*
 * Shows and edits a user's education, marriage status and living address, loading the current
 * record through UpdateInfoPresenter and sending changes back through it. onCreate asks for the
 * record after an authorization check, and the presenter answers through getIDCardInfo,
 * getScrollSelectData, getMarrySelectData and, after a save, postSubmitOK. Picker choices land in
 * jiaoyuBean and hunyinBean and the map choice in mapInfoBean; saveDatas prefers these over the
 * loaded cardbean values. A text watcher on all five fields enables the save buttons, and the
 * stored person state can lock the whole form.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.GetMapInfoBean;
import com.renlenor.xianji.bean.IDCardInfoBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.bean.UserStateBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IOnClickListeners;
import com.renlenor.xianji.listeners.OnPopuWindowDissmissListener;
import com.renlenor.xianji.mvp.presenter.SaveContinuePresenter;
import com.renlenor.xianji.mvp.presenter.UpdateInfoPresenter;
import com.renlenor.xianji.mvp.view.IUpdateView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.LogUtil;
import utils.MySharedData;

/**
 * 个人信息修改界面
 */
public class UpdateInfoActivity extends ParentActivity implements IUpdateView
{
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.tv_jiaoyu)
    TextView tvJiaoyu;
    @BindView(R.id.rl_jiaoyu)
    RelativeLayout rlJiaoyu;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.rl_hunyin)
    RelativeLayout rlHunyin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.edt_address_info)
    EditText edtAddressInfo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_save_continue)
    Button btnSaveContinue;
    @BindView(R.id.ll_local_address)
    LinearLayout llLocalAddress;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    /**
     * Same object as this, kept so anonymous listeners and helpers can reach the activity without
     * qualifying this.
     */
    UpdateInfoActivity mActivity;
    /**
     * Request codes that tell the two sub-activity results apart in onActivityResult; they only
     * need to differ from each other.
     */
    private int REQUEST_ADDRESS = 5;
    private int REQUEST_IDCARD = 2;
    PopupWindowManager popupWindowManager;
    /**
     * Last record delivered by getIDCardInfo; saveDatas and the user-info row read it, so it must
     * be loaded before either is used.
     */
    IDCardInfoBean cardbean;
    UpdateInfoPresenter updateInfoPresenter;
    /**
     * Null until the user picks in a picker or cancels one with no stored id; null makes saveDatas
     * fall back to the id stored in cardbean.
     */
    ChooseSelectBean.BodyBean jiaoyuBean, hunyinBean;
    private String JIAOYU = "0";
    /**
     * Set only by the save-and-continue button and cleared by the plain save button and in
     * postSubmitOK, so it decides where the screen goes after a successful save.
     */
    boolean isSaveContinue = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        // Views must be bound before setHeadName and the watchers touch them.
        ButterKnife.bind(UpdateInfoActivity.this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.userinfo));
        popupWindowManager = new PopupWindowManager(mActivity);
        // The presenter must exist before getDatas, because the authorization callback calls it.
        updateInfoPresenter = new UpdateInfoPresenter(UpdateInfoActivity.this, mActivity);
        getDatas();
        setStateUI();
        // Watchers are attached after the first load is requested, so later text set by
        // getIDCardInfo still triggers them once they are in place.
        setTextWatchListener();
    }


    private void setStateUI()
    {
        UserStateBean bean = new UserStateBean();
        // The person state is read from shared data into the bean and drives both this lock and
        // the watcher's button check.
        bean = MySharedData.getAllDate(mActivity, bean);
        //只有人未审核和审核未通过的权限才能操作该界面
        if (bean.getPerson().equals("2") || bean.getPerson().equals("3"))
        {
            // For states "2" and "3" every entry point is disabled and both save buttons are
            // hidden; the watcher only toggles enabled, so the buttons stay hidden.
            rlJiaoyu.setEnabled(false);
            rlHunyin.setEnabled(false);
            rlAddress.setEnabled(false);
            edtAddressInfo.setEnabled(false);
            llLocalAddress.setEnabled(false);
            btnSave.setEnabled(false);
            btnSave.setVisibility(View.GONE);
            btnSaveContinue.setEnabled(false);
            btnSaveContinue.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIDCardInfo(IDCardInfoBean cardbean)
    {
        // Kept so saveDatas can fall back to its ids and address parts when the user changes
        // nothing.
        this.cardbean = cardbean;
        tvUserinfo.setText(cardbean.getBody().getUserName());
        tvJiaoyu.setText(cardbean.getBody().getEduLv());
        tvHunyin.setText(cardbean.getBody().getIsMarry());
        tvAddress.setText(cardbean.getBody().getLiveAddrUp());
        edtAddressInfo.setText(cardbean.getBody().getLiveAddrDown());
    }


    void getDatas()
    {
        // A loading indicator is shown here and hidden here only on authorization error.
        showLoading();
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener()
        {
            @Override
            public void onSuccess(UserBean userbean)
            {
                // The user id from the authorization result is what the presenter loads, and its
                // answer arrives in getIDCardInfo.
                updateInfoPresenter.getIDCardInfo(userbean.getBody().getUserId());
            }

            @Override
            public void onError()
            {
                hideLoading();
            }
        });
    }


    @OnClick({
            R.id.btn_save,
            R.id.rl_userinfo,
            R.id.rl_jiaoyu,
            R.id.rl_hunyin,
            R.id.rl_address,
            R.id.tv_back,
            R.id.ll_local_address,
            R.id.btn_save_continue
    })
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.btn_save_continue:
                // The flag must be set before saveDatas, because postSubmitOK reads it when the
                // presenter reports success.
                isSaveContinue = true;
                saveDatas();
                break;
            case R.id.ll_local_address:
                // Tapping anywhere on the address row focuses the edit box and, when it already
                // has text, puts the cursor at its end so typing appends.
                edtAddressInfo.findFocus();
                edtAddressInfo.requestFocus();
                if (edtAddressInfo.getText().toString().length() > 0)
                {
                    edtAddressInfo.setSelection(edtAddressInfo.getText().toString().length());
                }
                break;
            case R.id.rl_userinfo:
                intent = new Intent(mActivity, IDInformationActivity.class);
                Bundle bundle = new Bundle();
                // The current record goes to the ID screen under "cardinfo"; a RESULT_OK reply
                // reloads everything through getDatas.
                bundle.putSerializable("cardinfo", cardbean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_IDCARD);
                break;
            case R.id.rl_jiaoyu:
                // Each picker fetches its option list after authorization, and the list comes back
                // through getScrollSelectData or getMarrySelectData.
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener()
                {
                    @Override
                    public void onSuccess(UserBean userbean)
                    {
                        updateInfoPresenter.getSelectInfoScroll();
                    }

                    @Override
                    public void onError()
                    {
                        hideLoading();
                    }
                });

                break;
            case R.id.rl_hunyin:
                showLoading();
                ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener()
                {
                    @Override
                    public void onSuccess(UserBean userbean)
                    {
                        updateInfoPresenter.getSelectInfoMarry();
                    }

                    @Override
                    public void onError()
                    {
                        hideLoading();
                    }
                });
                break;
            case R.id.rl_address:
                // The chosen location comes back in onActivityResult under REQUEST_ADDRESS.
                intent = new Intent(mActivity, MapSelectLocActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.btn_save:
                isSaveContinue = false;
                saveDatas();
                break;
            case R.id.tv_back:
                showDiaOrFinish();
                break;
        }
    }

    /**
     * Null until the map screen returns RESULT_OK; once set, saveDatas sends its address parts
     * instead of those in cardbean.
     */
    GetMapInfoBean mapInfoBean;

    private void saveDatas()
    {
        showLoading();
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener()
        {
            @Override
            public void onSuccess(UserBean userbean)
            {
                // Checks run in this order, education, marriage, area, street, so only the first
                // missing item is reported and nothing is posted.
                if (jiaoyuBean == null)
                {
                    if (cardbean.getBody().getEduLvId().isEmpty())
                    {
                        makeToast("\u8bf7\u9009\u62e9\u5b66\u5386");
                        hideLoading();
                        return;
                    }
                }
                if (hunyinBean == null)
                {
                    if (cardbean.getBody().getIsMarryId().isEmpty())
                    {
                        makeToast("\u8bf7\u9009\u62e9\u5a5a\u59fb\u72b6\u51b5");
                        hideLoading();
                        return;
                    }
                }
                if (tvAddress.getText().toString().isEmpty())
                {
                    makeToast("\u8bf7\u5b8c\u5584\u5c45\u4f4f\u5730\u5740");
                    hideLoading();
                    return;
                }
                if (edtAddressInfo.getText().toString().isEmpty())
                {
                    makeToast("\u8bf7\u5b8c\u5584\u5177\u4f53\u7684\u8857\u9053\u95e8\u724c\u53f7");
                    hideLoading();
                    return;
                }
                // Example: if the education picker was never opened, jiaoyuBean is null and the
                // stored EduLvId is sent; after picking, the chosen item's key is sent.
                String eduLvId = jiaoyuBean == null ? cardbean.getBody().getEduLvId() : jiaoyuBean.getKey();
                String isMarry = hunyinBean == null ? cardbean.getBody().getIsMarryId() : hunyinBean.getKey();
                showLoading();
                if (mapInfoBean != null)
                {
                    // Argument order is address, city, education id, marriage id, province, user
                    // id, street detail, title, country.
                    updateInfoPresenter.postIDCard(mapInfoBean.getAddress(), mapInfoBean.getCity(),
                            eduLvId, isMarry, mapInfoBean.getProvince(), userbean.getBody().getUserId(),
                            edtAddressInfo.getText().toString(),
                            mapInfoBean.getTitle(), mapInfoBean.getCountry());
                } else
                {
                    // Without a map choice the stored address parts are reused, and the area text
                    // shown in tvAddress fills the title slot.
                    updateInfoPresenter.postIDCard(cardbean.getBody().getLiveAddr().toString(),
                            cardbean.getBody().getCity(), eduLvId, isMarry,
                            cardbean.getBody().getProvince(), userbean.getBody().getUserId(),
                            edtAddressInfo.getText().toString(),
                            tvAddress.getText().toString(),
                            cardbean.getBody().getCountry());
                }
            }

            @Override
            public void onError()
            {
                hideLoading();
            }
        });
    }

    /**
     * Filled from shared data in showDiaOrFinish; its user name plus this class name forms a
     * per-user key for the one-time prompt.
     */
    PassWordBean passWordBean = new PassWordBean();

    private void showDiaOrFinish()
    {
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        UserStateBean bean = new UserStateBean();
        // The prompt appears only while the person state is "0" and the per-user flag is still
        // unset; otherwise the screen simply closes.
        if (MySharedData.getAllDate(mActivity, bean).getPerson().equals("0")
                && !MySharedData.sharedata_ReadBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName()))
            popupWindowManager.showProblem(new IOnClickListeners()
            {
                @Override
                public void onClickComfirm()
                {
                    // Both buttons set the flag, so the prompt is shown at most once per user;
                    // only confirm also closes the screen.
                    MySharedData.sharedata_WriteBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName(), true);
                    finish();
                }

                @Override
                public void onClickTryAlgin()
                {
                    MySharedData.sharedata_WriteBoolean(mActivity, passWordBean.getUserName() + mActivity.getClass().getName(), true);
                }
            }, "100081");
        else
            finish();
    }

    @Override
    public void getScrollSelectData(final ChooseSelectBean chooseSelectBean)
    {
        // The option list is logged by size before it is shown.
        LogUtil.d("chooseSelectBean.size" + chooseSelectBean.getBody().size(), getClass());

        popupWindowManager.showChooeseList(chooseSelectBean.getBody(), new OnPopuWindowDissmissListener()
        {
            @Override
            public void onChooese(ChooseSelectBean.BodyBean bean)
            {
                // A direct choice stores the item and shows its value.
                jiaoyuBean = bean;
                tvJiaoyu.setText(bean.getValue());
            }

            @Override
            public void onCancal()
            {
                // Cancelling with nothing chosen and no stored id defaults to the first option
                // without changing the shown text, so the list must be non-empty.
                if (jiaoyuBean == null && (cardbean == null || cardbean.getBody().getEduLvId().isEmpty()))
                {
                    jiaoyuBean = chooseSelectBean.getBody().get(0);
                }
            }

            @Override
            public void onDissmiss()
            {

            }

            @Override
            public void onItemSelect(int index, String selectValue)
            {
                // Example: scrolling to index 2 shows that value and stores body item 2, so index
                // must fall inside the list.
                tvJiaoyu.setText(selectValue);
                jiaoyuBean = chooseSelectBean.getBody().get(index);
            }
        });
    }

    @Override
    public void getMarrySelectData(final ChooseSelectBean chooseSelectBean)
    {
        // Same picker flow as education, writing into hunyinBean and tvHunyin instead.
        popupWindowManager.showChooeseList(chooseSelectBean.getBody(), new OnPopuWindowDissmissListener()
        {
            @Override
            public void onChooese(ChooseSelectBean.BodyBean bean)
            {
                hunyinBean = bean;
                tvHunyin.setText(bean.getValue());
            }

            @Override
            public void onCancal()
            {
                if (hunyinBean == null && (cardbean == null || cardbean.getBody().getIsMarryId().isEmpty()))
                {
                    hunyinBean = chooseSelectBean.getBody().get(0);
                }
            }

            @Override
            public void onDissmiss()
            {

            }

            @Override
            public void onItemSelect(int index, String selectValue)
            {
                tvHunyin.setText(selectValue);
                hunyinBean = chooseSelectBean.getBody().get(index);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // The back key goes through the same one-time prompt as the header back button.
        showDiaOrFinish();
    }

    @Override
    public void postSubmitOK()
    {
        if (isSaveContinue)
        {
            // The flag is cleared before moving on, so a later plain save goes to
            // MyUserInfoActivity as usual.
            isSaveContinue = false;
            SaveContinuePresenter saveContinuePresenter = new SaveContinuePresenter(mActivity, mActivity);
            // Save-and-continue hands off to the WORK step instead of showing the user info
            // screen.
            saveContinuePresenter.saveContinue(SaveContinuePresenter.EnumInfoJumpAct.WORK);
        } else
        {
            // A plain save opens the user info screen and closes this one.
            Intent intent = new Intent(mActivity, MyUserInfoActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS)
        {
            if (resultCode == RESULT_OK)
            {
                // The returned location is kept for saveDatas, and only its title is shown in the
                // area field.
                mapInfoBean = (GetMapInfoBean) data.getSerializableExtra(MapSelectLocActivity.LOCATION);
                tvAddress.setText(mapInfoBean.getTitle());
            }
        } else if (requestCode == REQUEST_IDCARD)
        {
            if (resultCode == RESULT_OK)
            {
                // After the ID screen saves, the whole record is fetched again so every field
                // reflects it.
                getDatas();
            }
        }
    }

    void setTextWatchListener()
    {
        // Each field gets its own watcher, but every watcher checks all five fields, so any edit
        // recomputes the button state.
        tvUserinfo.addTextChangedListener(new MyTextWatcherListener());
        tvJiaoyu.addTextChangedListener(new MyTextWatcherListener());
        tvHunyin.addTextChangedListener(new MyTextWatcherListener());
        tvAddress.addTextChangedListener(new MyTextWatcherListener());
        edtAddressInfo.addTextChangedListener(new MyTextWatcherListener());
    }

    /**
     * Zero until all five fields first hold text; then the person-state check has run and is
     * skipped on later edits.
     */
    int interTag = 0;

    class MyTextWatcherListener implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Both save buttons become enabled only when all five fields hold text.
            if (tvUserinfo.getText().toString().length() > 0
                    && tvJiaoyu.getText().toString().length() > 0
                    && tvHunyin.getText().toString().length() > 0
                    && tvAddress.getText().toString().length() > 0
                    && edtAddressInfo.getText().toString().length() > 0)
            {
                btnSave.setEnabled(true);
                btnSaveContinue.setEnabled(true);
                if (interTag == 0)
                {
                    UserStateBean bean = new UserStateBean();
                    bean = MySharedData.getAllDate(mActivity, bean);
                    // On the first full form, state "1" greys the buttons and state "0" keeps them
                    // enabled; other states leave them enabled.
                    if (bean.getPerson().equals("1"))//审核中置灰
                    {
                        btnSave.setEnabled(false);
                        btnSaveContinue.setEnabled(false);
                    } else if (bean.getPerson().equals("0"))//未审核可以操作
                    {
                        btnSave.setEnabled(true);
                        btnSaveContinue.setEnabled(true);
                    }
                    // After this, later edits with every field filled skip the state check and
                    // leave both buttons enabled.
                    interTag = 1;
                }
            } else
            {
                // Any empty field disables both buttons, whatever the person state.
                btnSave.setEnabled(false);
                btnSaveContinue.setEnabled(false);
            }
        }
    }
}
