/*
 * Lists the bank cards from a withdrawal bean as ListView rows. Each row shows the bank name, a
 * masked tail of the account number, the logo, and a check mark on the one selected card. The
 * choice is stored both as each bean's checked flag and in checkedBean. setItemChecked selects by
 * index and setItenChecked by id, and each of them unflags the other cards and redraws. The
 * constructor selects index 0, so an empty list passed in makes it throw.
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
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.WithdrawpreBean;
import com.renlenor.xianji.mvp.Impl.BankCardImgImpl;
import com.renlenor.xianji.mvp.iBiz.IBankCardImgBiz;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.MySharedData;

public class BankCardListWithDrawalAdapter extends BaseAdapter {

  List<WithdrawpreBean.BodyBean.BankListBean> mDatas = new ArrayList<>();
  Context context;
  IBankCardImgBiz iBankCardImgBiz;

  /**
   * This is replaced by the data MySharedData returns in the constructor.
   */
  PassWordBean passWordBean = new PassWordBean();

  private WithdrawpreBean.BodyBean.BankListBean checkedBean;


  public BankCardListWithDrawalAdapter(Context context, List<WithdrawpreBean.BodyBean.BankListBean> mDatas) {
    this.context = context;
    this.mDatas = mDatas;
    iBankCardImgBiz = new BankCardImgImpl();
    passWordBean = MySharedData.getAllDate(context, passWordBean);
    setItemChecked(0);
  }


  /**
   * Selection by id. For cards X and Y, passing Y leaves only Y flagged. If no id matches, every
   * flag goes false while checkedBean still points at the old choice. If the same id appears
   * twice, both cards are flagged and the later one is returned by getCheckedItem.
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

  public WithdrawpreBean.BodyBean.BankListBean getCheckedItem() {
    return checkedBean;
  }

  /**
   * An index outside mDatas makes get throw after all flags have already been cleared.
   */
  public void setItemChecked(int position) {
    for (WithdrawpreBean.BodyBean.BankListBean list :
        mDatas) {
      list.setChecked(false);
    }
    mDatas.get(position).setChecked(true);
    checkedBean = mDatas.get(position);
    notifyDataSetChanged();
  }

  /**
   * Gives callers that edit the beans directly a way to refresh the list.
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
    // The id equals the position, so it does not stay with a card if the list is reordered.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A convertView is recycled only when its tag holds a ViewHolder. Any other view is discarded
    // and a new row is inflated.
    if (convertView == null || convertView.getTag() == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    WithdrawpreBean.BodyBean.BankListBean bodyBean = mDatas.get(position);
    // Only the last four characters of the account number are shown. An account number ending in
    // 5678 appears as the bank name followed by (*5678). An account number under four characters
    // long throws.
    holder.tvBankNumber.setText(bodyBean.getBankName() + "(*" + bodyBean.getAccountNo().substring(bodyBean.getAccountNo().length() - 4) + ")");
    // The logo is fetched asynchronously into the holder's ImageView, and a recycled view's older
    // request is replaced.
    ImageLoader.getInstance().displayImage(bodyBean.getBankLogo(), holder.ivBankLogo);
    // The mark is set on both branches so that a recycled row never keeps a stale check.
    if (bodyBean.isChecked()) {
      holder.ivChecked.setVisibility(View.VISIBLE);
    } else {
      holder.ivChecked.setVisibility(View.GONE);
    }

    return convertView;
  }

  /**
   * Caches the three child views of a row so that getView does not search for them again.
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
