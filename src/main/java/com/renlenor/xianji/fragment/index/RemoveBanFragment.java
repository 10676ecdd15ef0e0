/*
 * Shows a screen with a single button; a tap asks the host MainActivity to switch back to its main
 * fragment. The views are bound in onCreateView, where a submit-app helper and a popup manager are
 * also created.
 */
package com.renlenor.xianji.fragment.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.mvp.Impl.SubmitappImpl;
import com.renlenor.xianji.mvp.iBiz.ISubmitappBiz;
import com.renlenor.xianji.utils.PopupWindowManager;

public class RemoveBanFragment extends ParentFragment {
    @BindView(R.id.btn_commint)
    Button btnCommint;
    ISubmitappBiz iSubmitappBiz;
    PopupWindowManager popupWindowManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_remove_ban_, null);

        // Created before binding, but not used by the code in this class.
        iSubmitappBiz = new SubmitappImpl();
        ButterKnife.bind(this, rootView);
        popupWindowManager = new PopupWindowManager(getActivity());
        return rootView;
    }

    /**
     * The cast assumes MainActivity is the host; any other activity would make this tap throw
     * ClassCastException.
     */
    @OnClick(R.id.btn_commint)
    public void onClick() {
        ((MainActivity) getActivity()).setMainOneFragment();
    }
}
