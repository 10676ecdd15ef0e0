/*
 * Feeds a list of activity news messages to a list view, one row per message showing its time,
 * picture and title. The adapter keeps the caller's list and grows it in place through
 * dataChanged, which then redraws. Tapping an unread row sends a read request through
 * IReadNewsMsgBiz while the host MessageListActivity shows a loading state. On success or error
 * the message is marked read, the host's ATC count drops and a web page opens with the stored
 * token appended; with no network only the loading state ends. Tapping a read row opens the page
 * straight away.
 */
package com.renlenor.xianji.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.NewMsgBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.Impl.ReadNewsMsgImpl;
import com.renlenor.xianji.mvp.iBiz.IReadNewsMsgBiz;
import com.renlenor.xianji.mvp.iBiz.IShowNewMsgBiz;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import utils.INetWorkCallBack;
import utils.MySharedData;

public class NewsActiveAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's own list, so dataChanged appends to that
     * same list and the caller sees the added items.
     */
    List<NewMsgBean.BodyBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Compared with getMsgStat on tap; only NO_READ leads to the read request.
     */
    String READ = "1";
    String NO_READ = "0";
    /**
     * Loaded once in the constructor from shared data; its token is added to every opened link.
     */
    PassWordBean passWordBean = new PassWordBean();

    Context context;
    IReadNewsMsgBiz iReadNewsMsgBiz;

    /**
     * The context must be a MessageListActivity, because the click handler casts it to call
     * showLoading, hideLoading and reduceMsgCount.
     */
    public NewsActiveAdapter(Context context, List<NewMsgBean.BodyBean.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        passWordBean = MySharedData.getAllDate(context, passWordBean);
        iReadNewsMsgBiz = new ReadNewsMsgImpl();
    }

    /**
     * Appends rather than replaces: a list of 10 plus a page of 10 gives getCount 20, and an empty
     * page leaves the count as it was but still redraws.
     */
    public void dataChanged(List<NewMsgBean.BodyBean.DataBean> mDatas) {
        this.mDatas.addAll(mDatas);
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_activites, null);
            holder = new ViewHolder(convertView);
            // the holder is stored under the layout id as key
            convertView.setTag(R.layout.item_news_activites, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.layout.item_news_activites);
        }
        final NewMsgBean.BodyBean.DataBean bean = mDatas.get(position);
        // With no picture the image is cleared and given a background colour, so a reused view
        // does not keep another row's picture.
        if (bean.getMsgPic() == null || bean.getMsgPic().isEmpty()) {
            holder.ivImage.setBackgroundColor(context.getResources().getColor(R.color.hint_color_two));
            holder.ivImage.setImageDrawable(null);
        } else {
            Glide.with(context).load(bean.getMsgPic()).into(holder.ivImage);
        }
        // createTime is parsed as a 14-digit yyyyMMddHHmmss string and shown as year, month and
        // day plus HH:mm. If parsing fails, the raw string is shown instead.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
        String sTime;
        try {
            sTime = sdf.format(sdf2.parse(bean.getCreateTime()));
        } catch (Exception e) {
            e.printStackTrace();
            sTime = bean.getCreateTime();
        }
        holder.tvTime.setText(sTime);
        holder.tvTitle.setText(bean.getMsgTitle());
        // A final copy lets the listener reach the row's views after getView returns.
        final ViewHolder finalViewHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unread messages go through the read request; any other state opens the page
                // directly.
                if (bean.getMsgStat().equals(NO_READ)) {
                    ((MessageListActivity) context).showLoading();
                    iReadNewsMsgBiz.readMsg(context, new INetWorkCallBack() {
                        /** Marks the message read, here and in the unread count, and opens its page. */
                        void readAndOpen() {
                            ((MessageListActivity) context).hideLoading();
                            ((MessageListActivity) context).reduceMsgCount(IShowNewMsgBiz.ENewMsgType.ATC);
                            // Updating the bean means a later tap on this row skips the request
                            // and does not lower the count again.
                            bean.setMsgStat(READ);
                            finalViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.hint_color_two));
                            Intent intent2 = new Intent(context, MyWebViewActivity.class);
                            // The token and term are joined with a leading '&', so they become
                            // extra query parameters only if the link already has a query string.
                            intent2.putExtra(MyWebViewActivity.WEB_URL, bean.getMsgLink() + "&accessToken=" + passWordBean.getToken() + "&term=android");
                            context.startActivity(intent2);
                        }

                        @Override
                        public <T> void onSuccess(T result, Class tClasss) {
                            readAndOpen();
                        }

                        @Override
                        public void onError(int erroeCode, String message, Class tClass, String errorInfo) {
                            // An error is handled like success: the message still counts as read
                            // and its page opens.
                            readAndOpen();
                        }

                        // Without network the row stays unread and no page opens; only the loading
                        // state ends.
                        @Override
                        public void noNetWork() {
                            ((MessageListActivity) context).hideLoading();
                        }
                    }, bean.getMsgId(), IShowNewMsgBiz.ENewMsgType.ATC);
                } else {
                    // A read row is given the read colour and opened with no request and no change
                    // to the count.
                    finalViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.hint_color_two));
                    Intent intent2 = new Intent(context, MyWebViewActivity.class);
                    intent2.putExtra(MyWebViewActivity.WEB_URL, bean.getMsgLink() + "&accessToken=" + passWordBean.getToken() + "&term=android");
                    context.startActivity(intent2);

                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Fills the three annotated fields by id from the inflated row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
