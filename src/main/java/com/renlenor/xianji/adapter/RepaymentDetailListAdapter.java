/*
 * Lists a loan's installments with their due date and amount. Each row shows either a disabled
 * paid label or a repay button. The button starts RepaymentActivity for a result, passing the task
 * id and the one-based period number. The hosting activity's onActivityResult then receives
 * REQUEST_BACK_MONEY when the repayment page finishes.
 */
package com.renlenor.xianji.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.RepaymentActivity;
import com.renlenor.xianji.bean.RepayDetailBean;

import java.util.List;

/**
 * 借款详情里的分期列表：未还的期可点“还款”，在activity上打开该期的还款页（REQUEST_BACK_MONEY），还款成功后由调用方刷新。
 */
public class RepaymentDetailListAdapter extends BaseAdapter {
    /**
     * The request code the hosting activity matches in onActivityResult.
     */
    public static int REQUEST_BACK_MONEY = 33;
    /** 该期已还清的状态 */
    private static final String PAID = "2A";
    private final Context context;
    private final List<RepayDetailBean.BodyBean.ListBean> mDatas;
    private final String taskId;
    private final Activity activity;

    public RepaymentDetailListAdapter(Context context, List<RepayDetailBean.BodyBean.ListBean> mDatas, String taskId, Activity activity) {
        this.context = context;
        this.mDatas = mDatas;
        this.taskId = taskId;
        this.activity = activity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repayment_detail, parent, false);
        }
        final RepayDetailBean.BodyBean.ListBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_period)).setText("第" + (position + 1) + "期");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getAccountEnd());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getAccountAmount() + "元");
        TextView tvRepay = (TextView) convertView.findViewById(R.id.tv_repay);
        // Only the exact status "2A" counts as paid; any other status, or null, shows the repay
        // button.
        boolean paid = PAID.equals(bean.getStatus());
        tvRepay.setText(paid ? "已还清" : "还款");
        // A disabled view does not fire its click listener, so paid rows cannot start a repayment
        // even though the listener is set below.
        tvRepay.setEnabled(!paid);
        tvRepay.setBackgroundColor(paid ? 0xffcccccc : 0xff3a8ee6);
        tvRepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RepaymentActivity.class);
                // The period comes from the row position plus one, sent as a string: the third row
                // sends "3". Rows must therefore be in period order for the label and the request
                // to match the right installment.
                intent.putExtra(RepaymentActivity.PERIODNUM, String.valueOf(position + 1));
                intent.putExtra(RepaymentActivity.TASKID, taskId);
                // Started from the activity, not the context, so the result comes back to that
                // activity.
                activity.startActivityForResult(intent, REQUEST_BACK_MONEY);
            }
        });
        return convertView;
    }
}
