/*
 * Builds the app's dialogs: a loading dialog with a rotating image, a blocking dialog from a
 * caller's layout, and short success, error and warning messages that close themselves after a
 * delay. The message helpers build their view through getDialog and post a delayed cancel on a
 * Handler, and each call also stores its delay in the static longTime. The layout-based dialog
 * lives in the static updateDialog, so every caller shares it.
 */
package view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import git.dzc.okhttputilslib.R;

public class GetProgressDialog {

    /**
     * Static and overwritten by each show call and by setLongTime, so it holds the last delay
     * used. The show methods time their dismissal from their own parameter, not from this field.
     */
    public static int longTime = 1000;

    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    /**
     * The back button can close the loading dialog but a touch outside cannot. The linear
     * interpolator keeps the rotation at an even speed, with no ease in or out.
     */
    public static Dialog getProgressDialog(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.img_animation_rout);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        Dialog dialog = new Dialog(context, R.style.ShareDialog);//创建Dialog并设置样式主题
        View dialog_popupMenu = View.inflate(context, R.layout.layout_loading, null);//设置自定义布局

        ImageView img_loadingImg = (ImageView) dialog_popupMenu.findViewById(R.id.iv_loading_img);
        img_loadingImg.startAnimation(animation);
        img_loadingImg.setImageResource(R.drawable.loading);
        dialog.setContentView(dialog_popupMenu);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Builds the same loading dialog as getProgressDialog, step for step.
     */
    public static Dialog getMyDialog(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.img_animation_rout);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        Dialog dialog = new Dialog(context, R.style.ShareDialog);//创建Dialog并设置样式主题
        View dialog_popupMenu = View.inflate(context, R.layout.layout_loading, null);//设置自定义布局
        ImageView img_loadingImg = (ImageView) dialog_popupMenu.findViewById(R.id.iv_loading_img);
        img_loadingImg.startAnimation(animation);
        img_loadingImg.setImageResource(R.drawable.loading);
        dialog.setContentView(dialog_popupMenu);//将自定义布局加入dialog
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Only a non-null dialog that is showing is closed; cancel runs any cancel listener before the
     * dialog goes away.
     */
    public static void cancel(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
    }

    /**
     * A single shared update dialog is kept across calls. It is rebuilt when a later call passes
     * another Context.
     */
    public static Dialog updateDialog;

    /**
     * Returns the shared dialog already shown. The back key and outside touches cannot close it,
     * so it stays up until code dismisses it. Dialog keeps its Context wrapped in a
     * ContextThemeWrapper, which is why the base context is what gets compared with the caller's.
     */
    public static Dialog getUpDialog(Context context, int layout, View.OnClickListener onClickListener) {
        // The dialog is created once per Context. Later calls with the same Context reuse it and
        // only swap in a newly inflated layout.
        if (updateDialog == null
                || ((ContextWrapper) updateDialog.getContext()).getBaseContext() != context)
            updateDialog = new Dialog(context);

        View inflate = LayoutInflater.from(context).inflate(layout, null);
        updateDialog.setContentView(inflate);
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
        // The listener sits on the root of the inflated layout, so child views that handle their
        // own clicks do not reach it.
        inflate.setOnClickListener(onClickListener);
        return updateDialog;
    }

    /**
     * Shows the success message and closes it longTime milliseconds later. new Handler() binds to
     * the calling thread's Looper, so this must run on a thread that has one, such as the main
     * thread. Any failure while building or showing is printed and not rethrown.
     */
    public static void showSuccess(Context context, String text, int longTime) {
        try {
            final Dialog dialog = getDialog(context, R.drawable.success, text);
            dialog.show();
            Handler handler = new Handler();
            GetProgressDialog.longTime = longTime;
            // This closes the toast-like dialog after longTime milliseconds. If the Activity
            // finishes first, the error from dismiss is caught inside the runnable.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.cancel();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, longTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showSuccess with the error image; storing longTime before show makes no
     * difference to the timing.
     */
    public static void showError(Context context, String text, int longTime) {
        try {
            final Dialog dialog = getDialog(context, R.drawable.error, text);
            GetProgressDialog.longTime = longTime;
            dialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.cancel();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, longTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow again, with the warning image.
     */
    public static void showWarning(Context context, String text, int longTime) {
        try {
            final Dialog dialog = getDialog(context, R.drawable.warning, text);
            GetProgressDialog.longTime = longTime;
            dialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.cancel();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, longTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds but does not show the message dialog: the drawable goes into the image view and the
     * text into the text view of layout_popup_menu. No cancel rules are set, so the Dialog
     * defaults apply.
     */
    public static Dialog getDialog(Context context, int draw, String text) {
        Dialog dialog = new Dialog(context, R.style.ShareDialog);//创建Dialog并设置样式主题
        View dialog_popupMenu = View.inflate(context, R.layout.layout_popup_menu, null);//设置自定义布局

        ImageView greetingTextView = (ImageView) dialog_popupMenu.findViewById(R.id.img_pop_memu);
        greetingTextView.setImageResource(draw);

        TextView tv = (TextView) dialog_popupMenu.findViewById(R.id.tv_pop_memu);
        tv.setText(text);
        dialog.setContentView(dialog_popupMenu);//将自定义布局加入dialog

        return dialog;
    }
}
