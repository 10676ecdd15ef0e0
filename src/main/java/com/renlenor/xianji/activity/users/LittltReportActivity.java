/*
 * Collects a short report and hands it to LittleReportPresenter for posting with the stored user
 * ID. The report holds a chosen problem type, free text and picked images. Problem types are
 * fetched on start and arrive in getProbolmType, which fills a selectable grid; picking a type
 * enables the submit button. Images reach the image grid through the presenter: onActivityResult
 * forwards the picker result, and the presenter's path listener appends each path to the image
 * adapter. commit reads everything back from the adapters and the text box.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.ImageAdapter;
import com.renlenor.xianji.adapter.LittleReportAdapter;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.mvp.presenter.LittleReportPresenter;
import com.renlenor.xianji.mvp.view.ILittleReportView;
import com.renlenor.xianji.utils.CaptureImageUtil;
import com.renlenor.xianji.utils.ValidationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.MySharedData;

import view.MyGridView;

public class LittltReportActivity extends ParentActivity implements ILittleReportView {


    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.edt_text)
    EditText edtText;
    @BindView(R.id.tv_tips_number)
    TextView tvTipsNumber;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    @BindView(R.id.gd_probrom)
    MyGridView gdProbrom;
    @BindView(R.id.gd_girdView)
    GridView gdGirdView;


    LittltReportActivity mActivity;
    LittleReportPresenter mPresenter;
    LittleReportAdapter mAdapter;
    int EDITTEXT_MAX_LENGTH = 128;
    PassWordBean passWordBean = new PassWordBean();

    ImageAdapter imgAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_report);
        ButterKnife.bind(this);
        mActivity = this;
        mPresenter = new LittleReportPresenter(mActivity, mActivity);
        setHeadName(tvHeadName, getString(R.string.outspoken_str));

        initUI();
    }

    void initUI() {
        showLoading();
        // The result comes back through getProbolmType.
        mPresenter.getSelectProblomType("100024");

        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left against the limit; with 20 typed characters it reads
                // 108/128.
                tvTipsNumber.setText(EDITTEXT_MAX_LENGTH - edtText.getText().toString().length() + "/" + EDITTEXT_MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgAdapter = new ImageAdapter(mActivity);
        gdGirdView.setAdapter(imgAdapter);
        gdGirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell opens the picker, and only while it sits at positions 0 to 3.
                // With five cells, for example, the last one is at position 4 and the tap does
                // nothing.
                if (position == parent.getAdapter().getCount() - 1 && position < 4) {
                    String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Both phone-state and storage permissions must be granted before the local
                    // image picker opens.
                    permissionManager.requestPermission(22, permissions, new IPermissionCallBack() {
                        @Override
                        public void onPermissionSuccessful(int requestCode) {
                            CaptureImageUtil.openLocalImage(mActivity);
                        }
                    });
                }
            }
        });
        // The presenter hands each chosen image path back here. Adding it to the image adapter
        // makes it part of what commit sends.
        mPresenter.setOnChangeImageUrlPathListener(new LittleReportPresenter.OnChangeImageUrlPathListener() {
            @Override
            public void getSelectImageUrl(String path) {
                imgAdapter.addDatas(path);
            }
        });

    }

    @Override
    public void getProbolmType(ChooseSelectBean bean) {
        // The adapter is built from the response body and replaced each time types arrive.
        mAdapter = new LittleReportAdapter(mActivity, bean.getBody());
        gdProbrom.setAdapter(mAdapter);

        gdProbrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read again from the grid so the checked state is set on the adapter currently
                // shown.
                mAdapter = (LittleReportAdapter) parent.getAdapter();
                mAdapter.setChecked(position);
                // Submit is enabled on the first type picked and is never disabled in this class.
                btnCommint.setEnabled(true);
            }
        });

    }

    @OnClick({R.id.tv_back, R.id.btn_commint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commint:
                // Loading is shown here, so every early return in commit must hide it again.
                showLoading();
                commit();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can handle the image picker's result.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void commit() {
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        String content = edtText.getText().toString();
        String userID = passWordBean.getUserID();

        try {
            // StringFilter throws on disallowed input. The submit is then abandoned with a toast
            // saying special characters are not allowed, and the loading indicator is hidden.
            content = ValidationUtils.StringFilter(content);
        } catch (Exception e) {
            makeToast("不允许输入特殊字符");
            hideLoading();
            return;
        }

        String importantDesc = "";
        // Stays empty when the problem types have not loaded yet.
        if (mAdapter != null) {
            importantDesc = mAdapter.getCheckedKey();
        }

        List<File> mImageFile = new ArrayList<>();
        // Images are taken only when the list holds more than one entry, and the last adapter
        // position is always left out. With three entries and a count of three, for example,
        // entries 0 and 1 become files.
        if (imgAdapter.getmDatas().size() > 1) {
            for (int i = 0; i < imgAdapter.getmDatas().size(); i++) {
                if (i < imgAdapter.getCount() - 1) {
                    mImageFile.add(new File(imgAdapter.getmDatas().get(i)));
                }
            }
        }

        mPresenter.post(mImageFile, content, userID, "", importantDesc);
    }
}
