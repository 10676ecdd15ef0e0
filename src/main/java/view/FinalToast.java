/*
 * Shows a short Toast whose text is the given string resource.
 */
package view;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的提示框。
 */
public class FinalToast {
    /** 以字符串资源显示一条错误提示 */
    public static void ErrorStrId(Context context, int strId) {
        Toast.makeText(context, strId, Toast.LENGTH_SHORT).show();
    }
}
