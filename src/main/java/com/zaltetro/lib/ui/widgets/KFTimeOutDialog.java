/*
 * Offers a retry-or-cancel choice for a pending chat request, using the timeout dialog layout
 * resolved by name. onCreate wires both buttons to onClick. onClick dismisses the dialog and then
 * calls requestAgain or cancelRequest on the owning chat activity.
 */
package com.zaltetro.lib.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.utils.KFResUtil;

public class KFTimeOutDialog extends KFBaseDialog implements View.OnClickListener {

	private Context context;

	public KFTimeOutDialog(Context context) {
		super(context, KFResUtil.getResofR(context).getLayout("zaltetro_dialog_timeout"));
		// Used only through the KFChatActivity cast in onClick, so any other Context makes either
		// button throw ClassCastException.
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Button reloadButton = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_request_again"));
		Button cancelButton  = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_cancel"));
		reloadButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_request_again")){
			KFTimeOutDialog.this.dismiss();
			((KFChatActivity)context).requestAgain();
		}
		else if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_cancel")){
			KFTimeOutDialog.this.dismiss();
			((KFChatActivity)context).cancelRequest();
		}
	}

}
