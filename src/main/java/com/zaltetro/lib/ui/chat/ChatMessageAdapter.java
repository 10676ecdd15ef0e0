/*
 * Binds a list of chat messages to list rows, picking one of two row layouts by whether the
 * message was sent by the visitor or received from an agent or robot. getView reuses rows through
 * ViewHolder, resets their state, and then decides how to show each message from its content
 * string: a remote image, a local image file, a voice file, robot text with clickable choices, or
 * plain text with expressions and links. A single MediaPlayer and a single VoiceAnimationTask are
 * shared by all rows, so only one voice message plays and animates at a time. Click handlers cast
 * the context to KFChatActivity to hide its panels, resend messages, or append replies, so the
 * adapter only works inside that activity.
 */
package com.zaltetro.lib.ui.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltetro.image.KFImageLoader;
import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.ui.entity.KFChatEntity;
import com.zaltetro.lib.utils.KFConstants;
import com.zaltetro.lib.utils.KFExpressionUtil;
import com.zaltetro.lib.utils.KFFileUtils;
import com.zaltetro.lib.utils.KFImageUtils;
import com.zaltetro.lib.utils.KFLog;
import com.zaltetro.lib.utils.KFResUtil;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.lib.utils.KFUtils;
import com.zaltetro.lib.xmpp.XmppTag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends BaseAdapter implements MediaPlayer.OnErrorListener{

    /**
     * Avatar URLs for received and sent rows; null or blank means no avatar is loaded from these
     * fields.
     */
    private String fromAvatar = null;
    private String toAvatar = null;
    /**
     * Passed as the user id to every KFAPIs call made from robot link clicks.
     */
    private String userName = null; //访客uid
    
    private Context context;
    private KFSettingsManager settingsManager;
    /**
     * The caller's list is kept as is, so changes to it show up the next time the list view asks
     * for rows.
     */
    private List<KFChatEntity> messages;
    private LayoutInflater inflater;

    
    /**
     * Animates the speaker icon of the voice row being played by swapping compound drawables once
     * a second until stopAnimation is called.
     */
    private final class VoiceAnimationTask implements Runnable {
        private TextView textView;
        private Boolean outgoing;
        /**
         * Counts up on each run. Starting at 1, the drawable suffix goes 2, 3, 1, 2, … because
         * (frame % 3) + 1 stays in 1..3.
         */
        private int frame;

        VoiceAnimationTask(final TextView textView,
                           final Boolean outgoing,
                           final int frame) {
            this.textView = textView;
            this.outgoing = outgoing;
            this.frame = frame;
        }
        
        public TextView getTextView()
        {
        	return this.textView;
        }

        /**
         * Removes any pending run and puts back the still icon on the side that matches the row
         * direction: left for received rows, right for sent rows.
         */
        public void stopAnimation() {
            textView.removeCallbacks(this);
            if (!outgoing) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                	KFResUtil.getResofR(context).getDrawable("zaltetro_chatfrom_voice_playing"), 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                	KFResUtil.getResofR(context).getDrawable("zaltetro_chatto_voice_playing"), 0);
            }
        }

        @Override
        public void run() {
            if (!outgoing) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                		KFResUtil.getResofR(context).getDrawable("zaltetro_chatfrom_voice_playing_f" + ((frame++ % 3) + 1)),
                    0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, KFResUtil.getResofR(context).getDrawable("zaltetro_chatto_voice_playing_f" + ((frame++ % 3) + 1)),
                    0);
            }
            // Reposts itself, so the animation keeps going until the callback is removed.
            textView.postDelayed(this, 1000);
        }
    }
    /**
     * The task for the voice view that is now animating, or null. voiceContent holds the content
     * string of that message, so a recycled view can be told apart from the one that started
     * playing.
     */
    private VoiceAnimationTask voiceTask;
    private String voiceContent;
    /**
     * Created here and again in playVoice if null. This adapter is its error listener.
     */
    private MediaPlayer mediaPlayer;
    
    public ChatMessageAdapter(Context context,
    		String userid,
                              ArrayList<KFChatEntity> coll,
                              String fromAvatar,
                              String toAvatar) {
        this.context = context;
        this.userName = userid;
        this.messages = coll;
        this.fromAvatar = fromAvatar;
        this.toAvatar = toAvatar;

        inflater = LayoutInflater.from(context);
        
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        
        settingsManager = KFSettingsManager.getSettingsManager(context);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type 1 for messages with issend == 1, else 0. It matches the two layouts inflated in
     * getView, so a recycled convertView always has the layout and holder fields for its own
     * direction.
     */
    @Override
    public int getItemViewType(int position) {
        KFChatEntity entity = messages.get(position);

        if (entity.getIssend() == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position,
                        View convertView,
                        ViewGroup parent) {

        final KFChatEntity entity = messages.get(position);
        
        // Null for the first row, which therefore always shows its timestamp.
        final KFChatEntity previousEntity = position > 0 ? messages.get(position - 1): null;

        // ** Is direction 'to' or 'from'
        boolean isSend = (entity.getIssend() == 1) ? true:false;

        final ViewHolder holder;
        // New rows are inflated for their direction and their views cached in a ViewHolder.
        // Recycled rows come back with the holder from getTag and with the listeners set when they
        // were created.
        if (convertView == null) {
            if (isSend) {
                convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_message_toitem"), null);
            } else {
                convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_message_fromitem"), null);
            }

            holder = new ViewHolder();

            holder.headerView = (ImageView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_header"));
            
            holder.timestampView = (TextView)convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_timestamp_textview"));
            
            holder.contentView = (TextView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_content"));
            // Caps the text bubble width at 150 pixels less than the screen width. For example, a
            // 1080-pixel screen allows 930 pixels.
            holder.contentView.setMaxWidth(KFUtils.getScreenWidth(context) - 150);
            
            holder.imageView = (ImageView)convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_content_image"));
            
            holder.voiceView = (TextView)convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_content_voice"));
            holder.voiceLengthView = (TextView)convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_voice_length"));

            // ** In case `isSend` is false, `holder.sendProgress` and `holder.sendError` stay null */
            holder.isSend = isSend;

            // Only sent rows have a progress bar and an error icon. Received rows instead get the
            // agent nickname view.
            if (isSend ) {
            	holder.sendProgress = (ProgressBar) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_send_progress"));
                holder.sendError = (ImageView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_send_error"));
                // Tapping the error icon asks for confirmation, then resends through the activity
                // with the message's content, msgid, sessionid and type.
                holder.sendError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                    	
                    	AlertDialog alertDialog=new AlertDialog.Builder(context)
                    	.setMessage(KFResUtil.getResofR(context).getString("zaltetro_robot_route_human_service"))
                    	.setPositiveButton(KFResUtil.getResofR(context).getString("zaltetro_ok"), 
                    		new DialogInterface.OnClickListener(){
                    			@Override
                    			public void onClick(DialogInterface dialog, int which) {
                    				((KFChatActivity)context).sendMessage(entity.getContent(), entity.getMsgid(), entity.getSessionid(), entity.getType());
                    	   		}
                    		})
                    	.setNegativeButton(KFResUtil.getResofR(context).getString("zaltetro_cancel"), null)
                        .create();
                    	alertDialog.show();
                    	
                    }
                });
            } else {
            	holder.nicknameView = (TextView)convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_agentnickname"));
            }
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        //显示消息时间
        if(previousEntity != null && KFUtils.showTime(entity.getTimestamp(), previousEntity.getTimestamp()) == false) //如果与上一条消息无需显示时间,则不显示消息的时间
        {
        	holder.timestampView.setVisibility(View.GONE);
        }
        else //否则显示消息的时间
        {
        	holder.timestampView.setVisibility(View.VISIBLE);
        	
        	holder.timestampView.setText(KFUtils.friendlyTime(entity.getTimestamp(), this.context));
        }

        //点击内容
        holder.contentView.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View arg0) {
        		// Only content ending in a known image extension, and whose file exists, opens the
        		// large image viewer. Every tap also hides the keyboard and the activity's
        		// expression and extra panels.
        		if(entity.getContent().endsWith(".jpg") || 
        				entity.getContent().endsWith(".jpeg") ||  
        				entity.getContent().endsWith(".png") ||  
        				entity.getContent().endsWith(".bmp") ||  
        				entity.getContent().endsWith(".gif"))
        		{
        			File imageFile = new File(entity.getContent());
        			if(imageFile.exists()) {
        			    KFFileUtils.viewLargeImage(imageFile, context);
        			}
        		}
        		
            	KFUtils.showSysSoftKeybord(context, false);
        		
        		((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
        		((KFChatActivity)context).extraPanel.setVisibility(View.GONE);
        		} 
        	});

        //点击图片大图
        holder.imageView.setOnClickListener(new View.OnClickListener() {
        
        	@Override
        	public void onClick(View view) {
    
        		File imageFile = new File(entity.getContent());
    			// For remote image content, the URL is cut out of the tag in the same way as in
    			// the display code below, and the cached file is looked up by that URL. Any other
    			// content is used as a local file path.
    			if(entity.getContent().startsWith("<img"))       				
        		{
    				String content = entity.getContent().substring(10, entity.getContent().length()-2).trim();
    				imageFile = KFImageLoader.getInstance(context).getCacheFile(content);
        		}
    			
    			if(imageFile.exists()) {
                    KFFileUtils.viewLargeImage(imageFile, context);
                }
    			else {
    			    KFLog.d("imageFile not exist");
    			}
    			
            	KFUtils.showSysSoftKeybord(context, false);
        		
        		((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
        		((KFChatActivity)context).extraPanel.setVisibility(View.GONE);
        	}
        });

        //点击语音
        holder.voiceView.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View view) {
        		// Only .amr and .wav content plays. Tapping the view that is already animating
        		// stops playback and clears the task. Tapping another view stops the old animation
        		// and starts a new one.
        		if(entity.getContent().endsWith(".amr") || entity.getContent().endsWith(".wav")) 
        		{
        			
        			if(voiceTask == null)
        			{
        				voiceTask = new VoiceAnimationTask((TextView)view, isSend, 1);
        			}
        			else 
        			{
	            		if(voiceTask.getTextView().equals(view)) //点击的是播放中的视图，直接关停
	            		{
	            			voiceTask.stopAnimation();
	            			mediaPlayer.stop();
	            			
	            			voiceTask = null;
	            			return;
	            		}
	            		else
	            		{
	            			voiceTask.stopAnimation();
	            			voiceTask = new VoiceAnimationTask((TextView)view, isSend, 1);
	            		}
        			}
        			voiceContent = entity.getContent();
            		
                    // The first animation frame shows after 500 ms. After that the task reposts
                    // itself every second.
                    view.postDelayed(voiceTask, 500);	
                    
                    playVoice(entity.getContent());
        		}
        		
            	KFUtils.showSysSoftKeybord(context, false);
        		
        		((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
        		((KFChatActivity)context).extraPanel.setVisibility(View.GONE);
        	}
        });
      
        //长按内容
        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        
        //长按语音
        holder.voiceView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        holder.headerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                
            }
        });

        // Sent rows use toAvatar if it is not blank. Received rows use fromAvatar if it is not
        // blank.
        if (isSend) {
            // ** Set headview for 'to' */
        	if(this.toAvatar != null && this.toAvatar.trim().length() > 0)
            KFImageLoader.getInstance(context).displayImage(toAvatar, holder.headerView, false); 

        } else {
            // ** Set headview for 'from' */
        	if(this.fromAvatar != null && this.fromAvatar.trim().length() > 0)
        	   KFImageLoader.getInstance(context).displayImage(fromAvatar, holder.headerView, false); 
            
            //非机器人消息且未指定头像时，显示客服头像
            if (!(entity.getAgentname().equals(KFConstants.ZALTETRO_ROBOT_NAME)) && fromAvatar==null ) {
            	
            	KFImageLoader.getInstance(context).displayImage(settingsManager.getAgentavatar(entity.getAgentname()), holder.headerView, false);
            }
            else if (!isSend && fromAvatar==null) {
            	//robot
            	holder.headerView.setImageResource(KFResUtil.getResofR(context).getDrawable("zaltetro_ic_sex_female"));
            }
        }

        // A recycled voice view that is animating but is now bound to a different message has its
        // animation stopped, so the icon does not move on the wrong row.
        if (voiceTask != null && voiceTask.getTextView() == holder.voiceView && !entity.getContent().equals(voiceContent)) {
            voiceTask.stopAnimation();
            voiceTask = null;
        }
        // Clears text, icons, the image placeholder and the voice length left over from the row's
        // previous message before filling in this one.
        holder.contentView.setText("");        
        holder.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        
        holder.imageView.setImageResource(KFResUtil.getResofR(context).getDrawable("zaltetro_favoritespic_pic"));
        
        holder.voiceLengthView.setText("");
        
        if(isSend==false) {
        	holder.nicknameView.setText("");
        	holder.nicknameView.setText(settingsManager.getAgentnickname(entity.getAgentname()));
       }

        //显示内容，默认为显示正常内容（文字、录音、图片）
        holder.contentView.setVisibility(View.VISIBLE);
        
        //发送状态
        //正在发送, 进度条
        if (isSend && entity.getSendstatus() == 1) {
            holder.sendProgress.setVisibility(View.VISIBLE);
            holder.sendError.setVisibility(View.GONE);
        
        } else if (isSend && entity.getSendstatus() == 2) {
            holder.sendProgress.setVisibility(View.GONE);
            holder.sendError.setVisibility(View.GONE);
            
            //send error
        } else if (isSend && entity.getSendstatus() == 3) {
        	holder.sendProgress.setVisibility(View.GONE);
            holder.sendError.setVisibility(View.VISIBLE);        
        }
        
        // All content views but the text bubble start hidden. Exactly one branch below then picks
        // the view for this message, checking prefixes and suffixes in this order.
        holder.imageView.setVisibility(View.GONE);
        holder.voiceView.setVisibility(View.GONE);
        holder.voiceLengthView.setVisibility(View.GONE);
        
        //如果消息为图片
        if(entity.getContent().startsWith("<img"))
        {
        	holder.contentView.setVisibility(View.GONE);
        	holder.imageView.setVisibility(View.VISIBLE);  
        	
        	// Drops the first 10 and last 2 characters and trims the rest, which is used as the
        	// image URL. For a 30-character content string, characters 10 through 27 are kept.
        	String content = entity.getContent().substring(10, entity.getContent().length()-2).trim();   
        	
            KFImageLoader.getInstance(context).displayImage(content, holder.imageView, false);
        }
        else if((entity.getContent().endsWith(".jpg")) || 
        		(entity.getContent().endsWith(".jpeg")) ||  
        		(entity.getContent().endsWith(".png")) ||  
        		(entity.getContent().endsWith(".bmp")) ||  
        		(entity.getContent().endsWith(".gif"))) //如果是文件路径，确认下类型
        {
        	// A local image file is shown as a thumbnail inside the text bubble, as an ImageSpan
        	// over a single space character.
        	Bitmap b = KFImageUtils.loadImgThumbnail(entity.getContent(), context);   
        	ImageSpan imageSpan = new ImageSpan(context, b);
        	SpannableString spannableString = new SpannableString(" ");
        	spannableString.setSpan(
        			imageSpan,
        			spannableString.length() - 1,
        			spannableString.length(),
        			Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        	holder.contentView.setText(spannableString);
        	
        	holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        	
        }
        else if((entity.getContent().endsWith(".amr")) || (entity.getContent().endsWith(".wav"))) //如果是语音
        {
        	holder.contentView.setVisibility(View.GONE);
        	
        	// Voice rows hide the progress bar whatever the send status is.
        	if(isSend) //隐藏进度条
        	{
        		holder.sendProgress.setVisibility(View.GONE);
        	}
        	
        	holder.voiceView.setVisibility(View.VISIBLE);
        	holder.voiceLengthView.setVisibility(View.VISIBLE);
           	
            if(!isSend) //其他人说话
        	{
            	holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(
                       	KFResUtil.getResofR(context).getDrawable("zaltetro_chatfrom_voice_playing"), 0, 0, 0);
            	if(entity.getVoicelength()!=null)
        		{   
            		// The bubble grows 40 pixels per second of audio, capped at 300. For example,
            		// 5 seconds gives 200 pixels and 9 seconds would give 360 but is capped to
            		// 300. The length view shows the seconds followed by a double quote mark.
            		int width = (Integer.parseInt(entity.getVoicelength())*40<=300) ? Integer.parseInt(entity.getVoicelength())*40:300;
            		holder.voiceView.setWidth(width);
            		holder.voiceLengthView.setText(entity.getVoicelength() + "\"");
        		}
        	}
        	else
        	{
        		holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(
        				0, 0, KFResUtil.getResofR(context).getDrawable("zaltetro_chatto_voice_playing"), 0);
        		
        		if(entity.getVoicelength()!=null)
        		{
        			int width = (Integer.parseInt(entity.getVoicelength())*40<=300) ? Integer.parseInt(entity.getVoicelength())*40:300;
        			holder.voiceView.setWidth(width);
            		holder.voiceLengthView.setText(entity.getVoicelength() + "\"");
        		}
        	}
        }
        else if(entity.getContent().startsWith("robot_message:"))
        {
        	// Drops the 14-character "robot_message:" prefix.
        	CharSequence text = entity.getContent().substring(14);

        	Boolean link = false;
        	// Matches a run of digits, a colon, then any run of the listed characters, including
        	// spaces and CJK text. The digits become the action code and the rest becomes the link
        	// label.
        	String regex = "[0-9]+:[0-9A-Za-z:/[-]_#[?][(),\"\"][\u201c\u201d\uff08\uff09\uff0c\u3001\u3002\uff1f][ ][=][.][&][\\u4e00-\\u9fa5]]*"; 
        	Pattern pattern = Pattern.compile(regex);
        	Matcher matcher = pattern.matcher(text);
        	int start = 0;
        	while (matcher.find()) 
        	{
        		link = true;
        		
        		// Text between matches is appended unchanged, and the label of each match becomes
        		// a clickable span. Any text after the last match is appended after the loop.
        		holder.contentView.append(((String) text).substring(start, matcher.start()));
        		
        		String answer = ((String) text).substring(matcher.start(),matcher.end());
        		// Everything before the first colon is the action. The label is everything after
        		// that colon, so colons inside the label are kept. For example, "02:Talk: now"
        		// gives action "02" and label "Talk: now".
        		String[] str = answer.split(":");
        		String action = str[0] + "";
        		String msg = answer.substring(action.length()+1);

        		RobotLinkSpan robotLinkSpan = new RobotLinkSpan(action, msg);
        		SpannableString spannableString = new SpannableString(msg);

        		spannableString.setSpan(
        				robotLinkSpan,
        				0,
        				msg.length(),
        				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        		holder.contentView.append(spannableString);
        		
        		start = matcher.end();
            }
        	
        	// With no match the whole text is set at once. Otherwise the matched pieces were
        	// already appended, and only the text after the last match is still missing.
        	if(!link)
        	{
        		holder.contentView.setText(text);
        	}
        	else
        	{
        		holder.contentView.append(((String) text).substring(start));
        	}
        	
        	// Needed so taps on the RobotLinkSpan reach its onClick.
        	holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else //正常消息，处理表情
        {
        	Pattern pattern = null;

        	// Turns expression text into face names first. The pattern then matches the 106 names
        	// appkefu_f000 through appkefu_f099 and appkefu_f100 through appkefu_f105, which are
        	// shown as expression images.
        	String temp = KFExpressionUtil.CNtoFace(context, entity.getContent());
        	
        	SpannableString spannableString;
			try {
				spannableString = KFExpressionUtil.getExpressionString(context, temp, "appkefu_f0[0-9]{2}|appkefu_f10[0-5]");
				holder.contentView.setText(spannableString);
			} catch (Exception e) {
				e.printStackTrace();
			}
        	
        	// 将URL转化为超链接
        	holder.contentView.setAutoLinkMask(0);
        	// Uses character classes rather than literal words, so it matches runs of those
        	// letters and symbols followed by allowed URL characters, and not strictly http or
        	// https URLs.
        	String httpUrl = "[http|https]+[://]+[0-9A-Za-z:/[-]_#[?][=][.][&]]*";
        	pattern = Pattern.compile(httpUrl);
        	// The scheme is built from the app's URL scheme plus "/?zaltetro_uid=". The transform
        	// filter returns the whole match, and Linkify prefixes the scheme only when the match
        	// does not already start with it.
        	String scheme = String.format("%s/?%s=", KFUtils.getUrlScheme(context), "zaltetro_uid");//添加默认的scheme
        	Linkify.addLinks(holder.contentView, pattern, scheme, null, new Linkify.TransformFilter(){
				@Override
				public String transformUrl(Matcher match, String url) {
					return match.group(0);
				}});

        	holder.contentView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }

        // Tapping anywhere on the row hides the keyboard and the activity's expression and extra
        // panels.
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
            	KFUtils.showSysSoftKeybord(context, false);
            	
        		((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
        		((KFChatActivity)context).extraPanel.setVisibility(View.GONE);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById. nicknameView is set only for
     * received rows, and sendProgress and sendError only for sent rows.
     */
    static class ViewHolder {
        public ImageView headerView;
        public TextView nicknameView;  //客服昵称
        public TextView timestampView; //消息时间
        public TextView contentView;   //消息内容（文字、表情）
        public ImageView imageView;    //消息内容（图片）
        public TextView voiceView;     //消息内容（录音）
        public TextView voiceLengthView; //录音时长
      
        public ProgressBar sendProgress;
        public ImageView sendError;
       
        public boolean isSend = true;
    }

    /**
     * Clickable label for a robot choice. The action code decides what a tap does.
     */
    private class RobotLinkSpan extends ClickableSpan {
    	
    	String action;
    	String text;
    	
    	public RobotLinkSpan(String action, String text)
    	{
    		this.action = action;
    		this.text = text;
    	}

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);       
        }

        @Override
        public void onClick(View widget) {
        	String content = null;
        	// "01" asks the robot to join and shows the default robot text. "02" joins a human
        	// chat session and shows a routing notice. "03" opens the leave-message screen. Any
        	// other code sends a query for that code and echoes the label as the visitor's
        	// message.
        	if(action.equals("01"))
        	{
        		KFAPIs.robotJoinChat(userName, context);
        		
        		content = context.getString(KFResUtil.getResofR(context).getString("zaltetro_robot_get_default"));
           		((KFChatActivity)context).appendMessage(content, true);
        	}
        	else if(action.equals("02"))
        	{
        		KFAPIs.joinChatSession(userName, XmppTag.getInstance(context).getNickname(), context);
        		
        		content = context.getString(KFResUtil.getResofR(context).getString("zaltetro_robot_is_routing_human_service"));
           		((KFChatActivity)context).appendMessage(content, true);
        	} 
        	else if(action.equals("03"))
        	{
        		((KFChatActivity)context).goLeaveMessage();
        	}
        	else
        	{
        		//robot
        		KFAPIs.robotQueryAnswer(userName, this.action, context);
        		
        		((KFChatActivity)context).appendMessage(this.text, true);
        	}
        }
    }
    
    /*
     * 播放语音消息
     */
    private void playVoice(String playUri) {
        try {
        	// Recreates the player if it is null, then stops and resets it so a new data source
        	// can be set whatever state the last playback left it in.
        	if(mediaPlayer == null)
        	{
        		mediaPlayer = new MediaPlayer();
        		mediaPlayer.setOnErrorListener(this);
        	}
        	
        	if (mediaPlayer.isPlaying()) //停止播放
        	{
        		mediaPlayer.stop();
        	}
        	mediaPlayer.reset();
        	
			mediaPlayer.setDataSource(playUri);
			// Playback starts only once asynchronous preparation ends. When it finishes, the
			// current animation is stopped but voiceTask is kept.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		        public void onPrepared(MediaPlayer mp) {
		        	// 播放
		            mp.start();
		            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		                  public void onCompletion(MediaPlayer arg0) {
		                       if(voiceTask != null)
		                       {
		                    	   voiceTask.stopAnimation();
		                       }
		                  }
		                  });
		        }});
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			if(voiceTask != null)
			{
				voiceTask.stopAnimation();
				voiceTask = null;
			}
		}
    }

	/**
	 * Logs the error codes and resets the player. Returning false lets MediaPlayer go on to call
	 * the completion listener, if one is set, which stops the animation.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		KFLog.d("mediaplayer error what:" + what + " extra:" + extra);
		mediaPlayer.reset();
		return false;
	}


}
