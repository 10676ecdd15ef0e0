/*
 * Small static helpers with no shared state. getCurrentTime formats the current time through
 * DateUtil, setPassWordVisible switches an EditText between plain and masked text, and
 * setListViewHeightBasedOnChildren fixes a ListView's height to the sum of its items.
 */
package utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Date;

/**
 * 常用小工具
 */
public class MyUtils {
    /**
     * 按格式返回当前时间，如 getCurrentTime("yyyyMMdd")
     */
    public static String getCurrentTime(String format) {
        return DateUtil.format(new Date(), format);
    }

    /**
     * 密码明文 / 密文显示切换
     */
    public static void setPassWordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * 嵌套在 ScrollView 中的 ListView 按全部子项撑开高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // With a known width, items are measured at most that wide; before layout, when getWidth()
        // is 0, they are measured with no width limit.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        // Every item view is created fresh and measured, so the cost grows with the adapter's
        // count.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items: 3 items of 50px with 2px dividers give 150 + 2*2 = 154,
        // and an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
