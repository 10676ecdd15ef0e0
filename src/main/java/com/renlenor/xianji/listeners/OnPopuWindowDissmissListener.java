/*
 * Four callbacks; only onChooese and onItemSelect carry data, and the other two carry none.
 */
package com.renlenor.xianji.listeners;

import com.renlenor.xianji.bean.ChooseSelectBean;

/**
 * 选择列表弹窗：确定、取消、滑到某项、弹窗关闭
 */
public interface OnPopuWindowDissmissListener {
    void onChooese(ChooseSelectBean.BodyBean bean);

    void onCancal();

    void onItemSelect(int index, String value);

    void onDissmiss();
}
