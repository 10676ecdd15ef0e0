// Stands in for the lorritor OCR/liveness SDK's AuthBuilder: "recognizes" the ID card (and the card holder's face) the tester supplies (idcard.txt, or the file named by system property "xianji.idcard").
package com.lorritor.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AuthBuilder {
    private final String orderNo, key;
    private final OnResultListener listener;

    /** notifyUrl: where the vendor would post its own copy of the result; the stand-in has no vendor server. */
    public AuthBuilder(String orderNo, String key, String notifyUrl, OnResultListener listener) {
        this.orderNo = orderNo;
        this.key = key;
        this.listener = listener;
    }

    public void idSingleRecognize(Activity activity) {
        deliver(false);
    }

    /** Liveness check: the person before the camera is the holder of the same card file; face = photo file, face_match ("1" same person), risk_tag. */
    public void faceAuth(Activity activity) {
        deliver(true);
    }

    private void deliver(boolean face) {
        String text;
        try {
            text = recognize(face).toString();
        } catch (Exception e) {
            text = "{\"ret_code\":\"200001\",\"ret_msg\":" + JSONObject.quote(e.toString()) + "}";
        }
        final String result = text;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private JSONObject recognize(boolean face) throws Exception {
        JSONObject r = new JSONObject();
        r.put("no_order", orderNo);
        if (key == null || key.isEmpty() || orderNo == null || orderNo.isEmpty())
            return r.put("ret_code", "100001").put("ret_msg", "商户参数缺失");
        Properties card = new Properties();
        String path = System.getProperty("xianji.idcard");
        try (InputStream in = path != null ? new FileInputStream(path) : AuthBuilder.class.getResourceAsStream("/idcard.txt")) {
            if (in == null) return r.put("ret_code", "200001").put("ret_msg", "未识别到身份证");
            card.load(new InputStreamReader(in, "UTF-8"));
        }
        String no = card.getProperty("id_no", "").trim().toUpperCase();
        if (!validId(no)) return r.put("ret_code", "200002").put("ret_msg", "身份证号码校验失败");
        if (face) return r.put("ret_code", "000000").put("ret_msg", "活体检测通过").put("be_idcard", card.getProperty("face_match", "1").trim())
                .put("risk_tag", card.getProperty("risk_tag", "0").trim()).put("url_photoliving", image(card.getProperty("face", "")));
        for (String k : new String[]{"id_name", "addr_card", "branch_issued", "start_card", "state_id"})
            r.put(k, card.getProperty(k, "").trim());
        return r.put("ret_code", "000000").put("ret_msg", "交易成功").put("id_no", no)
                .put("date_birthday", no.substring(6, 14)).put("flag_sex", (no.charAt(16) - '0') % 2 == 1 ? "男" : "女")
                .put("url_frontcard", image(card.getProperty("front", ""))).put("url_backcard", image(card.getProperty("back", "")));
    }

    private static String image(String path) {
        File f = new File(path.trim());
        return f.isFile() ? "file://" + f.getAbsolutePath() : path.trim();
    }

    /** GB 11643 check: 17 digits and the weighted check character. */
    private static boolean validId(String no) {
        if (!no.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }
}
