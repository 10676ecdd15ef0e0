/*
 * Shows the user's credit-certification checklist: eight item rows, each with a status label, plus
 * a submit button. Every load first checks the login through ApplicationStateManager.isAuthorized
 * and then asks UserInfoPresenter for the user's status codes. The presenter answers through the
 * IUserInfoView callbacks (getInfo, onNoUserInfo, onSuccessful, onNoPass). getInfo keeps the
 * response in userInfoListBean and draws it with setUI. Row clicks read that cached response to
 * pick the next screen. Data is reloaded on create, resume, pull-down, onNewIntent and any
 * RESULT_OK result, and sourceIndex "2" switches to a mode that hides the status labels and lets
 * back close the screen at once.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.bean.UserInfoListBean;
import com.renlenor.xianji.bean.UserStateBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.InformationAuthPresenter;
import com.renlenor.xianji.mvp.presenter.UserInfoPresenter;
import com.renlenor.xianji.mvp.view.IParentInformationAuthView;
import com.renlenor.xianji.mvp.view.IUserInfoView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.LogUtil;
import utils.MySharedData;
import utils.OkhttpUtil;

/**
 * 信用认证项目
 */
public class MyUserInfoActivity extends ParentActivity implements IUserInfoView {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.rl_info_one)
    RelativeLayout rlInfoOne;
    @BindView(R.id.rl_info_two)
    RelativeLayout rlInfoTwo;
    @BindView(R.id.rl_info_three)
    RelativeLayout rlInfoThree;
    @BindView(R.id.rl_info_four)
    RelativeLayout rlInfoFour;
    @BindView(R.id.rl_info_five)
    RelativeLayout rlInfoFive;
    @BindView(R.id.rl_info_six)
    RelativeLayout rlInfoSix;
    @BindView(R.id.rl_info_seven)
    RelativeLayout rlInfoSeven;
    @BindView(R.id.rl_info_eight)
    RelativeLayout rlInfoEight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Submit button. setUI shows and enables it only when af2 is "1", shows it disabled for "2",
     * and hides it for any other value.
     */
    @BindView(R.id.btn_commint)
    Button btnCommint;
    /**
     * Container for all item rows. It is only made visible in setUI, once a response has been
     * drawn and the screen has not been replaced by NoUserInfoActivity.
     */
    @BindView(R.id.rl_all_layouts)
    LinearLayout rlAllLayouts;
    @BindView(R.id.iv_img_info)
    ImageView ivImgInfo;
    @BindView(R.id.iv_img_info_four)
    ImageView ivImgInfoFour;
    @BindView(R.id.iv_img_info_two)
    ImageView ivImgInfoTwo;
    @BindView(R.id.iv_img_info_three)
    ImageView ivImgInfoThree;
    @BindView(R.id.iv_img_info_five)
    ImageView ivImgInfoFive;
    @BindView(R.id.iv_img_info_six)
    ImageView ivImgInfoSix;
    @BindView(R.id.iv_img_info_seven)
    ImageView ivImgInfoSeven;

    /**
     * Indicator icon of the wage row. setUI changes it to R.drawable.icon_indicator when wage is
     * "1" or "2" and never resets it.
     */
    @BindView(R.id.iv_info_state_seven)
    ImageView ivInfoStateSeven;


    @BindView(R.id.iv_img_info_eight)
    ImageView ivImgInfoEight;

    @BindView(R.id.tv_info_state)
    TextView tvInfoState;
    @BindView(R.id.tv_info_state_two)
    TextView tvInfoStateTwo;
    @BindView(R.id.tv_info_state_three)
    TextView tvInfoStateThree;
    @BindView(R.id.tv_info_state_four)
    TextView tvInfoStateFour;
    @BindView(R.id.tv_info_state_five)
    TextView tvInfoStateFive;
    @BindView(R.id.tv_info_state_six)
    TextView tvInfoStateSix;
    @BindView(R.id.tv_info_state_seven)
    TextView tvInfoStateSeven;
    @BindView(R.id.tv_info_state_eight)
    TextView tvInfoStateEight;
    /**
     * Pull-down container. getData and the presenter callbacks call onRefreshComplete on it to
     * stop its spinner.
     */
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    /**
     * Block tied to the face status. setUI hides it together with rlInfoFive when face is "4" and
     * shows it for every other value.
     */
    @BindView(R.id.rl_authentication_information)
    RelativeLayout rlAuthenticationInformation;

    /**
     * Created in onCreate with this activity as both context and view, so its results come back
     * through the IUserInfoView methods below.
     */
    UserInfoPresenter userInfoPresenter;
    /**
     * Reference to this activity, used as the context in anonymous listeners, where a plain this
     * would mean the listener.
     */
    MyUserInfoActivity mActivity;
    /**
     * Shows the exit confirmation used by isExit and the popup shown after a successful submit.
     */
    PopupWindowManager pWindow;
    /**
     * Last status response from getInfo. It stays null until the first response arrives, and the
     * click routing and isExit read it instead of asking the server again.
     */
    UserInfoListBean userInfoListBean;
    /**
     * Request codes for startActivityForResult. onActivityResult does not check them, so any child
     * that returns RESULT_OK causes a reload, whichever code it was started with.
     */
    private int REQUEST_ONE = 1;
    private int REQUEST_FOUR = 4;
    private int REQUEST_FIVE = 5;
    private int REQUEST_SIX = 6;
    @BindView(R.id.tv_text_tips)
    TextView tvTextTips;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;

    /**
     * Intent extra key holding the caller's source index string.
     */
    public static String SOURCE_INDEX = "sourceIndex";
    /**
     * Read only in onCreate and defaults to "1" when the extra is missing. The value "2" hides the
     * status labels in setUI and makes isExit finish with no prompt.
     */
    String sourceIndex = "1";

    /**
     * ButterKnife.bind must run before any bound view is touched. The presenter and popup manager
     * must exist before getData, because the authorization callback uses the presenter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.text_credit_certification));

        // sourceIndex is read only here. onNewIntent reloads data but keeps the value from the
        // first Intent.
        sourceIndex = getIntent().getStringExtra(SOURCE_INDEX);
        if (sourceIndex == null) {
            sourceIndex = "1";
        }
        // The same object is passed twice: once as the context and once as the IUserInfoView that
        // receives the results.
        userInfoPresenter = new UserInfoPresenter(mActivity, mActivity);
        pWindow = new PopupWindowManager(mActivity);
        // The loader shown here is hidden by getInfo, onNoUserInfo or the authorization error
        // path. Because onResume runs after onCreate, the first display also requests the data
        // from onResume.
        showLoading();
        getData();
        initRefresh();
    }


    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {

        // A pull-down calls getData with no showLoading, so the pull spinner is the only progress
        // shown. getInfo, onNoUserInfo or the error path stop it.
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    void getData() {
        // Reloads the status list: isAuthorized checks the login (MainActivity.class is passed as
        // its target), and on success the presenter request is keyed by the user id from the
        // returned UserBean and by sourceIndex. The result arrives later through getInfo or
        // onNoUserInfo, so this method returns nothing and does not hide the loader on success.
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                // The user id comes from the UserBean that this authorization check just returned,
                // not from userInfoListBean, so this works before any status has been loaded.
                userInfoPresenter.getUserInfo(OkhttpUtil.GetUrlMode.NORMAL, userBean.getBody().getUserId(), sourceIndex);
            }

            @Override
            public void onError() {
                // onRefreshComplete is called only while a pull-down is in progress, so a load
                // started by onCreate or onResume leaves the pull widget alone.
                if (pullRefresh.isRefreshing()) {
                    pullRefresh.onRefreshComplete();
                }
                hideLoading();


            }
        });
    }

    /**
     * Every bound click first re-runs the authorization check behind the loader, which is hidden
     * in both callbacks. Only on success does the switch pick a destination from the clicked
     * view's id and the cached status codes in userInfoListBean.
     */
    @OnClick({R.id.tv_back, R.id.rl_info_one, R.id.rl_info_six, R.id.rl_info_seven, R.id.rl_info_eight, R.id.rl_info_five, R.id.btn_commint, R.id.rl_info_three, R.id.rl_info_four})
    public void onClick(final View view) {
        showLoading();
        ApplicationStateManager.isAuthorized(mActivity, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(final UserBean listBean) {
                hideLoading();
                // The view is captured as final so the listener can read its id after the
                // asynchronous authorization check returns.
                switch (view.getId()) {
                    case R.id.tv_back:
                        isExit();
                        break;

                    case R.id.rl_info_one:
                        startActivityForResult(new Intent(mActivity, UpdateInfoActivity.class), REQUEST_ONE);
                        break;
                    //工作信息（雇佣）
                    case R.id.rl_info_three:
                        // Rows three, four, six and seven do nothing until a response has been
                        // cached, so a tap before the first load completes has no effect. Here
                        // person "0" opens NoInputInfoActivity and any other value opens
                        // WorkInfoActivity.
                        if (userInfoListBean != null && userInfoListBean.getBody() != null) {
                            if (userInfoListBean.getBody().getPerson().equals("0")) {
                                startActivity(new Intent(mActivity, NoInputInfoActivity.class));
                            } else {
                                startActivityForResult(new Intent(mActivity, WorkInfoActivity.class), REQUEST_FIVE);
                            }
                        }
                        break;
                    case R.id.rl_info_four:
                        if (userInfoListBean != null && userInfoListBean.getBody() != null) {
                            // Keyed on work: "0" opens NoWorkInfoActivity, and any other
                            // value opens ContactInformationActivity for a result.
                            if (userInfoListBean.getBody().getWork().equals("0")) {
                                startActivity(new Intent(mActivity, NoWorkInfoActivity.class));
                            } else {
                                startActivityForResult(new Intent(mActivity, ContactInformationActivity.class), REQUEST_FOUR);
                            }
                        }
                        break;
                    case R.id.rl_info_five:
                        // When bindCard is "0", face "2" opens FaceRecognitionActivity and any
                        // other face value opens NoBankCardAutActivity. Any other bindCard value
                        // opens face recognition directly. Example: bindCard "1" with face "0"
                        // still reaches FaceRecognitionActivity.
                        if (userInfoListBean.getBody().getBindCard().equals("0")) {
                            if (userInfoListBean.getBody().getFace().equals("2")) {
                                startActivityForResult(new Intent(mActivity, FaceRecognitionActivity.class), REQUEST_FIVE);
                            } else {
                                startActivity(new Intent(mActivity, NoBankCardAutActivity.class));
                            }

                        } else {
                            startActivityForResult(new Intent(mActivity, FaceRecognitionActivity.class), REQUEST_FIVE);
                        }


                        break;
                    //手机认证
                    case R.id.rl_info_six:

                        if (userInfoListBean != null && userInfoListBean.getBody() != null) {
                            // When face is "0", only mobile "2" reaches the done screen with
                            // "phoneAuth", and everything else opens NoFaceAutActivity.
                            if (userInfoListBean.getBody().getFace().equals("0")) {
                                if (userInfoListBean.getBody().getMobile().equals("2")) {
                                    Intent intent = new Intent(mActivity, PhoneAlearySuccessfulActivity.class);
                                    intent.putExtra(PhoneAlearySuccessfulActivity.AUTH_THINGS, "phoneAuth");
                                    startActivityForResult(intent, REQUEST_SIX);
                                } else {
                                    startActivity(new Intent(mActivity, NoFaceAutActivity.class));
                                }
                            } else {
                                // When face is not "0", mobile "0" or "1" opens phone
                                // authentication, and any other value opens the done screen.
                                // Example: face "2" with mobile "3" opens
                                // PhoneAlearySuccessfulActivity.
                                if (userInfoListBean.getBody().getMobile().equals("0") || userInfoListBean.getBody().getMobile().equals("1")) {
                                    startActivityForResult(new Intent(mActivity, PhoneAuthenticationActivity.class), REQUEST_SIX);
                                } else {
                                    Intent intent = new Intent(mActivity, PhoneAlearySuccessfulActivity.class);
                                    intent.putExtra(PhoneAlearySuccessfulActivity.AUTH_THINGS, "phoneAuth");
                                    startActivityForResult(intent, REQUEST_SIX);
                                }
                            }

                        }

                        break;
                    //发薪认证
                    case R.id.rl_info_seven:
                        if (userInfoListBean != null && userInfoListBean.getBody() != null) {
                            // When mobile is "0", only wage "2" reaches the done screen with
                            // "gongziAuth", and any other wage value opens NoPhoneAutActivity.
                            if (userInfoListBean.getBody().getMobile().equals("0")) {
                                if (userInfoListBean.getBody().getWage().equals("2")) {
                                    Intent intent = new Intent(mActivity, PhoneAlearySuccessfulActivity.class);
                                    intent.putExtra(PhoneAlearySuccessfulActivity.AUTH_THINGS, "gongziAuth");
                                    startActivityForResult(intent, REQUEST_SIX);
                                } else {
                                    startActivity(new Intent(mActivity, NoPhoneAutActivity.class));
                                }
                            } else {
                                // When mobile is not "0", wage "0", "1" or "6" starts openMoXie,
                                // "5" opens the in-progress screen, and "2" opens the done screen.
                                // Values such as "3" or "4" match no branch, so the tap does
                                // nothing.
                                if (userInfoListBean.getBody().getWage().equals("0") || userInfoListBean.getBody().getWage().equals("1") || userInfoListBean.getBody().getWage().equals("6")) {
                                    InformationAuthPresenter informationAuthPresenter = new InformationAuthPresenter(mActivity, new IParentInformationAuthView() {
                                        @Override
                                        public void refreshUIDatas() {
                                            showLoading();
                                            getData();
                                        }
                                    });

                                    // The task id comes from the UserBean returned by this
                                    // authorization check. The presenter's refreshUIDatas callback
                                    // reloads this screen behind the loader.
                                    informationAuthPresenter.openMoXie(InformationAuthPresenter.InformationTypes.PARAM_ITEM_TYPE_DEBITCARD, listBean.getBody().getTaskId());
                                } else if (userInfoListBean.getBody().getWage().equals("5")) {
                                    Intent intent = new Intent(mActivity, AuthenticationIngActivity.class);
                                    intent.putExtra(AuthenticationIngActivity.TITLE_NAME, getString(R.string.payroll_certification));
                                    startActivity(intent);
                                } else if (userInfoListBean.getBody().getWage().equals("2")) {
                                    Intent intent = new Intent(mActivity, PhoneAlearySuccessfulActivity.class);
                                    intent.putExtra(PhoneAlearySuccessfulActivity.AUTH_THINGS, "gongziAuth");
                                    startActivityForResult(intent, REQUEST_SIX);
                                }
                            }
                        }
                        break;
                    case R.id.rl_info_eight:
                        // When contact is "0", bindCard "2" opens MyDebitCardActivity and anything
                        // else opens NoContactAutActivity. Otherwise bindCard "0", "1" or "6"
                        // opens TiedCardCertificationActivity, "2" opens MyDebitCardActivity, and
                        // other values do nothing.
                        if (userInfoListBean.getBody().getContact().equals("0")) {
                            if (userInfoListBean.getBody().getBindCard().equals("2")) {
                                startActivity(new Intent(mActivity, MyDebitCardActivity.class));
                            } else {
                                startActivity(new Intent(mActivity, NoContactAutActivity.class));
                            }
                        } else {
                            if (userInfoListBean.getBody().getBindCard().equals("0") || userInfoListBean.getBody().getBindCard().equals("1") || userInfoListBean.getBody().getBindCard().equals("6")) {
                                Intent intent = new Intent(mActivity, TiedCardCertificationActivity.class);
                                startActivity(intent);
                            } else if (userInfoListBean.getBody().getBindCard().equals("2")) {
                                startActivity(new Intent(mActivity, MyDebitCardActivity.class));
                            }
                        }
                        break;
                    //提交认证
                    case R.id.btn_commint:
                        // This loader, with the R.string.iscommit text, is not hidden in this
                        // method. The submit result comes back through the presenter callbacks.
                        showLoading(getString(R.string.iscommit));
                        Handler handler = new Handler(getMainLooper());
                        // Posting to the main looper runs the submit on the main thread, in a
                        // later message after this callback returns and the loader text above is
                        // in place.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The string returned by FMAgent.onEvent is sent with the user id
                                // from the fresh UserBean to postAntiFraudTwo.
                                String blackBox = FMAgent.onEvent(mActivity);
                                LogUtil.e("tongId=" + blackBox, this.getClass());
                                userInfoPresenter.postAntiFraudTwo(blackBox, listBean.getBody().getUserId());
                            }
                        });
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
     * Response callback for getUserInfo. If the bound pull view is null, the response is dropped
     * entirely and userInfoListBean keeps its previous value. Otherwise the spinner stops, the
     * response is cached for clicks and isExit, the loader is hidden and setUI redraws the rows.
     */
    @Override
    public void getInfo(UserInfoListBean info) {
        // The cache assignment and the redraw sit inside this check, so they never run without the
        // pull view.
        if (pullRefresh != null) {
            if (pullRefresh.isRefreshing()) {
                pullRefresh.onRefreshComplete();

            }
            userInfoListBean = info;
            hideLoading();
            setUI(info);
        }
    }

    /**
     * Submit callback: it reloads the statuses so the button and labels reflect the new state,
     * then shows a popup with the R.string.pass_authn_continu text.
     */
    @Override
    public void onSuccessful() {
        getData();
        pWindow.showPopuDialog(new GesturesLockSetActivity.OnPopuwindowDissMiss() {
            @Override
            public void onDissMiss() {

            }
        }, mActivity.getResources().getString(R.string.pass_authn_continu));
    }

    @Override
    public void onError() {
    }


    /**
     * Reloads every time the screen returns to the foreground, including after any child screen
     * closes, whatever result that screen set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("MyUserInfoActivity-onResume", this.getClass());
        try {
            showLoading();
            getData();

        } catch (Exception e) {
        }


    }

    /**
     * Sets the scoring flag through ApplicationStateManager.setShowScoring before leaving, so
     * MainActivity can read it. It then opens MainActivity with an empty PROGRESS_APP extra and
     * closes this screen.
     */
    @Override
    public void onNoPass() {
        ApplicationStateManager.setShowScoring(mActivity, true);

        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra(MainActivity.PROGRESS_APP, "");
        mActivity.startActivity(intent);
        finish();
    }

    /**
     * Same pattern as onNoPass, but with the REQUEST_GO_ONE extra and without setting the scoring
     * flag.
     */
    public void goMainActivity() {
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra(MainActivity.REQUEST_GO_ONE, "");
        mActivity.startActivity(intent);
        finish();
    }


    /**
     * Ends a pull-down refresh and hides the loader. The cached response and the drawn rows are
     * left as they were.
     */
    @Override
    public void onNoUserInfo() {
        if (pullRefresh != null && pullRefresh.isRefreshing()) {
            pullRefresh.onRefreshComplete();
        }
        hideLoading();
    }

    /**
     * 设置认证信息
     * @param userInfoListBean
     */
    void setUI(UserInfoListBean userInfoListBean) {
        // Six statuses (person, work, contact, face, mobile, wage) are copied into a UserStateBean
        // and stored through MySharedData.putAllDate before anything is drawn. bindCard and af2
        // are not part of that stored copy.
        UserStateBean userStateBean = new UserStateBean();
        userStateBean.setPerson(userInfoListBean.getBody().getPerson());
        userStateBean.setWork(userInfoListBean.getBody().getWork());
        userStateBean.setContact(userInfoListBean.getBody().getContact());
        userStateBean.setFace(userInfoListBean.getBody().getFace());
        userStateBean.setMobile(userInfoListBean.getBody().getMobile());
        userStateBean.setWage(userInfoListBean.getBody().getWage());
        MySharedData.putAllDate(mActivity, userStateBean);

        if (userInfoListBean != null) {
            UserInfoListBean.BodyBean bean = userInfoListBean.getBody();
            // When all six copied statuses are "4", the checklist is replaced by
            // NoUserInfoActivity with no transition animation, and nothing else is drawn. bindCard
            // is not part of this test.
            if (bean.getPerson().equals("4") && bean.getWork().equals("4") && bean.getContact().equals("4") && bean.getFace().equals("4") && bean.getMobile().equals("4") && bean.getWage().equals("4")) {
                startActivity(new Intent(mActivity, NoUserInfoActivity.class));
                finish();
                overridePendingTransition(0, 0);
                return;
            }

            rlAllLayouts.setVisibility(View.VISIBLE);
            // In source mode "2", all eight labels are hidden. Nothing in setUI sets a label back
            // to VISIBLE, so a label hidden here or by a "3" status stays hidden for later reloads
            // in this activity even after its text changes.
            if (sourceIndex.equals("2")) {
                tvInfoState.setVisibility(View.GONE);
                tvInfoStateTwo.setVisibility(View.GONE);
                tvInfoStateThree.setVisibility(View.GONE);
                tvInfoStateFour.setVisibility(View.GONE);
                tvInfoStateFive.setVisibility(View.GONE);
                tvInfoStateSix.setVisibility(View.GONE);
                tvInfoStateSeven.setVisibility(View.GONE);
                tvInfoStateEight.setVisibility(View.GONE);
            }


            // Each simple row follows the same mapping. "4" hides the row, "1" or "2" shows
            // R.string.aleary_write in #333333, "3" hides only the label, and any other value
            // shows R.string.no_perfect in R.color.index_head_color.
            if (bean.getPerson().equals("4")) {
                rlInfoOne.setVisibility(View.GONE);
            } else {
                rlInfoOne.setVisibility(View.VISIBLE);
            }

            // Example for person: "2" gives the aleary_write text in #333333, while "0" falls to
            // the last branch and gives no_perfect in index_head_color.
            if (bean.getPerson().equals("2")) {
                tvInfoState.setText(getResources().getString(R.string.aleary_write));
                tvInfoState.setTextColor(Color.parseColor("#333333"));
            } else if (bean.getPerson().equals("3")) {
                tvInfoState.setVisibility(View.GONE);
            } else if (bean.getPerson().equals("1")) {
                tvInfoState.setText(getResources().getString(R.string.aleary_write));
                tvInfoState.setTextColor(Color.parseColor("#333333"));
            } else {
                tvInfoState.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoState.setText(getResources().getString(R.string.no_perfect));
            }

            if (bean.getWork().equals("4")) {
                rlInfoThree.setVisibility(View.GONE);
            } else {
                rlInfoThree.setVisibility(View.VISIBLE);
            }
            if (bean.getWork().equals("2")) {
                tvInfoStateThree.setTextColor(Color.parseColor("#333333"));
                tvInfoStateThree.setText(getResources().getString(R.string.aleary_write));
            } else if (bean.getWork().equals("3")) {
                tvInfoStateThree.setVisibility(View.GONE);
            } else if (bean.getWork().equals("1")) {
                tvInfoStateThree.setTextColor(Color.parseColor("#333333"));
                tvInfoStateThree.setText(getResources().getString(R.string.aleary_write));
            } else {
                tvInfoStateThree.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateThree.setText(getResources().getString(R.string.no_perfect));

            }

            if (bean.getContact().equals("4")) {
                rlInfoFour.setVisibility(View.GONE);
            } else {
                rlInfoFour.setVisibility(View.VISIBLE);
            }
            if (bean.getContact().equals("2")) {
                tvInfoStateFour.setTextColor(Color.parseColor("#333333"));
                tvInfoStateFour.setText(getResources().getString(R.string.aleary_write));
            } else if (bean.getContact().equals("3")) {
                tvInfoStateFour.setVisibility(View.GONE);
            } else if (bean.getContact().equals("1")) {
                tvInfoStateFour.setTextColor(Color.parseColor("#333333"));
                tvInfoStateFour.setText(getResources().getString(R.string.aleary_write));
            } else {
                tvInfoStateFour.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateFour.setText(getResources().getString(R.string.no_perfect));

            }

            // Face drives two views. "4" hides both the row and rlAuthenticationInformation, and
            // every other value shows both, then sets the label with the usual "1"/"2"/"3"/other
            // mapping.
            if (bean.getFace().equals("4")) {
                rlInfoFive.setVisibility(View.GONE);
                rlAuthenticationInformation.setVisibility(View.GONE);
            } else {
                if (bean.getFace().equals("1")) {
                    rlAuthenticationInformation.setVisibility(View.VISIBLE);
                    rlInfoFive.setVisibility(View.VISIBLE);
                    tvInfoStateFive.setTextColor(Color.parseColor("#333333"));
                    tvInfoStateFive.setText(getResources().getString(R.string.aleary_write));
                } else {
                    if (bean.getFace().equals("2")) {
                        rlAuthenticationInformation.setVisibility(View.VISIBLE);
                        rlInfoFive.setVisibility(View.VISIBLE);
                        tvInfoStateFive.setTextColor(Color.parseColor("#333333"));
                        tvInfoStateFive.setText(getResources().getString(R.string.aleary_write));
                    } else if (bean.getFace().equals("3")) {
                        rlAuthenticationInformation.setVisibility(View.VISIBLE);
                        rlInfoFive.setVisibility(View.VISIBLE);
                        tvInfoStateFive.setVisibility(View.GONE);
                    } else {
                        rlAuthenticationInformation.setVisibility(View.VISIBLE);
                        rlInfoFive.setVisibility(View.VISIBLE);
                        tvInfoStateFive.setTextColor(getResources().getColor(R.color.index_head_color));
                        tvInfoStateFive.setText(getResources().getString(R.string.no_perfect));
                    }
                }
            }

            // Mobile uses the same label mapping, but sets the row's visibility in every branch
            // instead of in a separate test.
            if (bean.getMobile().equals("4")) {
                rlInfoSix.setVisibility(View.GONE);
            } else if (bean.getMobile().equals("1")) {
                rlInfoSix.setVisibility(View.VISIBLE);
                tvInfoStateSix.setTextColor(Color.parseColor("#333333"));
                tvInfoStateSix.setText(getResources().getString(R.string.aleary_write));
            } else if (bean.getMobile().equals("2")) {
                rlInfoSix.setVisibility(View.VISIBLE);
                tvInfoStateSix.setTextColor(Color.parseColor("#333333"));
                tvInfoStateSix.setText(getResources().getString(R.string.aleary_write));
            } else if (bean.getMobile().equals("3")) {
                rlInfoSix.setVisibility(View.VISIBLE);
                tvInfoStateSix.setVisibility(View.GONE);
            } else {
                rlInfoSix.setVisibility(View.VISIBLE);
                tvInfoStateSix.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateSix.setText(getResources().getString(R.string.no_perfect));
            }

            // Wage adds two codes to the usual mapping: "5" shows R.string.authenticationing and
            // "6" shows R.string.text_try_authentication, both in index_head_color. Example: wage
            // "5" leaves the row visible with the authenticationing text.
            if (bean.getWage().equals("4")) {
                rlInfoSeven.setVisibility(View.GONE);
            } else if (bean.getWage().equals("1")) {
                rlInfoSeven.setVisibility(View.VISIBLE);
                tvInfoStateSeven.setTextColor(Color.parseColor("#333333"));
                tvInfoStateSeven.setText(getResources().getString(R.string.aleary_write));
                // Only "1" and "2" change the icon, and no branch restores it, so it stays changed
                // for later reloads.
                ivInfoStateSeven.setImageResource(R.drawable.icon_indicator);
            } else if (bean.getWage().equals("2")) {
                rlInfoSeven.setVisibility(View.VISIBLE);
                // For wage "2" in source mode "2", the label is hidden again before its text is
                // set. The text still changes but is not shown.
                if (sourceIndex.equals("2")) {
                    tvInfoStateSeven.setVisibility(View.GONE);
                }
                tvInfoStateSeven.setTextColor(Color.parseColor("#333333"));
                tvInfoStateSeven.setText(getResources().getString(R.string.aleary_write));
                ivInfoStateSeven.setImageResource(R.drawable.icon_indicator);
            } else if (bean.getWage().equals("3")) {
                rlInfoSeven.setVisibility(View.VISIBLE);
                tvInfoStateSeven.setVisibility(View.GONE);
            } else if (bean.getWage().equals("5")) {
                rlInfoSeven.setVisibility(View.VISIBLE);
                tvInfoStateSeven.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateSeven.setText(getResources().getString(R.string.authenticationing));
            } else if (bean.getWage().equals("6")) {
                rlInfoSeven.setVisibility(View.VISIBLE);
                tvInfoStateSeven.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateSeven.setText(getResources().getString(R.string.text_try_authentication));
            } else {

                rlInfoSeven.setVisibility(View.VISIBLE);
                tvInfoStateSeven.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateSeven.setText(getResources().getString(R.string.no_perfect));
            }

            // bindCard mirrors the wage mapping, including "5", "6" and the extra hiding in source
            // mode "2", without the icon change.
            if (bean.getBindCard().equals("4")) {
                rlInfoEight.setVisibility(View.GONE);
            } else if (bean.getBindCard().equals("1")) {
                rlInfoEight.setVisibility(View.VISIBLE);
                tvInfoStateEight.setTextColor(Color.parseColor("#333333"));
                tvInfoStateEight.setText(getResources().getString(R.string.aleary_write));
            } else if (bean.getBindCard().equals("2")) {
                rlInfoEight.setVisibility(View.VISIBLE);
                if (sourceIndex.equals("2")) {
                    tvInfoStateEight.setVisibility(View.GONE);
                }
                tvInfoStateEight.setTextColor(Color.parseColor("#333333"));
                tvInfoStateEight.setText(getResources().getString(R.string.aleary_write));
            } else if (bean.getBindCard().equals("3")) {
                rlInfoEight.setVisibility(View.VISIBLE);
                tvInfoStateEight.setVisibility(View.GONE);
            } else if (bean.getBindCard().equals("5")) {
                rlInfoEight.setVisibility(View.VISIBLE);
                tvInfoStateEight.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateEight.setText(getResources().getString(R.string.authenticationing));
            } else if (bean.getBindCard().equals("6")) {
                rlInfoEight.setVisibility(View.VISIBLE);
                tvInfoStateEight.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateEight.setText(getResources().getString(R.string.text_try_authentication));
            } else {

                rlInfoEight.setVisibility(View.VISIBLE);
                tvInfoStateEight.setTextColor(getResources().getColor(R.color.index_head_color));
                tvInfoStateEight.setText(getResources().getString(R.string.no_perfect));
            }


            // af2 controls the submit button. This branch calls equals on it with no null check,
            // whereas isExit tests it for null first.
            if (userInfoListBean.getBody().getAf2().equals("1")) {
                btnCommint.setVisibility(View.VISIBLE);
                btnCommint.setEnabled(true);
            } else if (userInfoListBean.getBody().getAf2().equals("2")) {
                btnCommint.setVisibility(View.VISIBLE);
                btnCommint.setEnabled(false);
            } else {
                btnCommint.setVisibility(View.GONE);
                btnCommint.setEnabled(false);
            }
        }
    }


    /**
     * Any child that returns RESULT_OK triggers a reload, whatever its request code. A cancelled
     * child still causes the reload in onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No loader is shown for this reload, unlike the ones in onResume and onNewIntent.
        if (resultCode == RESULT_OK) {
            getData();

        }
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        LogUtil.d("onNewIntent", this.getClass());
        // A new Intent only triggers a reload behind the loader. Its extras, including
        // SOURCE_INDEX, are not read.
        if (data != null) {
            showLoading();
            getData();

        }

    }

    /**
     * Decides whether back closes the screen or asks first. Source mode "2" or no cached response
     * closes at once. Otherwise the screen closes directly only when person, work and contact are
     * "2", af2 is not "1", and face, mobile, wage and bindCard are also "2". Every other case
     * shows the exit confirmation.
     */
    private void isExit() {
        if (sourceIndex.equals("2")) {
            finish();
        } else {
            if (userInfoListBean == null) {
                finish();
            } else {
                // Example: all seven statuses "2" with af2 "2" closes the screen, but the same
                // statuses with af2 "1" show the confirmation.
                if (userInfoListBean.getBody().getPerson().equals("2") && userInfoListBean.getBody().getWork().equals("2") && userInfoListBean.getBody().getContact().equals("2")) {
                    // A null af2 and a non-null af2 other than "1" follow the same four-status
                    // test below.
                    if (userInfoListBean.getBody().getAf2() != null) {
                        if (userInfoListBean.getBody().getAf2().equals("1")) {
                            pWindow.showIsExitWindow();
                        } else {
                            if (userInfoListBean.getBody().getFace().equals("2") && userInfoListBean.getBody().getMobile().equals("2") && userInfoListBean.getBody().getWage().equals("2") && userInfoListBean.getBody().getBindCard().equals("2")) {
                                finish();
                            } else {
                                pWindow.showIsExitWindow();
                            }
                        }
                    } else {
                        if (userInfoListBean.getBody().getFace().equals("2") && userInfoListBean.getBody().getMobile().equals("2") && userInfoListBean.getBody().getWage().equals("2") && userInfoListBean.getBody().getBindCard().equals("2")) {
                            finish();
                        } else {
                            pWindow.showIsExitWindow();
                        }
                    }
                } else {
                    pWindow.showIsExitWindow();
                }
            }
        }
    }

    /**
     * The system back key follows the same rules as the toolbar back arrow. super is not called,
     * so back never closes the screen without going through isExit.
     */
    @Override
    public void onBackPressed() {
        isExit();
    }


    public static void main(String[] arg) {
        int result = 0;
        for (int i = 1; i <= 100; i++) {
            result = result + i;
        }

        System.out.print("" + result);
    }


    /**
     * Only logs. No screen state is saved, so the cached response is gone after the activity is
     * recreated and comes back from the reload.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e("MyUserInfoActivity-onSaveInstanceState", this.getClass());
    }

}
