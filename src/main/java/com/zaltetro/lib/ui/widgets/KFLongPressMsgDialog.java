/*
 * Offers copy, delete and cancel for one long-pressed chat message, identified by its list
 * position. The constructor stores that position and whether the message is an image or AMR audio,
 * and onCreate hides copy in that case. onClick dismisses the dialog before forwarding the choice
 * to the owning KFChatActivity.
 */
package com.zaltetro.lib.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.utils.KFResUtil;

public class KFLongPressMsgDialog extends KFBaseDialog implements View.OnClickListener {

	private Context context;
	private int msgPosition;
	/**
	 * True for image or AMR audio messages. Copy is then hidden, and delete is routed to
	 * deleteImageAmrMsgRecord instead of deleleMsgRecord.
	 */
	private Boolean imageOrAmr;

	public KFLongPressMsgDialog(Context context, int msgPosition, boolean imageOrAmr) {
		super(context, KFResUtil.getResofR(context).getLayout("zaltetro_dialog_longpressmsg"));
		// Must be a KFChatActivity, since copy and delete cast it to one and would otherwise throw
		// ClassCastException.
		this.context = context;
		this.msgPosition = msgPosition;
		this.imageOrAmr = imageOrAmr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Button copyButton = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_copy"));
		Button deleteButton = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_delete"));
		Button cancelButton  = (Button)findViewById(KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_cancel"));
		copyButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		if(imageOrAmr)
		{
			// GONE rather than INVISIBLE, so the hidden copy button takes no space in the layout.
			copyButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_copy")){
			KFLongPressMsgDialog.this.dismiss();
			((KFChatActivity)context).copyMsgRecord(msgPosition);
		}
		else if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_delete")){
			KFLongPressMsgDialog.this.dismiss();
			if(imageOrAmr)
			{
				((KFChatActivity)context).deleteImageAmrMsgRecord(msgPosition);
			}
			else
			{
				((KFChatActivity)context).deleleMsgRecord(msgPosition);
			}
		}
		else if(v.getId() == KFResUtil.getResofR(this.getContext()).getId("zaltetro_dialog_cancel")){
			KFLongPressMsgDialog.this.dismiss();
		}
	}
}
