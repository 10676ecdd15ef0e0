/*
 * Moves the user to the next information screen, either after a save-and-continue request or on an
 * explicit choice, and closes the current screen each time. A successful reply is read as
 * SaveUserContinueBean, and its next-page number goes to a private ISaveContinueView built in the
 * constructor, which starts the matching activity. saveContinue(EnumInfoJumpAct) does the same
 * from an enum without any request. Both paths cast context to Activity, so the presenter must be
 * created with an Activity.
 */
package com.renlenor.xianji.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.activity.users.ContactInformationActivity;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.activity.users.UpdateInfoActivity;
import com.renlenor.xianji.activity.users.WorkInfoActivity;
import com.renlenor.xianji.bean.SaveUserContinueBean;
import com.renlenor.xianji.mvp.Impl.SaveUserContinueImpl;
import com.renlenor.xianji.mvp.iBiz.ISaveUserContinueBiz;
import com.renlenor.xianji.mvp.view.IParentView;
import com.renlenor.xianji.mvp.view.ISaveContinueView;

import utils.INetWorkCallBack;

public class SaveContinuePresenter extends INetWorkCallBack{
    Context context;
    IParentView iParentView;
    ISaveUserContinueBiz saveUserContinueBiz;
    ISaveContinueView iSaveContinueView;

    public SaveContinuePresenter(Context context, IParentView iParentView) {
        this.context = context;
        saveUserContinueBiz = new SaveUserContinueImpl();
        this.iParentView = iParentView;
        // This view is an anonymous object owned by the presenter, not the one passed in;
        // iParentView is used only to hide loading.
        iSaveContinueView = new ISaveContinueView() {
            @Override
            public void saveContinue(int nextPage) {
                // Pages 0 to 3 and 6 map to screens; any other number, 4 or 5 for instance, starts
                // nothing and leaves the current screen open.
                switch (nextPage){
                    case 0:
                        /*基本 */
                        Intent intent = new Intent(context, MyUserInfoActivity.class);
                        ((Activity)context).startActivity(intent);
                        ((Activity)context).finish();
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, UpdateInfoActivity.class);
                        ((Activity)context).startActivity(intent1);
                        ((Activity)context).finish();
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, WorkInfoActivity.class);
                        ((Activity)context).startActivity(intent2);
                        ((Activity)context).finish();
                        break;
                    case 3:
                        Intent intent3 = new Intent(context, ContactInformationActivity.class);
                        ((Activity)context).startActivity(intent3);
                        ((Activity)context).finish();
                        break;
                    case 6:
                        Intent intent6 = new Intent(context, MainActivity.class);
                        // Only this case adds an extra to the intent it starts.
                        intent6.putExtra(MainActivity.PROGRESS_APP, "");
                        context.startActivity(intent6);
                        ((Activity) context).finish();
                        break;
                }
            }
        };
    }

    public enum EnumInfoJumpAct{
        WORK,CONTACT,BANKCARD
    }

    public void saveContinue(EnumInfoJumpAct enumInfoJumpAct){
                switch (enumInfoJumpAct){
                    case WORK:
                        Intent intent2 = new Intent(context, WorkInfoActivity.class);
                        ((Activity)context).startActivity(intent2);
                        ((Activity)context).finish();
                        break;
                    case CONTACT:
                        Intent intent3 = new Intent(context, ContactInformationActivity.class);
                        ((Activity)context).startActivity(intent3);
                        ((Activity)context).finish();
                        break;
                    // BANKCARD starts no screen; it only closes the current one, returning to
                    // whatever lies below it in the back stack.
                    case BANKCARD:
                        ((Activity)context).finish();
                        break;
                    default:
                        break;
                }
    }

    @Override
    public <T> void onSuccess(T bean,Class clazz){
        iParentView.hideLoading();
        SaveUserContinueBean saveUserContinueBean = (SaveUserContinueBean) bean;
        // For example, nextPage 2 opens WorkInfoActivity and finishes the current screen.
        iSaveContinueView.saveContinue(saveUserContinueBean.getBody().getNextPage());

    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        // A failed save only hides loading; no message is shown and the user stays on the screen.
        iParentView.hideLoading();
    }

    @Override
    public void noNetWork(){

    }
}
