/*
 * Holds the shared constants the library's parts use to reach each other and the servers. These
 * cover broadcast and service action names, setting key strings, download state flags, REST and
 * upload endpoint addresses, XML namespace identifiers, and a join-chat countdown. No code runs
 * here except static initialisation, which builds the endpoint strings by joining a base address
 * with a script name and copies the port from KFAPIs. A sender and a receiver only meet if both
 * use the same constant, so changing a value here changes every matching pair at once.
 */
package com.zaltetro.lib.utils;

import com.zaltetro.lib.interfaces.KFAPIs;

/**
 * Has only static members. The final String and int fields with literal values are compile-time
 * constants, which Java copies into every class that reads them, so changing one needs those
 * classes rebuilt. The non-final fields further down are read at run time and can be reassigned.
 */
public class KFConstants {

	/**
	 * Database file name; as a compile-time constant it is inlined where used, so every reader
	 * must be rebuilt together to keep agreeing on the same file.
	 */
	public static final String DBNAME = "zaltetro4.db";

    
	/**
	 * Download states run from 0 to 3: not started, downloading, paused, finished. The values are
	 * distinct, so a stored or broadcast int maps back to exactly one state, and a new state needs
	 * a number not yet used.
	 */
	public final static int DOWNLOAD_FLAG_INIT = 0;  						//初始化
    public final static int DOWNLOAD_FLAG_DOWN = 1;							//下载中
    public final static int DOWNLOAD_FLAG_PAUSE = 2;						//停止
    public final static int DOWNLOAD_FLAG_DONE = 3;							//下载完成
    /**
     * Three separate broadcast names for progress, success and failure; a receiver registered for
     * one string hears none of the others.
     */
    public final static String ACTION_DOWNLOAD_PROGRESS = "my_download_progress"; //下载过程中发出广播
    public final static String ACTION_DOWNLOAD_SUCCESS = "my_download_success";   //下载成功 发出广播
    public final static String ACTION_DOWNLOAD_FAIL = "my_download_fail";         //下载失败 发出广播
    
    /**
     * Key strings for the new-message sound and vibration settings.
     */
    public static final String NEW_MESSAGE_VOICE = "new_message_voice";
    public static final String NEW_MESSAGE_VIBRATE = "new_message_vibrate";
    
    // 防打扰
    public static final String QUIET_TIME_START_HOUR = "quiet_time_start_hour";
    /**
     * Quiet time is kept as four separate keys, an hour and a minute for both start and stop, so
     * any reader has to put each hour and minute pair back together itself.
     */
    public static final String QUIET_TIME_STOP_HOUR =  "quiet_time_stop_hour";
    public static final String QUIET_TIME_START_MINUTE = "quiet_time_start_minute";
    public static final String QUIET_TIME_STOP_MINUTE = "quiet_time_stop_minute";
    
    /**
     * Key strings for the maximum file size and recorder state settings.
     */
    public static final String MAX_FILE_SIZE_KEY = "max_file_size";
    public static final String RECORDER_STATE_KEY = "recorder_state";

    // Actions
    public static final String ACTION_NETWORK_STATUS_CHANGED = "com.zaltetro.lib.action.NETWORK_STATUS_CHANGED";
    
    /**
     * Connect, disconnect and toggle differ only in their last segment, so a typo there silently
     * sends an intent nobody handles.
     */
    public static final String ACTION_CONNECT    = "com.zaltetro.lib.action.CONNECT";
    public static final String ACTION_DISCONNECT = "com.zaltetro.lib.action.DISCONNECT";
    public static final String ACTION_TOGGLE     = "com.zaltetro.lib.action.TOGGLE";

    public static final String ACTION_BROADCAST_STATUS = "com.zaltetro.lib.action.BROADCAST_STATUS";
    public static final String ACTION_SENDING_VOICE_PICTURE = "com.zaltetro.lib.action.SEND.VOICE_PICTURE";
	  
    /** kefusdk.leavemessage */
    public static final String ACTION_KEFU_LEAVEMESSAGE = "com.zaltetro.lib.action.LEAVE_MESSAGE";
    /** kefusdk.msgprenow */
    public static final String ACTION_KEFU_MSGPREKNOW = "com.zaltetro.lib.action.MSG_PRE_KNOW";
    /**
     * Reply counterpart of ACTION_KEFU_MSGPREKNOW; the two must stay distinct strings so a
     * receiver of the reply does not also catch the request.
     */
    public static final String ACTION_KEFU_MSGPREKNOWBACK = "com.zaltetro.lib.action.MSG_PRE_KNOWBACK";
    public static final String ACTION_KEFU_QUERY_MENU = "com.zaltetro.lib.action.KEFU_QUERY_MENU";
    public static final String ACTION_XMPP_WORKGROUP_REQUEST_MENU = "com.zaltetro.lib.action.WORKGROUP_REQUEST_MENU";
    public static final String ACTION_KEFU_RATE_AGENT = "com.zaltetro.lib.action.KEFU_RATE_AGENT";
    public static final String ACTION_KEFU_RATE_AGENT5 = "com.zaltetro.lib.action.KEFU_RATE_AGENT5";
    /**
     * Each user tag field has its own action string, so an intent for one field reaches only
     * handlers registered for that exact string.
     */
    public static final String ACTION_KEFU_SET_USER_TAG_LANGUAGE = "com.zaltetro.lib.action.SET_USER_TAG_LANGUAGE";
    public static final String ACTION_KEFU_SET_USER_TAG_OTHER = "com.zaltetro.lib.action.SET_USER_TAG_OTHER";
    public static final String ACTION_KEFU_SET_USER_TAG_SEX = "com.zaltetro.lib.action.SET_USER_TAG_SEX";
    public static final String ACTION_KEFU_SET_USER_TAG_NICKNAME = "com.zaltetro.lib.action.SET_USER_TAG_NICKNAME";
    
    public static final String ACTION_KEFU_SET_USER_TAG_EMAIL = "com.zaltetro.lib.action.SET_USER_TAG_EMAIL";
    public static final String ACTION_KEFU_SET_USER_TAG_MOBILE = "com.zaltetro.lib.action.SET_USER_TAG_MOBILE";
    public static final String ACTION_KEFU_SET_USER_TAG_QQ = "com.zaltetro.lib.action.SET_USER_TAG_QQ";
    public static final String ACTION_KEFU_SET_USER_TAG_COUNTRY = "com.zaltetro.lib.action.SET_USER_TAG_COUNTRY";
    public static final String ACTION_KEFU_SET_USER_TAG_PROVINCE = "com.zaltetro.lib.action.SET_USER_TAG_PROVINCE";
    public static final String ACTION_KEFU_SET_USER_TAG_CITY = "com.zaltetro.lib.action.SET_USER_TAG_CITY";
    
    public static final String ACTION_KEFU_UPDATE_DEVICE_INFO = "com.zaltetro.lib.action.UPDATE_DEVICE_INFO";
    public static final String ACTION_KEFU_UPDATE_USER_LOGINTIME = "com.zaltetro.lib.action.UPDATE_USER_LOGINTIME";
    
    // 机器人相关操作
    public static final String ACTION_KEFU_ROBOT_QUERY_ANSWER = "com.zaltetro.lib.action.KEFU_ROBOT_QUERY_ANSWER";
    /**
     * The response string is the request string with _RESPONSE appended.
     */
    public static final String ACTION_KEFU_ROBOT_QUERY_ANSWER_RESPONSE = "com.zaltetro.lib.action.KEFU_ROBOT_QUERY_ANSWER_RESPONSE";
    public static final String ACTION_KEFU_ROBOT_RATE_ANSWER = "com.zaltetro.lib.action.KEFU_ROBOT_RATE_ANSWER";
    
    public static final String ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG = "com.zaltetro.lib.action.KEFU_ROBOT_QUERY_ANSWER_BYMSG";
    public static final String ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_RESPONSE = "com.zaltetro.lib.action.KEFU_ROBOT_QUERY_ANSWER_BYMSG_RESPONSE";
    /**
     * Unlike its neighbours, this string's last segment repeats the full constant name including
     * the ACTION_ prefix, so receivers must use this exact value rather than one rebuilt from the
     * pattern above.
     */
    public static final String ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE = "com.zaltetro.lib.action.ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE";
    
    /**
     * Some actions sit under com.zaltetro.lib.action.kefu. and others directly under
     * com.zaltetro.lib.action. An IntentFilter has to carry the exact string, so the namespaces
     * cannot be mixed up.
     */
    public final static String ACTION_KEFU_CHECK_KEFU_IS_ONLINE = "com.zaltetro.lib.action.kefu.CHECK_ONLINE";   //判断客服是否在线
    /**
     * The robot join-chat request and response sit directly under the action namespace, without
     * the kefu segment used by the online check above.
     */
    public final static String ACTION_KEFU_ROBOT_JOIN_CHAT = "com.zaltetro.lib.action.KEFU_ROBOT_JOIN_CHAT";
    public final static String ACTION_KEFU_ROBOT_JOIN_CHAT_RESPONSE = "com.zaltetro.lib.action.KEFU_ROBOT_JOIN_CHAT_RESPONSE";
    
    public final static String ACTION_KEFU_LOGIN_WITH_USERID = "com.zaltetro.lib.action.kefu.LOGIN_WITH_USERID";   //通过用户ID注册登录
    public final static String ACTION_KEFU_REGISTER_WITH_USERNAME_AND_PASSWORD = "com.zaltetro.lib.action.kefu.REGISTER_WITH_USERNAME_AND_PASSWORD";   //注册：用户名+密码
    public final static String ACTION_KEFU_LOGIN_WITH_OPENUDID = "com.zaltetro.lib.action.kefu.LOGIN_WITH_OPENUDID";   //注册：OpenUDID
    /**
     * Unlike the three lines above, this login action has no kefu segment, so a filter built from
     * its neighbours' pattern would not match it.
     */
    public final static String ACTION_KEFU_LOGIN_WITH_USERNAME_AND_PASSWORD = "com.zaltetro.lib.action.LOGIN_WITH_USERNAME_AND_PASSWORD";   //登录：用户名+密码
    
	public final static String ACTION_KEFU_QUERY_FAQ = "com.zaltetro.lib.action.kefu.QUERY_FAQ";   //查询问题,FAQ栏目
	/**
	 * FAQ queries go out under the kefu segment while their results come back without it, so
	 * request and result share only the com.zaltetro.lib.action. prefix.
	 */
	public final static String ACTION_XMPP_FAQ_SECTION_RECEIVED = "com.zaltetro.lib.action.FAQ_SECTION_RECEIVED";   //收到FAQ结果，发出广播
	public final static String ACTION_KEFU_QUERY_FAQ_ITEMS = "com.zaltetro.lib.action.kefu.QUERY_FAQ_ITEMS";   //查询问题：给定FAQ栏目，查询栏目下的内容
    public final static String ACTION_XMPP_FAQ_SECTION_ITEMS_RECEIVED = "com.zaltetro.lib.action.FAQ_SECTION_ITEMS_RECEIVED";   //收到FAQ结果，发出广播
    
    public static final String ACTION_KEFU_CLOSE_CHAT_SESSION = "com.zaltetro.lib.action.KEFU_CLOSE_CHAT_SESSION";
    
    public static final String ACTION_KEFU_JOIN_CHAT_SESSION = "com.zaltetro.lib.action.KEFU_JOIN_CHAT_SESSION";
    
    public static final String ACTION_KEFU_LEAVE_CHAT_SESSION = "com.zaltetro.lib.action.KEFU_LEAVE_CHAT_SESSION";
    
    /**
     * The constant name says XMPP_WORKGROUP but the string carries
     * KEFU_JOIN_CHAT_SESSION_RESPONSE, and matching is done on the string.
     */
    public static final String ACTION_XMPP_WORKGROUP_JOIN_CHAT_SESSION_RESPONSE = "com.zaltetro.lib.action.KEFU_JOIN_CHAT_SESSION_RESPONSE";
    
    /**
     * As above, the string reads KEFU_ACCEPT_CHAT_SESSION rather than following the constant name.
     */
    public static final String ACTION_XMPP_WORKGROUP_ACCEPT_CHAT_SESSION = "com.zaltetro.lib.action.KEFU_ACCEPT_CHAT_SESSION";
    
    public static final String ACTION_XMPP_WORKGROUP_MESSAGE_RETRACT = "com.zaltetro.lib.action.WORKGROUP_MESSAGE_RETRACT";
    
    public static final String ACTION_XMPP_WORKGROUP_MESSAGE_ACK = "com.zaltetro.lib.action.WORKGROUP_MESSAGE_ACK";
    
    public static final String ACTION_KEFU_ACK_MESSAGE_RECEIVED = "com.zaltetro.lib.action.ACK_MESSAGE_RECEIVED";

    // XMPP
    public static final String ACTION_XMPP_CONNECTION_CHANGED = "com.zaltetro.lib.action.XMPP.CONNECTION_CHANGED";
    /**
     * Actions in this group carry an extra XMPP segment after action.
     */
    public static final String ACTION_XMPP_MESSAGE_RECEIVED  = "com.zaltetro.lib.action.XMPP.MESSAGE_RECEIVED";
    public static final String ACTION_XMPP_REGISTER_RESULT = "com.zaltetro.lib.action.XMPP.REGISTER_RESULT";
    public static final String ACTION_XMPP_WORKGROUP_REQUEST_RATE = "com.zaltetro.lib.action.XMPP.WORKGROUP_REQUEST_RATE";
    public static final String ACTION_XMPP_WORKGROUP_ONLINESTATUS = "com.zaltetro.lib.action.XMPP.WORKGROUP_ONLINESTATUS";
    public static final String ACTION_XMPP_WORKGROUP_QUEUESTATUS_RECEIVED = "com.zaltetro.lib.action.XMPP.WORKGROUP_QUEUESTATUS_RECEIVED";
    
    public static final String ACTION_SEND_WORKGROUP_MESSAGE  = "com.zaltetro.lib.action.SEND_WORKGROUP_MESSAGE";
    public static final String ACTION_XMPP_WORKGROUP_CLOSE_SESSION = "com.zaltetro.lib.action.WORKGROUP_CLOSE_SESSION";
    public static final String ACTION_XMPPP_WORKGROUP_NO_AGENT_AVAILABLE = "com.zaltetro.lib.action.XMPP.WORKGROUP_NO_AGENT_AVAILABLE";
    /**
     * These three workgroup actions lack the XMPP segment that the no-agent action above has.
     */
    public static final String ACTION_XMPP_WORKGROUP_AGENT_OFFLINE = "com.zaltetro.lib.action.WORKGROUP_AGENT_OFFLINE";
    public static final String ACTION_XMPP_WORKGROUP_AGENT_QUIT = "com.zaltetro.lib.action.WORKGROUP_AGENT_QUIT";   //客服离开
    public static final String ACTION_XMPP_WORKGROUP_TRANSFERCHAT_AGENTINFO = "com.zaltetro.lib.action.WORKGROUP_TRANSFERCHAT_AGENTINFO";
    
    
    /**
     * AMR bit rate: 1024 × 16 = 16384.
     */
    public static final int BITRATE_AMR = 1024 * 16;
    /**
     * Extensions include the leading dot, so they are appended straight to a base name, for
     * example a base name plus EXT_AMR ends in .amr.
     */
    public static final String EXT_AMR = ".amr";
    public static final String EXT_WAV = ".wav";
    
    public static final String VISITOR = "visitor";
    
    
    /**
     * Message type tags, compared as strings, so case and spelling must match exactly.
     */
    public static final String MSG_TYPE_IMG = "img";
    public static final String MSG_TYPE_TXT = "txt";
    public static final String MSG_TYPE_VOICE = "voice";
    
    
    /**
     * Not final, so they are read at run time and can be overwritten before use; both start with
     * the same value.
     */
    public static String APP_NAME = "android_kefu_sdk";
    public static String RESOURCE = "android_kefu_sdk";

    /**
     * Copied from KFAPIs.Port once, when this class initialises; a later change to KFAPIs.Port
     * does not show up here.
     */
    public static int APP_PORT = KFAPIs.Port;

    public static String RESTAPI_BASEURL = "http://restapi.helpdesk.example/HelpDesk/apis/";
    
    public static String UPLOAD_BASEURL = "http://upload.helpdesk.example/HelpDesk/uploadoss/";
    /**
     * Built once at class initialisation from UPLOAD_BASEURL, so assigning a new base address
     * later leaves these full addresses unchanged; each would need reassigning too.
     */
    public static String UPLOAD_IMAGE = UPLOAD_BASEURL + "uploadAndroidImage.php";
    public static String UPLOAD_VOICE = UPLOAD_BASEURL + "uploadAndroidVoice.php";
        
    /**
     * Each endpoint is the base address plus a script name joined with no separator, so the base
     * must keep its trailing slash. Like the upload addresses, these do not follow a later change
     * to RESTAPI_BASEURL.
     */
    public static String RESTAPI_DEVICEINFO = RESTAPI_BASEURL + "updateAndroidDeviceInfo.php";
    public static String RESTAPI_UPDATENICKNAME = RESTAPI_BASEURL + "updateTagNickname.php";
    public static String RESTAPI_UPDATESEX = RESTAPI_BASEURL + "updateTagSex.php";
    public static String RESTAPI_UPDATECITY = RESTAPI_BASEURL + "updateTagCity.php";
    public static String RESTAPI_UPDATELANGUAGE = RESTAPI_BASEURL + "updateTagLanguage.php";
    public static String RESTAPI_UPDATEPROVINCE = RESTAPI_BASEURL + "updateTagProvince.php";
    public static String RESTAPI_UPDATECOUNTRY = RESTAPI_BASEURL + "updateTagCountry.php";
    public static String RESTAPI_UPDATEOTHER = RESTAPI_BASEURL + "updateTagOther.php";
    public static String RESTAPI_UPDATELOGINTIME = RESTAPI_BASEURL + "updateLoginTime.php";
    
    /**
     * XML namespace identifiers are compared character for character, so altering one stops
     * matching elements that carry the old value.
     */
    public static String ZALTETRO_WORKGROUP_NAMESPACE = "http://jabber.org/protocol/workgroup"; 
    public static String ZALTETRO_EXTINFO_NAMESPACE = "http://jabber.org/protocol/extinfo";
    public static String ZALTETRO_VALIATE_NAMESPACE = "http://jabber.org/protocol/validate";
    public static String ZALTETRO_TAG_NAMESPACE = "http://jabber.org/protocol/tag";
    public static String ZALTETRO_FAQ_NAMESPACE = "http://jabber.org/protocol/faq";
    public static String ZALTETRO_ROBOT_NAMESPACE = "http://jabber.org/protocol/robot";
    public static String ZALTETRO_MENU_NAMESPACE = "http://jabber.org/protocol/menu";
    
    /**
     * Robot name string; non-final like the fields above, so it can be changed at run time.
     */
    public static String ZALTETRO_ROBOT_NAME = "zaltetro_robot_name";
    
    
    /**
     * A join-chat countdown of 30 steps at an interval of 1000 each runs 30 × 1000 = 30000 in the
     * interval's unit.
     */
    public static final int JOIN_CHAT_COUNTDOWN_NUM = 30;
    public static final int JOIN_CHAT_COUNTDOWN_INTERVAL = 1000;
}
