package cn.elnenia.bluetoothtool;

public final class R {
    private R() {}

    public static final class anim {
        public static int dialog_in_from_bottom = 2130837545;
        public static int dialog_in_from_top = 2130837546;
        public static int dialog_in_scale = 2130837547;
        public static int dialog_out_from_bottom = 2130837548;
        public static int dialog_out_from_top = 2130837549;
        public static int dialog_out_scale = 2130837550;
        public static int pop_plus_hide = 2130837591;
        public static int pop_plus_show = 2130837592;
        public static int slide_in_from_left = 2130837595;
        public static int slide_in_from_right = 2130837596;
        public static int slide_out_from_left = 2130837597;
        public static int slide_out_from_right = 2130837598;

        private anim() {}
    }

    public static final class attr {
        public static int cbrhAccentColor = 2130968763;
        public static int cbrhDotRadius = 2130968764;
        public static int cbrhEnableHorizontalDrag = 2130968765;
        public static int cbrhPrimaryColor = 2130968766;
        public static int cbrhRadarCircle = 2130968767;
        public static int cbrhRadarRadius = 2130968768;
        public static int cbrhStrokeWidth = 2130968769;

        private attr() {}
    }

    public static final class bool {
        public static int abc_config_actionMenuItemAllCaps = 2131034113;

        private bool() {}
    }

    public static final class color {
        public static int award = 2131099699;
        public static int backgroundPrimary = 2131099708;
        public static int black = 2131099721;
        public static int bleIconBgColor = 2131099722;
        public static int colorAccent = 2131099739;
        public static int colorPrimary = 2131099740;
        public static int colorPrimaryDark = 2131099741;
        public static int colorPrimaryVariant = 2131099742;
        public static int divider = 2131099785;
        public static int dividerLight = 2131099786;
        public static int error = 2131099788;
        public static int feedbackItemKefuTextColor = 2131099791;
        public static int feedbackItemMineTextColor = 2131099792;
        public static int gray = 2131099795;
        public static int hintTextColor = 2131099798;
        public static int lightGray = 2131099838;
        public static int midDarkGray = 2131100408;
        public static int payMethodChecked = 2131100529;
        public static int sppIconBgColor = 2131100611;
        public static int sppIconColor = 2131100612;
        public static int subTextColor = 2131100613;
        public static int success = 2131100614;
        public static int successColor = 2131100615;
        public static int textColor = 2131100624;
        public static int transparent = 2131100627;
        public static int white = 2131100637;
        public static int yahei = 2131100638;

        private color() {}
    }

    public static final class drawable {
        public static int alert_dialog_negative_btn_bg = 2131230840;
        public static int alert_dialog_positive_btn_bg = 2131230841;
        public static int app_update_dialog_top_bg = 2131230876;
        public static int chk_bg = 2131231066;
        public static int circle = 2131231067;
        public static int expand = 2131231111;
        public static int fast_scroll_thumb = 2131231112;
        public static int fast_scroll_track = 2131231113;
        public static int find_new_version = 2131231115;
        public static int ic_about = 2131231119;
        public static int ic_add_out_circle = 2131231120;
        public static int ic_alipay = 2131231121;
        public static int ic_back = 2131231123;
        public static int ic_cancel_account = 2131231130;
        public static int ic_chk_checked = 2131231131;
        public static int ic_chk_normal = 2131231132;
        public static int ic_clear_cache = 2131231134;
        public static int ic_close = 2131231136;
        public static int ic_close_circle_fill = 2131231137;
        public static int ic_close_out_circle = 2131231138;
        public static int ic_contract = 2131231139;
        public static int ic_debug_log = 2131231140;
        public static int ic_default_avatar = 2131231141;
        public static int ic_drop_down_fill = 2131231142;
        public static int ic_drop_down_wide = 2131231143;
        public static int ic_drop_up_fill_1 = 2131231144;
        public static int ic_drop_up_wide = 2131231145;
        public static int ic_email = 2131231146;
        public static int ic_expand = 2131231147;
        public static int ic_feedback = 2131231148;
        public static int ic_feedback_record = 2131231149;
        public static int ic_filter = 2131231150;
        public static int ic_gift = 2131231151;
        public static int ic_hex = 2131231152;
        public static int ic_hook = 2131231153;
        public static int ic_logout = 2131231155;
        public static int ic_more = 2131231159;
        public static int ic_more_1 = 2131231160;
        public static int ic_msg = 2131231161;
        public static int ic_pause = 2131231166;
        public static int ic_play = 2131231167;
        public static int ic_policy = 2131231168;
        public static int ic_privacy_setting = 2131231169;
        public static int ic_qrcode = 2131231170;
        public static int ic_question = 2131231171;
        public static int ic_question_fill = 2131231172;
        public static int ic_reset_count = 2131231173;
        public static int ic_right_arrow = 2131231174;
        public static int ic_score = 2131231175;
        public static int ic_search = 2131231176;
        public static int ic_sign_in = 2131231178;
        public static int ic_signal_0 = 2131231179;
        public static int ic_signal_1 = 2131231180;
        public static int ic_signal_2 = 2131231181;
        public static int ic_signal_3 = 2131231182;
        public static int ic_tab_bluetooth = 2131231184;
        public static int ic_tab_bluetooth_fill = 2131231185;
        public static int ic_tab_msg = 2131231186;
        public static int ic_tab_msg_fill = 2131231187;
        public static int ic_tab_settings = 2131231188;
        public static int ic_tab_settings_fill = 2131231189;
        public static int ic_trash_can = 2131231190;
        public static int ic_user_agreement = 2131231191;
        public static int ic_utf8 = 2131231192;
        public static int ic_vip = 2131231193;
        public static int ic_warning = 2131231194;
        public static int ic_wxpay = 2131231196;
        public static int input_bg = 2131231198;
        public static int login_tip = 2131231455;
        public static int login_top_bg = 2131231456;
        public static int login_type_douyin = 2131231457;
        public static int login_type_qq = 2131231458;
        public static int login_type_wechat = 2131231459;
        public static int logo = 2131231460;
        public static int no_bt_dev_found = 2131231623;
        public static int no_data = 2131231624;
        public static int pay_btn_bg = 2131231754;
        public static int pay_method_checkbox = 2131231755;
        public static int pop_bg = 2131231756;
        public static int primary_gradient_bg = 2131231757;
        public static int recommend_good_tab_bg = 2131231762;
        public static int round_10dp_background_primary = 2131231764;
        public static int round_4dp_gray_stroke = 2131231765;
        public static int setting_icon_bg = 2131231911;
        public static int switch_button_background_color_primary = 2131231912;
        public static int switch_button_thumb_color_white = 2131231913;
        public static int tab_bg = 2131231914;
        public static int vertical_dotted_line = 2131231925;
        public static int vip_goods_item_bg = 2131231926;
        public static int vip_item_mask = 2131231927;
        public static int webview_load_progress_bar = 2131231929;
        public static int white_bottom_round_10dp_bg = 2131231930;
        public static int white_left_round_4dp = 2131231931;
        public static int white_right_round_4dp = 2131231932;
        public static int white_round_10dp_bg = 2131231933;
        public static int white_round_14dp_bg = 2131231934;
        public static int white_round_2dp_bg = 2131231935;
        public static int white_round_4dp_bg = 2131231936;
        public static int white_round_4dp_selector = 2131231937;
        public static int white_round_6dp_bg = 2131231938;
        public static int white_round_8dp_bg = 2131231939;
        public static int white_top_round_10dp_bg = 2131231940;
        public static int white_top_round_16dp_bg = 2131231941;

        private drawable() {}
    }

    public static final class id {
        public static int action = 2131296345;
        public static int adContainer = 2131296368;
        public static int adLabel = 2131296369;
        public static int btnDouyin = 2131296682;
        public static int btnOk = 2131296683;
        public static int btnQQ = 2131296684;
        public static int btnStart = 2131296685;
        public static int btnSubmit = 2131296686;
        public static int btnUpdate = 2131296687;
        public static int btnWechat = 2131296688;
        public static int chkAgree = 2131296722;
        public static int chkContainer = 2131296723;
        public static int chkLineBreak = 2131296724;
        public static int chkLoopWrite = 2131296725;
        public static int clickView = 2131296730;
        public static int container = 2131296769;
        public static int content = 2131296770;
        public static int contentBottomSpace = 2131296771;
        public static int countGuideline = 2131296782;
        public static int customViewContainer = 2131296788;
        public static int divider = 2131296820;
        public static int drawerLayout = 2131296857;
        public static int endSpacer = 2131296868;
        public static int etAddress = 2131296874;
        public static int etContact = 2131296875;
        public static int etContent = 2131296876;
        public static int etDelay = 2131296877;
        public static int etFilter = 2131296878;
        public static int etKeyword = 2131296879;
        public static int etName = 2131296880;
        public static int etUuid = 2131296881;
        public static int etValue = 2131296882;
        public static int generalPrivacy = 2131296914;
        public static int horizontalDivider = 2131296934;
        public static int icon = 2131296941;
        public static int ivAddDevice = 2131296957;
        public static int ivAutoScroll = 2131296958;
        public static int ivAvatar = 2131296959;
        public static int ivBack = 2131296960;
        public static int ivClose = 2131296961;
        public static int ivDelete = 2131296962;
        public static int ivExpandContract = 2131296963;
        public static int ivFlashlight = 2131296964;
        public static int ivHead = 2131296965;
        public static int ivHelp = 2131296966;
        public static int ivHook = 2131296967;
        public static int ivIcon = 2131296968;
        public static int ivLineBreak = 2131296969;
        public static int ivLogIndicator = 2131296970;
        public static int ivLogo = 2131296971;
        public static int ivMore = 2131296972;
        public static int ivNoRecord = 2131296973;
        public static int ivOpenVip = 2131296974;
        public static int ivOpenVipArrow = 2131296975;
        public static int ivPausePrint = 2131296976;
        public static int ivQrCode = 2131296977;
        public static int ivReceiveIndicator = 2131296978;
        public static int ivRecords = 2131296979;
        public static int ivSearchArrow = 2131296980;
        public static int ivShowPrefix = 2131296981;
        public static int ivShowTimestamp = 2131296982;
        public static int ivShowWrite = 2131296983;
        public static int ivSignInArrow = 2131296984;
        public static int ivSignal = 2131296985;
        public static int ivTop = 2131296986;
        public static int ivWriteExpandIndicator = 2131296987;
        public static int ivWriteTarget = 2131296988;
        public static int labelAddress = 2131297695;
        public static int labelContact = 2131297696;
        public static int labelContent = 2131297697;
        public static int labelFile = 2131297698;
        public static int labelKeyword = 2131297699;
        public static int labelParsed = 2131297700;
        public static int labelProperties = 2131297701;
        public static int labelRaw = 2131297702;
        public static int labelType = 2131297703;
        public static int labelUpdateDesc = 2131297704;
        public static int labelUuid = 2131297705;
        public static int labelValue = 2131297706;
        public static int labelWriteTarget = 2131297707;
        public static int layoutAutoScroll = 2131297715;
        public static int layoutBottom = 2131297716;
        public static int layoutContent = 2131297717;
        public static int layoutCount = 2131297718;
        public static int layoutGroup1 = 2131297719;
        public static int layoutLineBreak = 2131297720;
        public static int layoutLogSetting = 2131297721;
        public static int layoutLoopWrite = 2131297722;
        public static int layoutNoDevice = 2131297723;
        public static int layoutParsedTitle = 2131297724;
        public static int layoutPausePrint = 2131297725;
        public static int layoutPrice = 2131297726;
        public static int layoutShowPrefix = 2131297727;
        public static int layoutShowTimestamp = 2131297728;
        public static int layoutShowWrite = 2131297729;
        public static int layoutWrite = 2131297731;
        public static int layoutWriteDelay = 2131297732;
        public static int layoutWriteSettings = 2131297733;
        public static int leftSlideContainer = 2131297735;
        public static int lineChart = 2131297744;
        public static int loadingSpace = 2131297752;
        public static int mineMenuView = 2131298059;
        public static int previewView = 2131298205;
        public static int progressBar = 2131298208;
        public static int rbHex = 2131298259;
        public static int rbUtf8 = 2131298260;
        public static int recIndicator = 2131298261;
        public static int recyclerView = 2131298263;
        public static int refreshLayout = 2131298264;
        public static int rgCharset = 2131298267;
        public static int rootView = 2131298282;
        public static int rvDeviceMacs = 2131298290;
        public static int rvGoods = 2131298291;
        public static int rvLog = 2131298292;
        public static int rvPayMethod = 2131298293;
        public static int sbPersonalAds = 2131298298;
        public static int sbProgrammaticAds = 2131298299;
        public static int scrollView = 2131298310;
        public static int sendIndicator = 2131298621;
        public static int space = 2131298647;
        public static int spacer = 2131298648;
        public static int tip = 2131298713;
        public static int title = 2131298714;
        public static int titleBar = 2131298715;
        public static int topBg = 2131298721;
        public static int topSpace = 2131298723;
        public static int topView = 2131298724;
        public static int tv = 2131298751;
        public static int tvAbout = 2131298752;
        public static int tvAdd = 2131298753;
        public static int tvAddress = 2131298754;
        public static int tvAgreement = 2131298755;
        public static int tvAppName = 2131298756;
        public static int tvAvg = 2131298757;
        public static int tvBottom = 2131298758;
        public static int tvBytes = 2131298759;
        public static int tvCancelAccount = 2131298760;
        public static int tvCharset = 2131298761;
        public static int tvClearCache = 2131298762;
        public static int tvClearLogs = 2131298763;
        public static int tvConnectOrDisconnect = 2131298764;
        public static int tvConsume = 2131298765;
        public static int tvContact = 2131298766;
        public static int tvContent = 2131298767;
        public static int tvContinue = 2131298768;
        public static int tvCopy = 2131298769;
        public static int tvCreateTime = 2131298770;
        public static int tvCustomKeys = 2131298771;
        public static int tvDate = 2131298772;
        public static int tvDebugLog = 2131298773;
        public static int tvDelayUnit = 2131298774;
        public static int tvDetail = 2131298775;
        public static int tvDisconnect = 2131298776;
        public static int tvExpireTime = 2131298777;
        public static int tvExplanation = 2131298778;
        public static int tvFailCount = 2131298779;
        public static int tvFeedback = 2131298780;
        public static int tvFilename = 2131298781;
        public static int tvGift = 2131298782;
        public static int tvIcp = 2131298783;
        public static int tvIndicate = 2131298784;
        public static int tvKeepConnection = 2131298785;
        public static int tvLen = 2131298786;
        public static int tvLineBreak = 2131298787;
        public static int tvLogCharsetHex = 2131298788;
        public static int tvLogCharsetUtf8 = 2131298789;
        public static int tvLogout = 2131298790;
        public static int tvMarkRead = 2131298791;
        public static int tvMessage = 2131298792;
        public static int tvMethod = 2131298793;
        public static int tvMoneySymbol = 2131298794;
        public static int tvMsg = 2131298795;
        public static int tvName = 2131298796;
        public static int tvNegative = 2131298797;
        public static int tvNewFeature = 2131298798;
        public static int tvNickname = 2131298799;
        public static int tvNotify = 2131298800;
        public static int tvOk = 2131298801;
        public static int tvOpenVip = 2131298802;
        public static int tvPairState = 2131298803;
        public static int tvPay = 2131298804;
        public static int tvPayTips = 2131298805;
        public static int tvPersonalAds = 2131298806;
        public static int tvPersonalInfoCollection = 2131298807;
        public static int tvPolicy = 2131298808;
        public static int tvPositive = 2131298809;
        public static int tvPrice = 2131298810;
        public static int tvPrivacySetting = 2131298811;
        public static int tvProgrammaticAds = 2131298812;
        public static int tvProgrammaticAdsDesc = 2131298813;
        public static int tvPublishTime = 2131298814;
        public static int tvQrCode = 2131298815;
        public static int tvQuery = 2131298816;
        public static int tvRawData = 2131298817;
        public static int tvRead = 2131298818;
        public static int tvRealtimeLog = 2131298819;
        public static int tvRecColon = 2131298820;
        public static int tvReceiveCount = 2131298821;
        public static int tvResetCount = 2131298822;
        public static int tvRole = 2131298823;
        public static int tvRssi = 2131298824;
        public static int tvScanPeriod = 2131298825;
        public static int tvScanPeriodValue = 2131298826;
        public static int tvScore = 2131298827;
        public static int tvSdkList = 2131298828;
        public static int tvSendColon = 2131298829;
        public static int tvSignIn = 2131298830;
        public static int tvSignInCount = 2131298831;
        public static int tvSize = 2131298832;
        public static int tvState = 2131298833;
        public static int tvSubMessage = 2131298834;
        public static int tvSubtitle = 2131298836;
        public static int tvSuccessCount = 2131298837;
        public static int tvTime = 2131298838;
        public static int tvTitle = 2131298839;
        public static int tvTooManyLogWarning = 2131298840;
        public static int tvTransfer = 2131298841;
        public static int tvType = 2131298842;
        public static int tvUuid = 2131298843;
        public static int tvValue = 2131298844;
        public static int tvVersion = 2131298845;
        public static int tvVipCount = 2131298846;
        public static int tvVipState = 2131298847;
        public static int tvWrite = 2131298848;
        public static int tvWriteCharsetHex = 2131298849;
        public static int tvWriteCharsetUtf8 = 2131298850;
        public static int tvWriteHistory = 2131298851;
        public static int tvWriteTarget = 2131298852;
        public static int tvWriteTypeDefault = 2131298853;
        public static int tvWriteTypeNoResp = 2131298854;
        public static int verticalDivider = 2131298870;
        public static int viewfinderView = 2131298884;
        public static int webView = 2131298887;

        private id() {}
    }

    public static final class layout {
        public static int about_dialog = 2131492892;
        public static int adv_data_dialog = 2131492899;
        public static int alert_dialog = 2131492900;
        public static int app_update_dialog = 2131492947;
        public static int benefit_pkg_activity = 2131492990;
        public static int benefit_pkg_item = 2131492991;
        public static int ble_characteristic_item = 2131492992;
        public static int ble_conn_debug_activity = 2131492993;
        public static int ble_rssi_chart_activity = 2131492994;
        public static int ble_send_file_activity = 2131492995;
        public static int ble_service_item = 2131492996;
        public static int ble_services_dialog = 2131492997;
        public static int confirm_policy_read_dialog = 2131492999;
        public static int confirm_transfer_target_user_dialog = 2131493000;
        public static int confirm_vip_agreement_read_dialog = 2131493001;
        public static int connection_fragment = 2131493002;
        public static int connection_record_item = 2131493003;
        public static int custom_key_content = 2131493005;
        public static int custom_key_group_item = 2131493006;
        public static int custom_key_item = 2131493007;
        public static int custom_keys_activity = 2131493008;
        public static int exit_debug_dialog = 2131493033;
        public static int feedback_activity = 2131493034;
        public static int feedback_entry_item = 2131493035;
        public static int feedback_item = 2131493036;
        public static int feedback_records_activity = 2131493037;
        public static int history_log_activity = 2131493038;
        public static int item_adv_data = 2131493039;
        public static int loading_dialog = 2131493244;
        public static int log_detail_item = 2131493245;
        public static int login_dialog = 2131493246;
        public static int main_activity = 2131493254;
        public static int message_fragment = 2131493269;
        public static int message_item = 2131493270;
        public static int mine_fragment = 2131493355;
        public static int open_vip_activity = 2131493395;
        public static int pay_method_item = 2131493400;
        public static int permission_usage_explanation_dialog = 2131493401;
        public static int personal_qr_code_dialog = 2131493402;
        public static int policy_dialog = 2131493404;
        public static int popup_menu_item = 2131493405;
        public static int privacy_settings_activity = 2131493406;
        public static int scan_device_item = 2131493418;
        public static int scan_qr_code_activity = 2131493419;
        public static int search_ble_device_activity = 2131493543;
        public static int search_spp_device_activity = 2131493544;
        public static int settings_fragment = 2131493548;
        public static int spinner_dropdown_item = 2131493549;
        public static int splash_activity = 2131493550;
        public static int spp_conn_debug_activity = 2131493551;
        public static int spp_send_file_activity = 2131493552;
        public static int title_bar = 2131493554;
        public static int vip_goods_item = 2131493557;
        public static int web_view_activity = 2131493558;
        public static int write_history_activity = 2131493565;
        public static int write_history_item = 2131493566;

        private layout() {}
    }

    public static final class mipmap {
        public static int my_launcher_icon = 2131623960;

        private mipmap() {}
    }

    public static final class string {
        public static int open_vip_tips = 2131820917;

        private string() {}
    }

    public static final class style {
        public static int AppBar_AppBarOverlay = 2131886093;
        public static int AppTheme = 2131886094;
        public static int DialogAnimFromBottom = 2131886381;
        public static int DialogAnimScale = 2131886382;
        public static int FullScreen = 2131886402;
        public static int MenuStyle = 2131886424;
        public static int RoundButtonStyle = 2131886452;
        public static int RoundButtonStyle_Fill = 2131886453;
        public static int RoundButtonStyle_Stroke = 2131886454;
        public static int SwitchButtonStyle = 2131886538;
        public static int Toolbar_PopupOverlay = 2131886875;

        private style() {}
    }

    public static final class styleable {
        public static int[] CustomBezierRadarHeader = new int[] {
                2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769
        };
        public static int CustomBezierRadarHeader_cbrhAccentColor = 0;
        public static int CustomBezierRadarHeader_cbrhDotRadius = 1;
        public static int CustomBezierRadarHeader_cbrhEnableHorizontalDrag = 2;
        public static int CustomBezierRadarHeader_cbrhPrimaryColor = 3;
        public static int CustomBezierRadarHeader_cbrhRadarCircle = 4;
        public static int CustomBezierRadarHeader_cbrhRadarRadius = 5;
        public static int CustomBezierRadarHeader_cbrhStrokeWidth = 6;

        private styleable() {}
    }

    public static final class xml {
        public static int network_security_config = 2132017163;

        private xml() {}
    }
}
