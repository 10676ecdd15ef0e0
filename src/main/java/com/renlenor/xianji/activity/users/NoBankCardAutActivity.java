/*
 * Shows a single message screen asking the user to enter a bank card. It reuses the
 * activity_no_work layout with its own text and header title, and closes when the back icon is
 * tapped.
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

public class NoBankCardAutActivity extends ParentActivity {

  @BindView(R.id.tv_back)
  ImageView tvBack;
  @BindView(R.id.tv_head_name)
  TextView tvHeadName;
  @BindView(R.id.tv_head_right)
  TextView tvHeadRight;
  @BindView(R.id.rl_head)
  RelativeLayout rlHead;
  @BindView(R.id.tv_text)
  TextView tvText;
  @BindView(R.id.iv_image)
  ImageView ivImage;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_work);
    // Binding must follow setContentView, because the binder searches the decor view for the ids
    // in that layout.
    ButterKnife.bind(this);
    tvText.setText(getString(R.string.text_please_input_bank_card));
    tvHeadName.setText(getString(R.string.renlianshibie));
  }

  @OnClick(R.id.tv_back)
  public void onClick() {
    finish();
  }
}
