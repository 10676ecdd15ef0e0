/*
 * Builds the app's modal popups, each inflated from a layout and shown by show over the activity's
 * decor view with a dimmed backdrop. Buttons are wired through onClick, which dismisses before
 * running the action, so a popup's dismiss listener has already run when a button's callback
 * starts. confirm and bankList are shared builders that several screens reuse. The map place list
 * is the one non-modal popup and lives in a field so a new list replaces the old. The only network
 * calls fetch the retention text and report a finished share.
 */
package com.renlenor.xianji.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.activity.users.GesturesLockSetActivity;
import com.renlenor.xianji.activity.users.LittltReportActivity;
import com.renlenor.xianji.activity.users.ShareIndexActivity;
import com.renlenor.xianji.activity.users.WithdrawpreActivity;
import com.renlenor.xianji.adapter.BankCardListAdapter;
import com.renlenor.xianji.adapter.BankCardListWithDrawalAdapter;
import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.SharePlatformBeans;
import com.renlenor.xianji.bean.WithdrawpreBean;
import com.renlenor.xianji.fragment.index.CashLoanslFragment;
import com.renlenor.xianji.listeners.IOnClickListeners;
import com.renlenor.xianji.listeners.ISelectBankListener;
import com.renlenor.xianji.listeners.OnCameraOrPhotoClickListeners;
import com.renlenor.xianji.listeners.OnPopuWindowDissmissListener;
import com.renlenor.xianji.mvp.Impl.SelectInfoImpl;
import com.renlenor.xianji.mvp.Impl.ShareCallBackImpl;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import utils.INetWorkCallBack;
import utils.MySharedData;

/**
 * 各页面的弹窗。弹窗铺满窗口（半透明底），内容由各自的 popup_*.xml 摆放；按钮先关闭弹窗再回调。
 * context 须为 Activity。地图地点列表单独保存，可由 closeMapPopuwindow 关闭。
 */
public class PopupWindowManager {
    /**
     * Cast to Activity wherever a window, finish or findViewById is needed; any other Context
     * throws ClassCastException at the first such call.
     */
    private final Context context;
    /**
     * The place list currently shown, if any; kept so closeMapPopuwindow and the next
     * showPointList can close it.
     */
    private PopupWindow mapPopup;

    public PopupWindowManager(Context context) {
        this.context = context;
    }

    /**
     * 附近地点 / 搜索结果列表，显示在窗口底部；点击项交给 listener，其 adapter 的项为 PoiItem
     */
    public void showPointList(ArrayList<PoiItem> list, AdapterView.OnItemClickListener listener) {
        // A null anchor routes to the bottom-of-window placement in the three-argument form.
        showPointList(list, listener, null);
    }

    /**
     * 同上，anchor 不为 null 时显示在 anchor 下方
     */
    public void showPointList(ArrayList<PoiItem> list, AdapterView.OnItemClickListener listener, View anchor) {
        closeMapPopuwindow();
        ListView listView = (ListView) inflate(R.layout.popup_map_points);
        // simple_list_item_2 gives two text rows; getView overwrites them with the place title and
        // snippet, since the plain ArrayAdapter would put only toString into text1.
        listView.setAdapter(new ArrayAdapter<PoiItem>(context, android.R.layout.simple_list_item_2, android.R.id.text1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                ((TextView) item.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
                ((TextView) item.findViewById(android.R.id.text2)).setText(getItem(position).getSnippet());
                return item;
            }
        });
        listView.setOnItemClickListener(listener);
        // 不抢焦点，搜索框仍可输入
        mapPopup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels * 2 / 5, false);
        mapPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (anchor != null) {
            mapPopup.showAsDropDown(anchor);
        } else {
            mapPopup.showAtLocation(decorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void closeMapPopuwindow() {
        // Does nothing when no list has been shown or the last one is already closed.
        if (mapPopup != null && mapPopup.isShowing()) mapPopup.dismiss();
    }

    /**
     * 引导开启权限（通知、定位、悬浮窗）
     */
    public void showIsOpenPremissWindow(View.OnClickListener onOpen, String message) {
        // Cancel only closes; the open action runs after the popup has been dismissed.
        confirm(message, "取消", "去开启", null, onOpen);
    }

    /**
     * 资料认证页返回时确认是否离开
     */
    public void showIsExitWindow() {
        // Only the leave button acts, finishing the hosting activity; continuing just closes the
        // popup.
        confirm("资料还未提交审核，确定要离开吗？", "继续认证", "确定离开", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * 资料未填完离开时的挽留提示，文案按 code 从选项接口（SelectInfo）取，取不到时用默认文案
     */
    public void showProblem(IOnClickListeners listener, String code) {
        // The default text is shown at once and stays unless the option request below returns
        // values.
        final TextView message = confirm("资料还未填写完整，确定要离开吗？", "继续填写", "确认离开",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClickTryAlgin();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClickComfirm();
                    }
                });
        // The request runs after the popup is already visible, so the message can change while the
        // user reads it; code is passed as both request arguments.
        new SelectInfoImpl().setInfo(context, new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T data, Class clazz) {
                // A response of another type is treated like a missing or empty body list, and in
                // all three cases the default message stays.
                List<ChooseSelectBean.BodyBean> body = data instanceof ChooseSelectBean ? ((ChooseSelectBean) data).getBody() : null;
                if (body == null || body.isEmpty()) return;
                StringBuilder text = new StringBuilder();
                // Values are joined one per line with no trailing break, e.g. values A and B give
                // "A\nB".
                for (ChooseSelectBean.BodyBean bean : body) text.append(text.length() > 0 ? "\n" : "").append(bean.getValue());
                message.setText(text);
            }

            // Errors and having no network are ignored on purpose of keeping the default text.
            @Override
            public void onError(int code, String msg, Class clazz, String tag) {
            }

            @Override
            public void noNetWork() {
            }
        }, code, code);
    }

    /**
     * 借款需先付服务费时的确认框
     */
    public void showinterestPay(String transAmount, String bhAmount, View.OnClickListener onConfirm) {
        // Amounts are inserted as given, unformatted, e.g. "1000" and "30" yield three lines
        // ending with the continue question.
        confirm("到账金额：" + transAmount + "元\n需先支付服务费：" + bhAmount + "元\n是否继续？", "取消", "确认支付", null, onConfirm);
    }

    /**
     * 单选列表：点选某项回调 onItemSelect，确定回调 onChooese（未点选时为第一项），取消回调 onCancal，关闭时回调 onDissmiss
     */
    public void showChooeseList(final List<ChooseSelectBean.BodyBean> list, final OnPopuWindowDissmissListener listener) {
        View view = inflate(R.layout.popup_choose_list);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        final List<String> values = new ArrayList<>();
        // values mirrors list index for index, so one ListView position indexes both.
        for (ChooseSelectBean.BodyBean bean : list) values.add(bean.getValue());
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, values));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (!list.isEmpty()) listView.setItemChecked(0, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Tapping a row reports it at once but keeps the popup open; only confirm or
                // cancel closes it.
                listener.onItemSelect(position, values.get(position));
            }
        });
        PopupWindow popup = show(view);
        // Every way of closing ends in onDissmiss, including cancel and confirm, whose dismiss
        // runs before their own callback.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDissmiss();
            }
        });
        onClick(popup, view, R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancal();
            }
        });
        onClick(popup, view, R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listView.getCheckedItemPosition();
                // The range check covers an empty list, where nothing was checked and the position
                // is -1, so confirm then only closes.
                if (position >= 0 && position < list.size()) listener.onChooese(list.get(position));
            }
        });
    }

    /**
     * 拍照 / 相册 选择
     */
    public void showPohtoSelect(final OnCameraOrPhotoClickListeners listener) {
        View view = inflate(R.layout.popup_photo_select);
        PopupWindow popup = show(view);
        onClick(popup, view, R.id.tv_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnCameraClick();
            }
        });
        onClick(popup, view, R.id.tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnPhotoClick();
            }
        });
        onClick(popup, view, R.id.tv_cancel, null);
    }

    /**
     * 手势密码设置成功提示，关闭后回调
     */
    public void showGestuersWindow(GesturesLockSetActivity.OnPopuwindowDissMiss listener) {
        // Reuses the generic tip popup with a fixed success text.
        showPopuDialog(listener, "手势密码设置成功");
    }

    /**
     * 文字提示框，关闭后回调
     */
    public void showPopuDialog(final GesturesLockSetActivity.OnPopuwindowDissMiss listener, String message) {
        View view = inflate(R.layout.popup_tips);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        PopupWindow popup = show(view);
        // The listener runs on every dismissal, not only when OK is pressed.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDissMiss();
            }
        });
        onClick(popup, view, R.id.btn_ok, null);
    }

    /**
     * 邀请有礼说明，关闭后回调
     */
    public void showInvatePhoto(PopupWindow.OnDismissListener listener) {
        View view = inflate(R.layout.popup_invite_photo);
        PopupWindow popup = show(view);
        popup.setOnDismissListener(listener);
        onClick(popup, view, R.id.btn_ok, null);
    }

    /**
     * 还款后的抽奖机会。次数为 0 或没有活动地址时不弹出，直接回调 onDismiss；
     * 点“去抽奖”只回调 onGo（不回调 onDismiss），点“下次再说”回调 onDismiss
     */
    public void showActCounts(int rollTimes, String url, PopupWindow.OnDismissListener onDismiss, final View.OnClickListener onGo) {
        // The caller's onDismiss runs right away here, so code chained on it proceeds exactly as
        // if the popup had been shown and closed.
        if (rollTimes <= 0 || TextUtils.isEmpty(url)) {
            onDismiss.onDismiss();
            return;
        }
        View view = inflate(R.layout.popup_act_counts);
        ((TextView) view.findViewById(R.id.tv_counts)).setText("恭喜您获得" + rollTimes + "次抽奖机会");
        final PopupWindow popup = show(view);
        popup.setOnDismissListener(onDismiss);
        onClick(popup, view, R.id.tv_close, null);
        view.findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the listener before dismiss is what keeps onDismiss from also firing;
                // clearing it after dismiss would be too late.
                popup.setOnDismissListener(null);
                popup.dismiss();
                onGo.onClick(v);
            }
        });
    }

    /**
     * 运营活动弹窗：点图片打开活动页（url 为空时只关闭）；弹窗关闭时若 onClose 不为 null 则回调
     */
    public void showActivityPopuwindow(String pic, final String title, String content, final String url, String id, final View.OnClickListener onClose) {
        final View view = inflate(R.layout.popup_activity);
        // The picture loads asynchronously through the shared image loader, so the popup can
        // appear before the image does.
        ImageLoader.getInstance().displayImage(pic, (ImageView) view.findViewById(R.id.iv_pic));
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        PopupWindow popup = show(view);
        // onClose receives the popup's root view, not the control that was tapped.
        if (onClose != null) popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onClose.onClick(view);
            }
        });
        onClick(popup, view, R.id.iv_close, null);
        onClick(popup, view, R.id.iv_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no url the picture tap still dismisses, because onClick closes the popup
                // before this return.
                if (TextUtils.isEmpty(url)) return;
                // Opens the in-app web page with the activity's title as the page title; the popup
                // is already closed by then.
                Intent intent = new Intent(context, MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.WEB_URL, url);
                intent.putExtra(MyWebViewActivity.WEB_TITLE, title);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 提现选卡；isBindCard 为 "1" 时可添加银行卡（同页面的添加入口）
     */
    public void showBankList(List<WithdrawpreBean.BodyBean.BankListBean> list, final WithdrawpreActivity.IBankCheckedListener listener, String isBindCard) {
        // This picker uses the withdrawal adapter; the two showBankListWindow overloads use the
        // bank card adapter with a preselected card id.
        final BankCardListWithDrawalAdapter adapter = new BankCardListWithDrawalAdapter(context, list);
        PopupWindow popup = bankList(adapter, new OnPosition() {
            @Override
            public void onPosition(int position) {
                adapter.setItemChecked(position);
                listener.onChecked(adapter.getCheckedItem());
            }
        });
        // The add entry sits in the shared bank list layout, so it is hidden unless isBindCard is
        // exactly "1"; "1".equals also leaves a null value hidden.
        View add = popup.getContentView().findViewById(R.id.tv_add_bank);
        add.setVisibility("1".equals(isBindCard) ? View.VISIBLE : View.GONE);
        // Adding a card performs a click on the page's own add-card row, so the hosting activity
        // must contain rl_add_bank.
        onClick(popup, popup.getContentView(), R.id.tv_add_bank, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).findViewById(R.id.rl_add_bank).performClick();
            }
        });
    }

    /**
     * 还款选卡，bankCardId 为当前卡
     */
    public void showBankListWindow(String bankCardId, List<BankCardInfoListBean.BodyBean> list, final ISelectBankListener listener) {
        final BankCardListAdapter adapter = new BankCardListAdapter(context, list);
        adapter.setItenChecked(bankCardId);
        bankList(adapter, new OnPosition() {
            @Override
            public void onPosition(int position) {
                adapter.setItemChecked(position);
                listener.selectBank(adapter.getCheckedItem());
            }
        });
    }

    /**
     * 借款收款卡选择，bankCardId 为当前卡
     */
    public void showBankListWindow(List<BankCardInfoListBean.BodyBean> list, final CashLoanslFragment.MyBorrwingMoneyClickListener listener, String bankCardId) {
        // Same flow as the repayment overload, but the chosen card goes to the borrowing
        // listener's onClick.
        final BankCardListAdapter adapter = new BankCardListAdapter(context, list);
        adapter.setItenChecked(bankCardId);
        bankList(adapter, new OnPosition() {
            @Override
            public void onPosition(int position) {
                adapter.setItemChecked(position);
                listener.onClick(adapter.getCheckedItem());
            }
        });
    }

    /**
     * 邀请码二维码，可保存到相册
     */
    public void showQrCode(final Bitmap bitmap, final String code) {
        View view = inflate(R.layout.popup_qr_code);
        ((ImageView) view.findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);
        ((TextView) view.findViewById(R.id.tv_code)).setText("邀请码：" + code);
        PopupWindow popup = show(view);
        onClick(popup, view, R.id.tv_close, null);
        onClick(popup, view, R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // insertImage returns the new image's content URI as a string, or null when
                // storing fails, which picks the toast.
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "邀请码" + code, code);
                toast(uri != null ? "已保存到相册" : "保存失败");
            }
        });
    }

    /**
     * 评分 / 吐槽
     */
    public void showRidiculeWindow() {
        View view = inflate(R.layout.popup_ridicule);
        PopupWindow popup = show(view);
        onClick(popup, view, R.id.tv_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    toast("未找到应用市场");
                }
            }
        });
        onClick(popup, view, R.id.tv_ridicule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Complaints go to an in-app report page instead of the store.
                context.startActivity(new Intent(context, LittltReportActivity.class));
            }
        });
        onClick(popup, view, R.id.tv_refuse, null);
    }

    /**
     * 分享平台；微信、QQ 等由 SharePlatfromUtils 分享，二维码和通讯录交回页面处理
     */
    public void showSharePlatform(final List<SharePlatformBeans.BodyBean> list, final ShareIndexActivity.OnPlatformClickListener listener) {
        View view = inflate(R.layout.popup_share_platform);
        GridView gridView = (GridView) view.findViewById(R.id.gv_platform);
        List<String> names = new ArrayList<>();
        for (SharePlatformBeans.BodyBean bean : list) names.add(platformName(bean.getShareTerminal()));
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        final PopupWindow popup = show(view);
        onClick(popup, view, R.id.tv_cancel, null);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, final int position, long id) {
                // The grid popup closes before sharing starts, whatever the platform.
                popup.dismiss();
                // position is final so the callbacks below can still read the chosen entry's id
                // when reporting.
                SharePlatfromUtils.chooesePlatfromShare(context, list.get(position), new SharePlatfromUtils.ShareListener() {
                    @Override
                    public void shareQRCode() {
                        listener.onPlactformQRCodeClick();
                    }

                    @Override
                    public void shareAddressBook(SharePlatformBeans.BodyBean bodyBean) {
                        listener.onPlactformContactsClick(bodyBean);
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Only a successful share is reported; the report's outcome is ignored,
                        // and it sends the entry id, the stored user id and an empty last
                        // argument.
                        toast("分享成功");
                        // 分享成功上报服务器
                        new ShareCallBackImpl().getShareCallBack(context, new INetWorkCallBack() {
                            @Override
                            public <T> void onSuccess(T data, Class clazz) {
                            }

                            @Override
                            public void onError(int code, String msg, Class clazz, String tag) {
                            }

                            @Override
                            public void noNetWork() {
                            }
                        }, list.get(position).getId(), MySharedData.getAllDate(context, new PassWordBean()).getUserID(), "");
                    }

                    // Failure and cancel only show a toast; nothing is reported.
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        toast("分享已取消");
                    }
                });
            }
        });
    }

    /**
     * Maps terminal codes to labels, unknown ones to a generic label; null becomes an empty string
     * first because switching on a null String throws NullPointerException.
     */
    private static String platformName(String shareTerminal) {
        switch (shareTerminal == null ? "" : shareTerminal) {
            case "100097":
                return "微信";
            case "100098":
                return "朋友圈";
            case "100099":
                return "QQ";
            case "100101":
                return "QQ空间";
            case "100085":
                return "二维码";
            case "100100":
                return "通讯录";
            default:
                return "分享";
        }
    }

    /**
     * Lets each card picker decide what a tapped row means while bankList owns the list and the
     * popup.
     */
    private interface OnPosition {
        void onPosition(int position);
    }

    /**
     * Shared by the three card pickers; the popup is returned so callers can reach extra controls
     * in the same layout.
     */
    private PopupWindow bankList(BaseAdapter adapter, final OnPosition onPosition) {
        View view = inflate(R.layout.popup_bank_list);
        ListView listView = (ListView) view.findViewById(R.id.lv_bank);
        listView.setAdapter(adapter);
        final PopupWindow popup = show(view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Dismiss comes first so the picker is gone before the caller reacts to the
                // choice, e.g. by opening another screen.
                popup.dismiss();
                onPosition.onPosition(position);
            }
        });
        onClick(popup, view, R.id.tv_cancel, null);
        return popup;
    }

    /**
     * 两个按钮的确认框，返回文案控件
     */
    private TextView confirm(String message, String cancel, String ok, View.OnClickListener onCancel, View.OnClickListener onOk) {
        // Returns the message view so callers such as showProblem can replace the text after the
        // popup is showing.
        View view = inflate(R.layout.popup_confirm);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        ((TextView) view.findViewById(R.id.btn_cancel)).setText(cancel);
        ((TextView) view.findViewById(R.id.btn_ok)).setText(ok);
        PopupWindow popup = show(view);
        onClick(popup, view, R.id.btn_cancel, onCancel);
        onClick(popup, view, R.id.btn_ok, onOk);
        return tvMessage;
    }

    /**
     * 点击 id 对应控件时先关闭弹窗，再执行 action（可为 null）
     */
    private void onClick(final PopupWindow popup, View root, int id, final View.OnClickListener action) {
        // id must exist in root's layout or findViewById returns null; the action receives the
        // clicked view.
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Null actions, as used by cancel and close buttons, make the control
                // dismiss-only.
                if (action != null) action.onClick(v);
            }
        });
    }

    private PopupWindow show(View content) {
        // Full-size and focusable so it receives key input such as back; 0x80000000 is black at
        // alpha 0x80, about half opacity.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popup.showAtLocation(decorView(), Gravity.CENTER, 0, 0);
        return popup;
    }

    private View inflate(int layout) {
        // Inflating with no parent drops the layout root's own layout params; the popup's
        // MATCH_PARENT size governs instead.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    private View decorView() {
        // The decor view supplies the window token that showAtLocation needs.
        return ((Activity) context).getWindow().getDecorView();
    }

    private void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
