/*
 * Asks the user to confirm clearing the chat's message records, using a layout resolved by name
 * and passed to the base dialog. onCreate wires the OK and cancel buttons to onClick. OK dismisses
 * the dialog and then calls clearMsgRecords on the owning chat activity, while cancel only
 * dismisses it.
 */
package com.zaltetro.lib.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.utils.KFResUtil;

public class KFClearMsgDialog extends KFBaseDialog implements View.OnClickListener {

	private Context context;

	public KFClearMsgDialog(Context context) {
		super(context, KFResUtil.getResofR(context).getLayout("zaltetro_dialog_clearmsg"));
		// Kept for the cast in onClick, so it must be a KFChatActivity or confirming throws
		// ClassCastException.
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Button clearButton = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_clear_ok"));
		Button cancelButton  = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_cancel"));
		clearButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_clear_ok")){
			KFClearMsgDialog.this.dismiss();
			((KFChatActivity)context).clearMsgRecords();
		}
		else if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_cancel")){
			KFClearMsgDialog.this.dismiss();
		}
	}

}
