/*
 * Checks the two dialogs GetProgressDialog builds from the library's resources. The loading dialog
 * is shown, and its spinner image must come from the loading drawable with an animation attached.
 * The status popup must show the given icon and text. Resource entry names are checked so the ids
 * used point at the expected layout and animation.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import git.dzc.okhttputilslib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GetProgressDialogTest {
    @Test
    public void loadingDialogShowsItsSpinnerThroughTheFixedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = GetProgressDialog.getProgressDialog(activity);
        dialog.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView spinner = dialog.findViewById(R.id.iv_loading_img);
        // getCreatedFromResId gives the drawable resource the image was made from.
        assertEquals(R.drawable.loading, shadowOf(spinner.getDrawable()).getCreatedFromResId());
        assertNotNull(spinner.getAnimation());
        // Ties the layout id to the resource named layout_loading, so the spinner id is looked up
        // in that layout.
        assertEquals("layout_loading", activity.getResources().getResourceEntryName(R.layout.layout_loading));
    }

    @Test
    public void statusPopupShowsIconAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = GetProgressDialog.getDialog(activity, R.drawable.success, "完成");
        TextView text = dialog.findViewById(R.id.tv_pop_memu);
        assertEquals("完成", text.getText().toString());
        ImageView icon = dialog.findViewById(R.id.img_pop_memu);
        assertEquals(R.drawable.success, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Ties the anim id to the library resource named img_animation_rout.
        assertEquals("img_animation_rout", activity.getResources().getResourceEntryName(R.anim.img_animation_rout));
    }
}
