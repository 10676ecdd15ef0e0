package com.zaltetro.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoticons: typed as "[名字]", sent and stored as the drawable names appkefu_f000, appkefu_f001,
 * ... in the order of FACE_NAMES, and drawn as images.
 */
public class KFExpressionUtil {

    public static final String[] FACE_NAMES = {"微笑", "撇嘴", "色", "发呆", "得意", "流泪", "害羞", "闭嘴",
            "睡", "大哭", "尴尬", "发怒", "调皮", "呲牙", "惊讶", "难过"};

    private static final Pattern FACE = Pattern.compile("\\[([^\\[\\]]{1,4})\\]");

    /** Replaces each "[名字]" of a known emoticon with its drawable name. */
    public static String CNtoFace(Context context, String text) {
        Matcher m = FACE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int i = Arrays.asList(FACE_NAMES).indexOf(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(i < 0 ? m.group() : String.format("appkefu_f%03d", i)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The text with each match of regex whose drawable exists shown as that image, sized to about 20dp. */
    public static SpannableString getExpressionString(Context context, String text, String regex) throws Exception {
        SpannableString spannable = new SpannableString(text);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            int id = KFResUtil.getResofR(context).getDrawable(m.group());
            if (id == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
