/*
 * Shows the phone under test as "name(type)" and runs a timed progress count that ends on the
 * quotation page. A background task waits one second per tick and posts each tick to the UI
 * thread. There, tvTime goes up by 20 and pageTime goes down by 1000. When pageTime reaches zero,
 * loading is hidden and MainActivity is asked to show the quotation fragment with the same name,
 * type and id. With pageTime at 5000, tvTime shows 20, 40, 60, 80 and 100, and navigation follows
 * the fifth tick.
 */
package com.renlenor.xianji.fragment.index_excessive;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;

import utils.MySharedData;
import utils.TaskExecutor;

public class IntelligentDetectionFragment extends ParentFragment {

    PassWordBean passWordBean = new PassWordBean();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_intelligent_detection, null);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Argument keys read in onViewCreated; the lookups are case-sensitive, so the caller's keys
     * must match these exactly.
     */
    public static String PHONE_NAME = "phone_name";
    public static String PHONE_TYPE = "phone_type";
    public static String PHONE_ID = "phone_ID";
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Total countdown in milliseconds; it must be a multiple of 1000 for the zero check on the UI
     * thread to be hit.
     */
    long pageTime = 5000;
    @BindView(R.id.tv_phone_type)
    TextView tvPhoneType;
    /**
     * Running value shown in tvTime, raised by 20 on each tick.
     */
    long typeSize = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = getArguments();
        final String phoneName = b.getString(PHONE_NAME);
        final String phoneType = b.getString(PHONE_TYPE);
        final String phoneId = b.getString(PHONE_ID);
        // The label is set only when both name and type are present; otherwise the layout's
        // default text stays.
        if (phoneName != null && phoneType != null) {
            tvPhoneType.setText(phoneName + "(" + phoneType + ")");
        }
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        // This loading indicator stays up through the whole countdown and is hidden only just
        // before navigating.
        showLoading();
        // Counts down once per second, then moves on to the quotation page
        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                // Counts its own ticks, so exactly one is posted per second until the time runs out;
                // pageTime itself is lowered only on the UI thread.
                long ticksLeft = pageTime;
                while (ticksLeft > 0) {
                    // wait needs the Runnable's own monitor; here it serves as a one-second pause
                    // that nothing else notifies.
                    synchronized (this) {
                        try {
                            this.wait(1000);
                            // If wait throws, this decrement is skipped and the loop waits again,
                            // so a tick is not lost.
                            ticksLeft -= 1000;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the UI thread, so typeSize and pageTime are changed
                                    // there only, while the worker counts its own ticksLeft.
                                    typeSize += 20;
                                    tvTime.setText(typeSize + "");
                                    pageTime = pageTime - 1000;
                                    // An exact equality check: 5000 minus 1000 on each of five
                                    // ticks gives 0 on the fifth, and navigation happens once.
                                    if (pageTime == 0) {
                                        hideLoading();
                                        ((MainActivity) getActivity()).goEstimateQuotationFragment(phoneName, phoneType, phoneId);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception is printed and the loop goes on until ticksLeft
                            // reaches zero.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }


}
