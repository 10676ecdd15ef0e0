/*
 * Shows a customer-service center screen with a back button, three action buttons and a FAQ list.
 * onCreate inflates the layout, looks up each view by resource name through KFResUtil, and
 * registers this activity as the click or item-click listener. It also keeps the workgroup name
 * from the launching Intent. onClick tells the buttons apart by comparing the clicked view's id
 * with ids resolved from the same names, and the back button finishes the activity.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zaltetro.lib.utils.KFResUtil;

public class KFCenterActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Button backButton;
	private Button onlineChatButton;
	private Button hotTelButton;
	private Button feedbackButton;
	private ListView hotFaqList;

	private String workgroupName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Layout and view ids come from resource names at runtime rather than R constants, so each
		// name here must match a resource defined under exactly that name.
		setContentView(KFResUtil.getResofR(this).getLayout("zaltetro_activity_kfcenter"));

		backButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn"));
		backButton.setOnClickListener(this);

		onlineChatButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_onlinechat"));
		onlineChatButton.setOnClickListener(this);
		
		hotTelButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_hottel"));
		hotTelButton.setOnClickListener(this);

		feedbackButton = (Button)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_feedback"));
		feedbackButton.setOnClickListener(this);
		
		hotFaqList = (ListView)findViewById(KFResUtil.getResofR(this).getId("zaltetro_center_hotfaq"));
		hotFaqList.setOnItemClickListener(this);
		
		// Null when the launching Intent has no "workgroupname" extra.
		workgroupName = getIntent().getStringExtra("workgroupname");
	}


	@Override
	public void onClick(View v) {
		if(v.getId() == KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")){
			this.finish();
		}
		else if(v.getId() == KFResUtil.getResofR(this).getId("zaltetro_center_onlinechat")){
			
		}
		else if(v.getId() == KFResUtil.getResofR(this).getId("zaltetro_center_hottel")){
			
		}
		else if(v.getId() == KFResUtil.getResofR(this).getId("zaltetro_center_feedback")){
			
		}
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		
	}

}
