/*
 * Collects a mobile number, message text and preferred reply channel, and submits them as a left
 * message for the workgroup named in the launching Intent. onCreate wires the back and submit
 * buttons to onClick, and the radio group to replyTypeListener, which keeps replyType in step with
 * the selection. submitLeaveMessage validates both fields, calls KFAPIs.leaveMessage and sets
 * messageLeft. The back key, the back button and a successful submit all end in FinishWithResult,
 * which tells the caller whether a message was sent.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.utils.KFResUtil;

import java.util.regex.Pattern;

public class KFLeaveMessageActivity extends Activity  implements View.OnClickListener{

	/**
	 * Stays false until a submit passes validation, and FinishWithResult reports its value to the
	 * caller.
	 */
	private Boolean messageLeft = false;
	/**
	 * Reply channel code sent with the message: "0" for SMS, "1" for telephone, "2" for none. The
	 * default "0" applies if the radio selection never changes.
	 */
	private String replyType = "0";
	
	private Button backButton;
	private Button submitButton;
	private EditText mobileEdit;
	private EditText contentEdit;
	private RadioGroup replyTypeGroup;
	private RadioButton smsRadio, telephoneRadio, noneRadio;
	
	private String workgroupName;
	
	/**
	 * Returns whether a message was left to the caller and closes the activity
	 */
	private void FinishWithResult(){    	
        Intent intent = new Intent();
        intent.putExtra("ismessageleaved", messageLeft);
        // The result must be set before finish() so the calling activity receives it, with
        // RESULT_OK even when no message was left.
        KFLeaveMessageActivity.this.setResult(RESULT_OK, intent);		    
		this.finish();
    }

	/**
	 * submit button
	 */
	
	private void submitLeaveMessage(){
		String mobile = mobileEdit.getText().toString();
		String content   = contentEdit.getText().toString();
		
		//check mobile phone
		if( !isMobileNO(mobile)){
			Toast.makeText( this, KFResUtil.getResofR(this).getString("zaltetro_mobileformat_wrong"), Toast.LENGTH_SHORT).show();
			return;
		}		
		
		//check length
		if( content.trim().length() > 0 ){
			
		}else{
			Toast.makeText( this, KFResUtil.getResofR(this).getString("zaltetro_content_null"), Toast.LENGTH_SHORT).show();
			return;
		}
		
		KFAPIs.leaveMessage(this, workgroupName, mobile, content, replyType);
		messageLeft = true;
		Toast.makeText( this, KFResUtil.getResofR(this).getString("zaltetro_leavemsg_submited"), Toast.LENGTH_SHORT).show();
		this.FinishWithResult();
	}
	
	/**
	 * verify mobile phone: 11 digits starting with 13, 14, 15 (not 154), 17 or 18
	 */
	public static boolean isMobileNO(String mobile){
		// For example, 13812345678 matches as prefix 138 plus eight digits, while 15412345678 or a
		// ten-digit number fails. The class 15[^4,\\D] admits any digit except 4 after 15.
		String telRegex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
		return Pattern.compile(telRegex).matcher(mobile).matches();
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 

		// Only the first press of the back key closes the screen, and auto-repeats are ignored.
		// Returning false without calling super reports the key as not handled.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) { 
			this.FinishWithResult();
		} 
		return false; 
	} 
	
	@Override
	public void onClick(View v) {
		if(v.getId() == KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")){
			this.FinishWithResult();
		}
		else if(v.getId() == KFResUtil.getResofR(this).getId("zaltetro_leavemsg_submit_btn")){
			submitLeaveMessage();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(KFResUtil.getResofR(this).getLayout("zaltetro_activity_kfleave_message"));

		backButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn"));
		backButton.setOnClickListener(this);

		submitButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_submit_btn"));
		submitButton.setOnClickListener(this);
		
		mobileEdit = (EditText)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_mobile_value"));
		contentEdit = (EditText)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_content_value"));
		
		replyTypeGroup = (RadioGroup)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_value"));
		smsRadio = (RadioButton)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_sms"));
		telephoneRadio = (RadioButton)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_telephone"));
		noneRadio = (RadioButton)findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_none"));
		replyTypeGroup.setOnCheckedChangeListener(replyTypeListener);
		
		workgroupName = getIntent().getStringExtra("workgroupname");
	}
	
	private RadioGroup.OnCheckedChangeListener replyTypeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The ids are compared with the radio buttons found in onCreate, which are assigned
			// before this listener is registered.
			if (checkedId == smsRadio.getId()) {
				replyType = "0";
			} else if(checkedId == telephoneRadio.getId()) {
				replyType = "1";
			} else if(checkedId == noneRadio.getId()) {
				replyType = "2";
			}
		}
	};
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Asks the runtime for a garbage collection, which the VM may treat only as a hint.
		Runtime.getRuntime().gc();
	}
}
