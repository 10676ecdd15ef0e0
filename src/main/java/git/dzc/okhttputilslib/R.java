package git.dzc.okhttputilslib;

public final class R {
    public static final class attr {
        public static final int border_color = 2130837559;
        public static final int border_overlay = 2130837560;
        public static final int border_width = 2130837561;
        public static final int centerValue = 2130837574;
        public static final int font = 2130837620;
        public static final int fontProviderAuthority = 2130837622;
        public static final int fontProviderCerts = 2130837623;
        public static final int fontProviderFetchStrategy = 2130837624;
        public static final int fontProviderFetchTimeout = 2130837625;
        public static final int fontProviderPackage = 2130837626;
        public static final int fontProviderQuery = 2130837627;
        public static final int fontStyle = 2130837628;
        public static final int fontWeight = 2130837629;
        public static final int leftImageSrc = 2130837689;
        public static final int mvAnimDuration = 2130837706;
        public static final int mvGravity = 2130837707;
        public static final int mvInterval = 2130837708;
        public static final int mvSingleLine = 2130837709;
        public static final int mvTextColor = 2130837710;
        public static final int mvTextSize = 2130837711;
        public static final int ptrAdapterViewBackground = 2130837730;
        public static final int ptrAnimationStyle = 2130837731;
        public static final int ptrDrawable = 2130837732;
        public static final int ptrDrawableBottom = 2130837733;
        public static final int ptrDrawableEnd = 2130837734;
        public static final int ptrDrawableStart = 2130837735;
        public static final int ptrDrawableTop = 2130837736;
        public static final int ptrHeaderBackground = 2130837737;
        public static final int ptrHeaderSubTextColor = 2130837738;
        public static final int ptrHeaderTextAppearance = 2130837739;
        public static final int ptrHeaderTextColor = 2130837740;
        public static final int ptrListViewExtrasEnabled = 2130837741;
        public static final int ptrMode = 2130837742;
        public static final int ptrOverScroll = 2130837743;
        public static final int ptrRefreshableViewBackground = 2130837744;
        public static final int ptrRotateDrawableWhilePulling = 2130837745;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130837746;
        public static final int ptrShowIndicator = 2130837747;
        public static final int ptrSubHeaderTextAppearance = 2130837748;
        public static final int rightImageSrc = 2130837755;
        public static final int rightValue = 2130837756;
    }

    public static final class anim {
        public static final int anim_marquee_in = 2130771979;
        public static final int anim_marquee_out = 2130771980;
        public static final int img_animation_rout = 2130771988;
        public static final int slide_bottom_in = 2130771989;
        public static final int slide_in_from_bottom = 2130771990;
        public static final int slide_in_from_top = 2130771991;
        public static final int slide_left_in = 2130771992;
        public static final int slide_left_out = 2130771993;
        public static final int slide_out_to_bottom = 2130771994;
        public static final int slide_out_to_top = 2130771995;
        public static final int slide_right_in = 2130771996;
        public static final int slide_right_out = 2130771997;
        public static final int slide_top_out = 2130771998;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int category_tab_highlight_bg = 2130968645;
        public static final int category_tab_highlight_text = 2130968646;
        public static final int category_tab_text = 2130968647;
        public static final int notification_action_color_filter = 2130968702;
        public static final int notification_icon_bg_color = 2130968703;
        public static final int notification_material_background_media_default_color = 2130968704;
        public static final int primary_text_default_material_dark = 2130968710;
        public static final int ripple_material_light = 2130968716;
        public static final int secondary_text_default_material_dark = 2130968717;
        public static final int secondary_text_default_material_light = 2130968718;
        public static final int text_red = 2130968743;
        public static final int white = 2130968770;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034190;
        public static final int activity_vertical_margin = 2131034194;
        public static final int category_tab_text = 2131034216;
        public static final int compat_button_inset_horizontal_material = 2131034217;
        public static final int compat_button_inset_vertical_material = 2131034218;
        public static final int compat_button_padding_horizontal_material = 2131034219;
        public static final int compat_button_padding_vertical_material = 2131034220;
        public static final int compat_control_corner_material = 2131034221;
        public static final int header_footer_left_right_padding = 2131034230;
        public static final int header_footer_top_bottom_padding = 2131034231;
        public static final int indicator_corner_radius = 2131034245;
        public static final int indicator_internal_padding = 2131034246;
        public static final int indicator_right_padding = 2131034247;
        public static final int notification_action_icon_size = 2131034259;
        public static final int notification_action_text_size = 2131034260;
        public static final int notification_big_circle_margin = 2131034261;
        public static final int notification_content_margin_start = 2131034262;
        public static final int notification_large_icon_height = 2131034263;
        public static final int notification_large_icon_width = 2131034264;
        public static final int notification_main_column_padding_top = 2131034265;
        public static final int notification_media_narrow_margin = 2131034266;
        public static final int notification_right_icon_size = 2131034267;
        public static final int notification_right_side_padding_top = 2131034268;
        public static final int notification_small_icon_background_padding = 2131034269;
        public static final int notification_small_icon_size_as_large = 2131034270;
        public static final int notification_subtext_size = 2131034271;
        public static final int notification_top_pad = 2131034272;
        public static final int notification_top_pad_large_text = 2131034273;
    }

    public static final class drawable {
        public static final int bg_category_indicator = 2131099983;
        public static final int default_ptr_flip = 2131100026;
        public static final int default_ptr_rotate = 2131100027;
        public static final int error = 2131100028;
        public static final int ic_category_expand = 2131100032;
        public static final int ic_category_expand_normal = 2131100033;
        public static final int ic_category_expand_pressed = 2131100034;
        public static final int ic_category_left_edge = 2131100035;
        public static final int ic_category_right_edge = 2131100036;
        public static final int ic_launcher = 2131100038;
        public static final int indicator_arrow = 2131100176;
        public static final int indicator_bg_bottom = 2131100177;
        public static final int indicator_bg_top = 2131100178;
        public static final int loading = 2131100180;
        public static final int notification_action_background = 2131100208;
        public static final int notification_bg = 2131100209;
        public static final int notification_bg_low = 2131100210;
        public static final int notification_bg_low_normal = 2131100211;
        public static final int notification_bg_low_pressed = 2131100212;
        public static final int notification_bg_normal = 2131100213;
        public static final int notification_bg_normal_pressed = 2131100214;
        public static final int notification_icon_background = 2131100215;
        public static final int notification_template_icon_bg = 2131100216;
        public static final int notification_template_icon_low_bg = 2131100217;
        public static final int notification_tile_bg = 2131100218;
        public static final int notify_panel_notification_icon_bg = 2131100219;
        public static final int pop_memu_bg = 2131100242;
        public static final int success = 2131100272;
        public static final int warning = 2131100354;
    }

    public static final class id {
        public static final int action0 = 2131165211;
        public static final int action_container = 2131165219;
        public static final int action_divider = 2131165221;
        public static final int action_image = 2131165222;
        public static final int action_text = 2131165228;
        public static final int actions = 2131165229;
        public static final int async = 2131165392;
        public static final int auto_focus = 2131165393;
        public static final int blocking = 2131165396;
        public static final int cancel_action = 2131165426;
        public static final int center = 2131165429;
        public static final int chronometer = 2131165432;
        public static final int decode = 2131165440;
        public static final int decode_failed = 2131165441;
        public static final int decode_succeeded = 2131165442;
        public static final int encode_failed = 2131165468;
        public static final int encode_succeeded = 2131165469;
        public static final int end_padder = 2131165471;
        public static final int forever = 2131165483;
        public static final int home_left_fragment = 2131165491;
        public static final int home_right_fragment = 2131165492;
        public static final int icon = 2131165496;
        public static final int icon_group = 2131165497;
        public static final int id_circle_menu_item_center = 2131165499;
        public static final int id_circle_menu_item_image = 2131165500;
        public static final int id_circle_menu_item_text = 2131165501;
        public static final int info = 2131165506;
        public static final int italic = 2131165507;
        public static final int launch_product_query = 2131165582;
        public static final int left = 2131165584;
        public static final int line1 = 2131165585;
        public static final int line3 = 2131165586;
        public static final int media_actions = 2131165630;
        public static final int normal = 2131165649;
        public static final int notification_background = 2131165650;
        public static final int notification_main_column = 2131165653;
        public static final int notification_main_column_container = 2131165654;
        public static final int quit = 2131165677;
        public static final int restart_preview = 2131165679;
        public static final int return_scan_result = 2131165680;
        public static final int right = 2131165681;
        public static final int right_icon = 2131165682;
        public static final int right_side = 2131165683;
        public static final int search_book_contents_failed = 2131165752;
        public static final int search_book_contents_succeeded = 2131165753;
        public static final int status_bar_latest_event_content = 2131165778;
        public static final int tag_clubsitem = 2131165783;
        public static final int tag_transition_group = 2131165784;
        public static final int text = 2131165785;
        public static final int text2 = 2131165786;
        public static final int time = 2131165792;
        public static final int title = 2131165793;
        public static final int tv_loading_text = 2131165907;
        public static final int tv_select = 2131165969;
        public static final int webview = 2131166061;
        public static final int pull_to_refresh_progress = 2131165673;
        public static final int pull_to_refresh_image = 2131165672;
        public static final int pull_to_refresh_text = 2131165675;
        public static final int pull_to_refresh_sub_text = 2131165674;
        public static final int year_pv = 2131166069;
        public static final int month_pv = 2131165635;
        public static final int day_pv = 2131165439;
        public static final int hour_pv = 2131165494;
        public static final int minute_pv = 2131165633;
        public static final int category_text = 2131165428;
        public static final int scrollview = 2131165749;
        public static final int img_pop_memu = 2131165504;
        public static final int iv_loading_img = 2131165558;
        public static final int linearlayout = 2131165588;
        public static final int hour_text = 2131165495;
        public static final int tv_cancle = 2131165826;
        public static final int tv_pop_memu = 2131165951;
        public static final int minute_text = 2131165634;
        public static final int gridview = 2131165487;
        public static final int fl_inner = 2131165480;
        public static final int tv_title = 2131166007;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {
        public static final int notification_action = 2131296423;
        public static final int notification_action_tombstone = 2131296424;
        public static final int notification_media_action = 2131296425;
        public static final int notification_media_cancel_action = 2131296426;
        public static final int notification_template_big_media = 2131296427;
        public static final int notification_template_big_media_custom = 2131296428;
        public static final int notification_template_big_media_narrow = 2131296429;
        public static final int notification_template_big_media_narrow_custom = 2131296430;
        public static final int notification_template_custom_big = 2131296431;
        public static final int notification_template_icon_group = 2131296432;
        public static final int notification_template_lines_media = 2131296433;
        public static final int notification_template_media = 2131296434;
        public static final int notification_template_media_custom = 2131296435;
        public static final int notification_template_part_chronometer = 2131296436;
        public static final int notification_template_part_time = 2131296437;
        public static final int category_tab = 2131296368;
        public static final int dialog_selector = 2131296370;
        public static final int pull_to_refresh_header_horizontal = 2131296459;
        public static final int pull_to_refresh_header_vertical = 2131296460;
        public static final int layout_loading = 2131296409;
        public static final int layout_popup_menu = 2131296411;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131428025;
        public static final int nw_error_0 = 2131427842;
        public static final int nw_error_10001 = 2131427844;
        public static final int nw_error_10003 = 2131427846;
        public static final int nw_error_10004 = 2131427847;
        public static final int nw_error_10005 = 2131427848;
        public static final int nw_error_101 = 2131427849;
        public static final int nw_error_102 = 2131427850;
        public static final int nw_error_103 = 2131427851;
        public static final int nw_error_104 = 2131427852;
        public static final int nw_error_105 = 2131427853;
        public static final int nw_error_106 = 2131427854;
        public static final int nw_error_107 = 2131427855;
        public static final int nw_error_201 = 2131427856;
        public static final int nw_error_202 = 2131427857;
        public static final int nw_error_203 = 2131427858;
        public static final int nw_error_301 = 2131427859;
        public static final int nw_error_302 = 2131427860;
        public static final int nw_error_303 = 2131427861;
        public static final int nw_error_304 = 2131427862;
        public static final int nw_error_500 = 2131427863;
        public static final int nw_error_10000 = 2131427843;
        public static final int nw_error_10002 = 2131427845;
        public static final int pull_to_refresh_footer_pull_label = 2131427942;
        public static final int pull_to_refresh_footer_refreshing_label = 2131427943;
        public static final int pull_to_refresh_footer_release_label = 2131427944;
        public static final int pull_to_refresh_from_bottom_last_updated_empty_label = 2131427945;
        public static final int pull_to_refresh_from_bottom_last_updated_label = 2131427946;
        public static final int can_not_find_version_name = 2131427647;
        public static final int pull_to_refresh_pull_label = 2131427950;
        public static final int pull_to_refresh_refreshing_label = 2131427951;
        public static final int pull_to_refresh_release_label = 2131427952;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131427947;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131427948;
        public static final int pull_to_refresh_from_bottom_release_label = 2131427949;
    }

    public static final class style {
        public static final int DialogStyle = 2131493032;
        public static final int ShareDialog = 2131493068;
        public static final int TextAppearance_Compat_Notification = 2131493119;
        public static final int TextAppearance_Compat_Notification_Info = 2131493120;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493121;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493122;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493123;
        public static final int TextAppearance_Compat_Notification_Media = 2131493124;
        public static final int TextAppearance_Compat_Notification_Time = 2131493125;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493126;
        public static final int TextAppearance_Compat_Notification_Title = 2131493127;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493128;
        public static final int Widget_Compat_NotificationActionContainer = 2131493239;
        public static final int Widget_Compat_NotificationActionText = 2131493240;
        public static final int time_dialog = 2131493249;
    }

    public static final class styleable {
        public static final int[] CircleImageView = {2130837559, 2130837560, 2130837561};
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_overlay = 1;
        public static final int CircleImageView_border_width = 2;
        public static final int[] FontFamily = {2130837622, 2130837623, 2130837624, 2130837625, 2130837626, 2130837627};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130837620, 2130837628, 2130837629};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] MarqueeViewStyle = {2130837706, 2130837707, 2130837708, 2130837709, 2130837710, 2130837711};
        public static final int MarqueeViewStyle_mvAnimDuration = 0;
        public static final int MarqueeViewStyle_mvGravity = 1;
        public static final int MarqueeViewStyle_mvInterval = 2;
        public static final int MarqueeViewStyle_mvSingleLine = 3;
        public static final int MarqueeViewStyle_mvTextColor = 4;
        public static final int MarqueeViewStyle_mvTextSize = 5;
        public static final int[] PullToRefresh = {2130837730, 2130837731, 2130837732, 2130837733, 2130837734, 2130837735, 2130837736, 2130837737, 2130837738, 2130837739, 2130837740, 2130837741, 2130837742, 2130837743, 2130837744, 2130837745, 2130837746, 2130837747, 2130837748};
        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrAnimationStyle = 1;
        public static final int PullToRefresh_ptrDrawable = 2;
        public static final int PullToRefresh_ptrDrawableBottom = 3;
        public static final int PullToRefresh_ptrDrawableEnd = 4;
        public static final int PullToRefresh_ptrDrawableStart = 5;
        public static final int PullToRefresh_ptrDrawableTop = 6;
        public static final int PullToRefresh_ptrHeaderBackground = 7;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 8;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 9;
        public static final int PullToRefresh_ptrHeaderTextColor = 10;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 11;
        public static final int PullToRefresh_ptrMode = 12;
        public static final int PullToRefresh_ptrOverScroll = 13;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
        public static final int PullToRefresh_ptrShowIndicator = 17;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 18;
        public static final int[] TitleViewAttrs = {2130837574, 2130837689, 2130837755, 2130837756};
        public static final int TitleViewAttrs_centerValue = 0;
        public static final int TitleViewAttrs_leftImageSrc = 1;
        public static final int TitleViewAttrs_rightImageSrc = 2;
        public static final int TitleViewAttrs_rightValue = 3;
    }
}
