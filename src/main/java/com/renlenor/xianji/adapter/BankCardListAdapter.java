/*
 * Feeds bank card beans to a ListView. Each row shows the card's bank name, the last four digits
 * of its account number and its logo, plus a mark on the single selected card. The selection is
 * kept twice, once as each bean's checked flag and once as checkedBean. Both selection methods
 * clear every other flag, set one, and ask the list to redraw. The constructor selects the first
 * card, so the list it receives must not be empty, because get(0) throws on an empty list.
 */
package com.renlenor.xianji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.Impl.BankCardImgImpl;
import com.renlenor.xianji.mvp.iBiz.IBankCardImgBiz;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.MySharedData;

public class BankCardListAdapter extends BaseAdapter {

  List<BankCardInfoListBean.BodyBean> mDatas = new ArrayList<>();
  Context context;
  IBankCardImgBiz iBankCardImgBiz;

  /**
   * The bean is filled from MySharedData in the constructor.
   */
  PassWordBean passWordBean = new PassWordBean();

  private BankCardInfoListBean.BodyBean checkedBean;


  public BankCardListAdapter(Context context, List<BankCardInfoListBean.BodyBean> mDatas) {
    this.context = context;
    this.mDatas = mDatas;
    iBankCardImgBiz = new BankCardImgImpl();
    passWordBean = MySharedData.getAllDate(context, passWordBean);
    setItemChecked(0);
  }


  /**
   * Selection by card id. With ids A, B and C, passing B flags only B. If no id matches, every
   * flag is cleared but checkedBean keeps its last bean. If ids repeat, each match is flagged and
   * the last one becomes checkedBean.
   */
  public void setItenChecked(String bankcardId) {
    for (int i = 0; i < mDatas.size(); i++) {
      if (mDatas.get(i).getBankcardId().equals(bankcardId)) {
        mDatas.get(i).setChecked(true);
        checkedBean = mDatas.get(i);
      } else {
        mDatas.get(i).setChecked(false);
      }
    }
    notifyDataSetChanged();
  }

  public BankCardInfoListBean.BodyBean getCheckedItem() {
    return checkedBean;
  }

  /**
   * The position has to be a valid index into mDatas.
   */
  public void setItemChecked(int position) {
    for (BankCardInfoListBean.BodyBean bodyBean :
        mDatas) {
      bodyBean.setChecked(false);
    }
    mDatas.get(position).setChecked(true);
    checkedBean = mDatas.get(position);
    notifyDataSetChanged();
  }

  /**
   * Callers that change beans in place call this to make the list redraw them.
   */
  public void notifity() {
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mDatas.size();
  }

  @Override
  public Object getItem(int position) {
    return mDatas.get(position);
  }

  @Override
  public long getItemId(int position) {
    // A row's id is just its position, so ids change when the list order changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A view is reused only when its tag holds a ViewHolder. Any other convertView is replaced by
    // a fresh inflate.
    if (convertView == null || convertView.getTag() == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    BankCardInfoListBean.BodyBean bodyBean = mDatas.get(position);
    // An account number ending in 1234 is shown as the bank name followed by (*1234). An account
    // number shorter than four characters makes substring throw.
    holder.tvBankNumber.setText(bodyBean.getBankName() + "(*" + bodyBean.getAccountNo().substring(bodyBean.getAccountNo().length() - 4) + ")");
    // ImageLoader loads the logo asynchronously. Starting a new request on a reused ImageView
    // replaces the earlier one for that view.
    ImageLoader.getInstance().displayImage(bodyBean.getBankLogo(), holder.ivBankLogo);
    // Both branches set the visibility, because a recycled row keeps the last state it was given.
    if (bodyBean.isChecked()) {
      holder.ivChecked.setVisibility(View.VISIBLE);
    } else {
      holder.ivChecked.setVisibility(View.GONE);
    }

    return convertView;
  }

  /**
   * Holds the row's looked-up views so that recycled rows skip the searches.
   */
  static class ViewHolder {
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

}
