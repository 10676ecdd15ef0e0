/*
 * Shows a success page for one kind of verification, chosen by the string extra stored under
 * AUTH_THINGS. The value is matched against the six constants below, and each case sets the header
 * title, the name text and the icon. The phone case shows the stored user name, loaded through
 * MySharedData into a PassWordBean, instead of a title string. A missing extra or an unrecognised
 * value leaves the layout's defaults. The back view only finishes the activity.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;

import utils.MySharedData;

//各项认证成功页面
public class PhoneAlearySuccessfulActivity extends ParentActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Extra key read in getIntentAndSetUI; launchers put one of the constant values below under
     * it.
     */
    public static String AUTH_THINGS = "auth";
    /**
     * These must be final compile-time constants to serve as switch case labels; AUTH_THINGS is
     * not one, because it is only used as a key.
     */
    public static final String PHONE = "phoneAuth";//手机
    public static final String GONGZI = "gongziAuth";//工资
    public static final String  GONGJJ= "gongjijinAuth";//公积金
    public static final String XINYONGKA = "xinyongkaAuth";//信用卡
    public static final String JINGDONG = "jdAuth";
    public static final String TAOBAO = "tbAuth";

    String getIntStr;
    /**
     * Starts as an empty bean so the phone case has an object to pass in; the value getAllDate
     * returns replaces it.
     */
    PassWordBean passWordBean = new PassWordBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_successful);
        ButterKnife.bind(this);
        getIntentAndSetUI();

    }

    void getIntentAndSetUI(){//获取传过来的信息，设置UI
         getIntStr = getIntent().getStringExtra(AUTH_THINGS);
         // A switch on a null String throws NullPointerException, so this early return stops a
         // launch without the extra from crashing.
         if (getIntStr == null) return;
        switch (getIntStr){
            case  PHONE:
                // Only the phone case reads shared data; every other case shows a fixed string
                // resource as the name.
                passWordBean = MySharedData.getAllDate(this,passWordBean);
                tvPhoneName.setText(passWordBean.getUserName());
                ivIcon.setImageResource(R.drawable.icon_shoujirenzheng);
                setHeadName(tvHeadName,getString(R.string.phone_auth));
                break;
            case GONGZI:
                setHeadName(tvHeadName,getString(R.string.payroll_certification));
                tvPhoneName.setText(getString(R.string.payroll_certification));
                ivIcon.setImageResource(R.drawable.icon_add_money);
                break;
            case GONGJJ:
                setHeadName(tvHeadName,getString(R.string.provident_fund_certification_cer));
                tvPhoneName.setText(getString(R.string.provident_fund_certification_cer));
                ivIcon.setImageResource(R.drawable.icon_providentfund);
                break;
            case XINYONGKA:
                setHeadName(tvHeadName,getString(R.string.credit_card_cer));
                tvPhoneName.setText(getString(R.string.credit_card_cer));
                ivIcon.setImageResource(R.drawable.icon_bank);
                break;
            case JINGDONG:
                setHeadName(tvHeadName,getString(R.string.text_jd_certifition));
                tvPhoneName.setText(getString(R.string.text_jd_certifition));
                ivIcon.setImageResource(R.drawable.icon_jd);
                break;
            case TAOBAO:
                setHeadName(tvHeadName,getString(R.string.text_tb_certification));
                tvPhoneName.setText(getString(R.string.text_tb_certification));
                ivIcon.setImageResource(R.drawable.icon_tb);
                break;
        }
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
