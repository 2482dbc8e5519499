package com.belrenor.sdk;

public final class R {
  private R() {
  }

  public static final class id {
    public static int sdm_myoffer_banner_view_for_anim_player_id = 2131298364;

    public static int sdm_myoffer_banner_view_id = 2131298365;

    public static int sdm_myoffer_full_screen_view_id = 2131298416;

    public static int sdm_myoffer_half_screen_view_id = 2131298454;

    public static int sdm_myoffer_end_card_id = 2131298385;

    public static int sdm_myoffer_btn_close_ch_id = 2131298366;

    public static int sdm_myoffer_btn_close_header_view_id = 2131298367;

    public static int sdm_myoffer_count_down_view_id = 2131298381;

    public static int sdm_myoffer_btn_countdown_close_id = 2131298369;

    public static int sdm_myoffer_header_panel_view_id = 2131298455;

    public static int sdm_base_media_view_content = 2131298316;

    public static int sdm_bubble_delay_runnable_tag = 2131298317;

    public static int sdm_myoffer_player_view_container_id = 2131298496;

    public static int sdm_myoffer_player_view_cover_icon_id = 2131298497;

    public static int sdm_myoffer_player_view_cover_img_id = 2131298498;

    public static int sdm_myoffer_player_view_id = 2131298500;

    public static int sdm_myoffer_player_view_progress_bar_id = 2131298501;

    public static int sdm_myoffer_player_view_resume_img_id = 2131298503;

    public static int sdm_myoffer_player_view_replay_img_id = 2131298502;

    public static int sdm_myoffer_player_view_fail_id = 2131298499;

    public static int sdm_myoffer_cta_button_major = 2131298382;

    public static int sdm_myoffer_cta_button_minor = 2131298383;

    public static int sdm_myoffer_panel_cta_layout = 2131298493;

    public static int sdm_myoffer_media_ad_container = 2131298485;

    public static int sdm_myoffer_media_ad_main_image_container = 2131298490;

    public static int sdm_myoffer_media_ad_video_player = 2131298492;

    public static int sdm_myoffer_media_ad_bg_blur = 2131298484;

    public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131298491;

    public static int sdm_myoffer_media_ad_icon = 2131298488;

    public static int sdm_myoffer_media_ad_cta_container = 2131298487;

    public static int sdm_myoffer_media_ad_cta = 2131298486;

    public static int sdm_myoffer_rl_title = 2131298522;

    public static int sdm_base_media_ad_close = 2131298315;

    public static int sdm_myoffer_ad_logo = 2131298346;

    public static int sdm_myoffer_ad_logo_container = 2131298347;

    public static int sdm_myoffer_media_ad_main_image = 2131298489;

    public static int sdm_myoffer_simple_main_image = 2131298537;

    public static int sdm_myoffer_loading_id = 2131298482;

    public static int sdm_myoffer_btn_close_id = 2131298368;

    public static int sdm_myoffer_title_desc = 2131298574;

    public static int sdm_iv_left_top = 2131298337;

    public static int sdm_iv_left_bottom = 2131298336;

    public static int sdm_iv_left = 2131298331;

    public static int sdm_ll_title_desc = 2131298343;

    public static int sdm_iv_right_top = 2131298342;

    public static int sdm_iv_right_bottom = 2131298341;

    public static int sdm_iv_left_01 = 2131298332;

    public static int sdm_iv_left_02 = 2131298333;

    public static int sdm_iv_left_03 = 2131298334;

    public static int sdm_iv_left_04 = 2131298335;

    public static int sdm_iv_right_01 = 2131298338;

    public static int sdm_iv_right_02 = 2131298339;

    public static int sdm_iv_right_03 = 2131298340;

    public static int sdm_web_load_fail_refresh = 2131298606;

    public static int sdm_swipe_hint_text = 2131298593;

    public static int sdm_swipe_interaction_host = 2131298594;

    public static int sdm_swipe_cross_vertical_full = 2131298589;

    public static int sdm_swipe_cross_horizontal_full = 2131298588;

    public static int sdm_swipe_stack_cross = 2131298595;

    public static int sdm_swipe_finger_cross = 2131298590;

    public static int sdm_swipe_stack_vertical = 2131298597;

    public static int sdm_swipe_arrow_vertical_full = 2131298587;

    public static int sdm_swipe_finger_vertical = 2131298592;

    public static int sdm_swipe_stack_horizontal = 2131298596;

    public static int sdm_swipe_arrow_horizontal_full = 2131298586;

    public static int sdm_swipe_finger_horizontal = 2131298591;

    public static int sdm_twist_bottom_guide_container = 2131298602;

    public static int sdm_twist_phone_icon = 2131298604;

    public static int sdm_twist_main_title = 2131298603;

    public static int sdm_twist_subtitle = 2131298605;

    public static int sdm_tv_splash_shake_hint_text = 2131298599;

    public static int sdm_tv_splash_shake_hint_icon = 2131298598;

    public static int sdm_tv_splash_shake_view_hint_text = 2131298600;

    public static int sdm_tv_splash_shake_view_icon = 2131298601;

    public static int view_main = 2131298875;

    public static int sdm_myoffer_four_element_container = 2131298409;

    public static int sdm_myoffer_four_element_container_bg = 2131298410;

    public static int sdm_myoffer_four_element_container_subinfo = 2131298411;

    public static int sdm_myoffer_ad_lable = 2131298344;

    public static int sdm_myoffer_disclaimer = 2131298384;

    public static int sdm_myoffer_publisher_name = 2131298505;

    public static int sdm_myoffer_version_name = 2131298583;

    public static int sdm_myoffer_privacy_agreement = 2131298504;

    public static int sdm_myoffer_permission_manage = 2131298495;

    public static int sdm_myoffer_function_manage = 2131298417;

    public static int sdm_confirm_dialog_container = 2131298321;

    public static int sdm_confirm_dialog_icon = 2131298325;

    public static int sdm_confirm_dialog_title = 2131298329;

    public static int sdm_confirm_dialog_version_name = 2131298330;

    public static int sdm_confirm_dialog_publisher_name = 2131298328;

    public static int sdm_confirm_dialog_desc = 2131298322;

    public static int sdm_confirm_dialog_center_line = 2131298319;

    public static int sdm_confirm_dialog_center_line2 = 2131298320;

    public static int sdm_confirm_dialog_download_now = 2131298323;

    public static int sdm_confirm_dialog_give_up = 2131298324;

    public static int sdm_confirm_dialog_privacy_agreement = 2131298327;

    public static int sdm_confirm_dialog_permission_manage = 2131298326;

    public static int sdm_myoffer_include_4_element = 2131298457;

    public static int sdm_myoffer_include_invalid_button_full_screen = 2131298458;

    public static int sdm_myoffer_feedback_container = 2131298386;

    public static int sdm_myoffer_feedback_tv_title = 2131298407;

    public static int sdm_myoffer_feedback_ll_id = 2131298390;

    public static int sdm_myoffer_feedback_ll_abnormal = 2131298389;

    public static int sdm_myoffer_feedback_tv_abnormal = 2131298403;

    public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131298392;

    public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131298393;

    public static int sdm_myoffer_feedback_tv_1 = 2131298394;

    public static int sdm_myoffer_feedback_tv_2 = 2131298395;

    public static int sdm_myoffer_feedback_tv_3 = 2131298396;

    public static int sdm_myoffer_feedback_tv_4 = 2131298397;

    public static int sdm_myoffer_feedback_tv_5 = 2131298398;

    public static int sdm_myoffer_feedback_tv_6 = 2131298399;

    public static int sdm_myoffer_feedback_tv_7 = 2131298400;

    public static int sdm_myoffer_feedback_tv_8 = 2131298401;

    public static int sdm_myoffer_feedback_tv_9 = 2131298402;

    public static int sdm_myoffer_feedback_tv_report_ad = 2131298406;

    public static int sdm_myoffer_feedback_tv_other_suggestion = 2131298405;

    public static int sdm_myoffer_feedback_et = 2131298387;

    public static int sdm_myoffer_feedback_tv_commit = 2131298404;

    public static int sdm_myoffer_feedback_ll_nobg_id = 2131298391;

    public static int sdm_myoffer_banner_icon_container = 2131298359;

    public static int sdm_myoffer_banner_icon = 2131298358;

    public static int sdm_myoffer_banner_center_line2 = 2131298355;

    public static int sdm_myoffer_ad_local_logo = 2131298345;

    public static int sdm_myoffer_banner_self_ad_logo = 2131298361;

    public static int sdm_myoffer_banner_ad_logo_container = 2131298352;

    public static int sdm_myoffer_banner_self_ad_logo_label = 2131298362;

    public static int sdm_myoffer_banner_desc = 2131298357;

    public static int sdm_myoffer_banner_ad_title = 2131298353;

    public static int sdm_myoffer_banner_ad_desc = 2131298348;

    public static int sdm_myoffer_tv_banner_desc2 = 2131298576;

    public static int sdm_myoffer_banner_center_line = 2131298354;

    public static int sdm_myoffer_banner_ad_from = 2131298349;

    public static int sdm_myoffer_banner_ad_install_btn_container = 2131298351;

    public static int sdm_myoffer_banner_ad_install_btn = 2131298350;

    public static int sdm_myoffer_tv_banner_title = 2131298577;

    public static int sdm_myoffer_tv_banner_desc = 2131298575;

    public static int sdm_myoffer_iv_banner_icon = 2131298474;

    public static int sdm_myoffer_banner_close = 2131298356;

    public static int sdm_myoffer_banner_template_view = 2131298363;

    public static int sdm_myoffer_ll_top_content = 2131298481;

    public static int sdm_myoffer_full_screen_top_banner_cta = 2131298412;

    public static int sdm_myoffer_full_screen_top_banner_icon = 2131298414;

    public static int sdm_myoffer_full_screen_top_banner_title = 2131298415;

    public static int sdm_myoffer_full_screen_top_banner_desc = 2131298413;

    public static int sdm_myoffer_main_resouce_container = 2131298483;

    public static int sdm_myoffer_rl = 2131298520;

    public static int sdm_myoffer_rl_root = 2131298521;

    public static int sdm_myoffer_fl_invalid_btn = 2131298408;

    public static int sdm_myoffer_invalid_btn = 2131298473;

    public static int sdm_myoffer_guide_to_click_finger = 2131298452;

    public static int sdm_myoffer_guide_to_click_hint = 2131298453;

    public static int sdm_myoffer_shake_text_hint_img = 2131298534;

    public static int sdm_myoffer_shake_text_hint_title = 2131298535;

    public static int sdm_myoffer_g2c_picvertify = 2131298442;

    public static int sdm_myoffer_g2c_picvertify_seekbar = 2131298443;

    public static int sdm_myoffer_red_packet_cta = 2131298515;

    public static int sdm_myoffer_img_red_packet_header = 2131298456;

    public static int sdm_myoffer_red_packet_ad_icon = 2131298509;

    public static int sdm_myoffer_red_packet_ad_title = 2131298511;

    public static int sdm_myoffer_ll_red_packet_price = 2131298479;

    public static int sdm_myoffer_tv_red_packet_number = 2131298579;

    public static int sdm_myoffer_red_packet_ad_bless = 2131298506;

    public static int sdm_myoffer_red_packet_ad_icon_2 = 2131298510;

    public static int sdm_myoffer_red_packet_ad_title_2 = 2131298512;

    public static int sdm_myoffer_red_packet_ad_bless_2 = 2131298507;

    public static int sdm_myoffer_red_packet_ad_hint_link = 2131298508;

    public static int sdm_myoffer_red_packet_cover = 2131298514;

    public static int sdm_myoffer_red_packet_anim_open_icon = 2131298513;

    public static int sdm_myoffer_red_packet_half_topbg = 2131298517;

    public static int sdm_myoffer_red_packet_half_bottombg = 2131298516;

    public static int sdm_myoffer_red_packet_open_icon = 2131298518;

    public static int sdm_myoffer_red_packet_receive_page = 2131298519;

    public static int sdm_myoffer_splash_root = 2131298568;

    public static int sdm_myoffer_splash_skip_area = 2131298572;

    public static int sdm_myoffer_splash_skip = 2131298571;

    public static int sdm_myoffer_splash_enter_immediately_area = 2131298564;

    public static int sdm_myoffer_splash_enter_immediately = 2131298563;

    public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131298560;

    public static int sdm_myoffer_splash_shake_border_img = 2131298569;

    public static int sdm_myoffer_splash_shake_hint_text = 2131298570;

    public static int sdm_myoffer_panel_view_blank = 2131298494;

    public static int sdm_myoffer_shake_hint_text = 2131298533;

    public static int sdm_myoffer_guide2click_mask = 2131298451;

    public static int sdm_myoffer_guide2click_container = 2131298450;

    public static int sdm_myoffer_special_cancel_text = 2131298538;

    public static int sdm_myoffer_special_countdown_text = 2131298539;

    public static int sdm_myoffer_shake_border_view = 2131298532;

    public static int sdm_myoffer_splash_endcard_cta = 2131298556;

    public static int sdm_myoffer_rv_double_retention_tv_message = 2131298524;

    public static int sdm_myoffer_rv_double_retention_tv_reject = 2131298525;

    public static int sdm_myoffer_rv_double_retention_btn_accept = 2131298523;

    public static int sdm_myoffer_splash_ambience_bg = 2131298550;

    public static int sdm_myoffer_splash_bg = 2131298551;

    public static int sdm_myoffer_splash_enter_immediately_row = 2131298566;

    public static int sdm_myoffer_splash_ad_lable = 2131298547;

    public static int sdm_myoffer_splash_ad_title = 2131298549;

    public static int sdm_myoffer_splash_ad_bottom_bg = 2131298540;

    public static int sdm_myoffer_splash_ad_content_image_area = 2131298545;

    public static int sdm_myoffer_g2c_click_text = 2131298418;

    public static int sdm_myoffer_g2c_item_close_iv = 2131298429;

    public static int sdm_myoffer_g2c_gift_group = 2131298427;

    public static int sdm_myoffer_g2c_fullori_container = 2131298423;

    public static int sdm_myoffer_g2c_fullori_bg = 2131298422;

    public static int sdm_myoffer_g2c_fullori_finger = 2131298424;

    public static int sdm_myoffer_g2c_hint_text = 2131298428;

    public static int sdm_myoffer_g2c_ct_cta = 2131298419;

    public static int sdm_myoffer_g2c_ct_sec = 2131298421;

    public static int sdm_myoffer_g2c_ct_min = 2131298420;

    public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131298441;

    public static int sdm_myoffer_g2c_item_container = 2131298430;

    public static int sdm_myoffer_g2c_item_point = 2131298439;

    public static int sdm_myoffer_inctask_icon = 2131298467;

    public static int sdm_myoffer_inctask_title = 2131298472;

    public static int sdm_myoffer_inctask_desc = 2131298465;

    public static int sdm_myoffer_inctask_subtitle = 2131298471;

    public static int sdm_myoffer_g2c_item_finger = 2131298431;

    public static int sdm_myoffer_inctask_right_hint = 2131298470;

    public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131298542;

    public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131298544;

    public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131298543;

    public static int sdm_myoffer_splash_ad_bottom_container = 2131298541;

    public static int sdm_myoffer_g2c_slide_finger = 2131298447;

    public static int sdm_myoffer_g2c_slide_hint = 2131298448;

    public static int sdm_myoffer_g2c_white_line = 2131298449;

    public static int sdm_myoffer_splash_ad_cta_layout = 2131298546;

    public static int sdm_myoffer_splash_icon = 2131298567;

    public static int sdm_myoffer_inctask_double_second_reward_text = 2131298466;

    public static int sdm_myoffer_inctask_answer_right = 2131298460;

    public static int sdm_myoffer_g2c_gift_chop = 2131298426;

    public static int sdm_myoffer_g2c_item_ribbon = 2131298440;

    public static int sdm_myoffer_g2c_item_line = 2131298435;

    public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131298436;

    public static int sdm_myoffer_g2c_item_gift_icon = 2131298434;

    public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131298433;

    public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131298438;

    public static int sdm_myoffer_g2c_item_g2c_finger = 2131298432;

    public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131298437;

    public static int sdm_myoffer_g2c_question_title = 2131298446;

    public static int sdm_myoffer_g2c_question_answer1 = 2131298444;

    public static int sdm_myoffer_g2c_question_answer2 = 2131298445;

    public static int sdm_bubble_vm_pending_runnables = 2131298318;

    public static int sdm_myoffer_banner_root = 2131298360;

    public static int sdm_myoffer_btn_mute_id = 2131298370;

    public static int sdm_myoffer_button_group = 2131298371;

    public static int sdm_myoffer_center_line = 2131298372;

    public static int sdm_myoffer_center_line1 = 2131298373;

    public static int sdm_myoffer_center_line2 = 2131298374;

    public static int sdm_myoffer_center_line3 = 2131298375;

    public static int sdm_myoffer_confirm_continue = 2131298376;

    public static int sdm_myoffer_confirm_give_up = 2131298377;

    public static int sdm_myoffer_confirm_line_1 = 2131298378;

    public static int sdm_myoffer_confirm_line_2 = 2131298379;

    public static int sdm_myoffer_confirm_msg = 2131298380;

    public static int sdm_myoffer_feedback_iv_close = 2131298388;

    public static int sdm_myoffer_g2c_fullori_text = 2131298425;

    public static int sdm_myoffer_inctask_answer_hint = 2131298459;

    public static int sdm_myoffer_inctask_answer_wrong = 2131298461;

    public static int sdm_myoffer_inctask_close_view = 2131298462;

    public static int sdm_myoffer_inctask_container = 2131298463;

    public static int sdm_myoffer_inctask_cta = 2131298464;

    public static int sdm_myoffer_inctask_overlay_subtitle = 2131298468;

    public static int sdm_myoffer_inctask_overlay_title = 2131298469;

    public static int sdm_myoffer_letter_icon = 2131298475;

    public static int sdm_myoffer_letter_top = 2131298476;

    public static int sdm_myoffer_ll_ad_mute = 2131298477;

    public static int sdm_myoffer_ll_jump_confirm_container = 2131298478;

    public static int sdm_myoffer_ll_title_desc_container = 2131298480;

    public static int sdm_myoffer_second_ec_ad_desc = 2131298526;

    public static int sdm_myoffer_second_ec_ad_icon = 2131298527;

    public static int sdm_myoffer_second_ec_ad_poster = 2131298528;

    public static int sdm_myoffer_second_ec_ad_title = 2131298529;

    public static int sdm_myoffer_second_ec_container = 2131298530;

    public static int sdm_myoffer_second_ec_cta = 2131298531;

    public static int sdm_myoffer_simple_background = 2131298536;

    public static int sdm_myoffer_splash_ad_lable_area = 2131298548;

    public static int sdm_myoffer_splash_cta_shake = 2131298552;

    public static int sdm_myoffer_splash_cta_text = 2131298553;

    public static int sdm_myoffer_splash_desc = 2131298554;

    public static int sdm_myoffer_splash_endcard_count_down_text = 2131298555;

    public static int sdm_myoffer_splash_endcard_desc = 2131298557;

    public static int sdm_myoffer_splash_endcard_header_container = 2131298558;

    public static int sdm_myoffer_splash_endcard_icon = 2131298559;

    public static int sdm_myoffer_splash_endcard_title = 2131298561;

    public static int sdm_myoffer_splash_endcard_top_bg = 2131298562;

    public static int sdm_myoffer_splash_enter_immediately_icon = 2131298565;

    public static int sdm_myoffer_template_bg_desc = 2131298573;

    public static int sdm_myoffer_tv_countdown_text = 2131298578;

    public static int sdm_myoffer_tv_reward_tips_icon_id = 2131298580;

    public static int sdm_myoffer_tv_reward_tips_id = 2131298581;

    public static int sdm_myoffer_tv_reward_tips_ll_id = 2131298582;

    public static int sdm_myoffer_wave_anim_image = 2131298584;

    public static int sdm_myoffer_wave_anim_image2 = 2131298585;

    private id() {
    }
  }

  public static final class string {
    public static int sdm_basead_ad_text = 2131820995;

    public static int sdm_basead_click_empty = 2131820996;

    public static int sdm_basead_click_fail = 2131820997;

    public static int sdm_btn_install = 2131820999;

    public static int sdm_btn_install_tip = 2131821000;

    public static int sdm_btn_open = 2131821001;

    public static int sdm_btn_open_tip = 2131821002;

    public static int sdm_btn_cancel = 2131820998;

    public static int sdm_cta_download_finished = 2131821011;

    public static int sdm_cta_download_installed = 2131821012;

    public static int sdm_cta_download_paused = 2131821013;

    public static int sdm_cta_downloading = 2131821014;

    public static int sdm_notification_click_to_install = 2131821145;

    public static int sdm_notification_click_to_open = 2131821146;

    public static int sdm_notification_click_to_retry = 2131821147;

    public static int sdm_notification_continue_to_download = 2131821148;

    public static int sdm_notification_in_download = 2131821149;

    public static int sdm_notification_in_download_or_pause = 2131821150;

    public static int sdm_notification_waiting_for_download = 2131821151;

    public static int sdm_notification_waiting_for_download_or_pause = 2131821152;

    public static int sdm_confirm_dialog_application_permission = 2131821004;

    public static int sdm_confirm_dialog_application_desc = 2131821003;

    public static int sdm_confirm_dialog_privacy_agreement = 2131821008;

    public static int sdm_confirm_dialog_publisher = 2131821009;

    public static int sdm_confirm_dialog_version = 2131821010;

    public static int sdm_confirm_dialog_download_now = 2131821005;

    public static int sdm_confirm_dialog_give_up = 2131821006;

    public static int sdm_confirm_dialog_install_give_up = 2131821007;

    public static int sdm_myoffer_feedback_hint = 2131821034;

    public static int sdm_myoffer_feedback_abnormal = 2131821030;

    public static int sdm_myoffer_feedback_video_freeze = 2131821042;

    public static int sdm_myoffer_feedback_black_white_screen = 2131821031;

    public static int sdm_myoffer_feedback_report = 2131821038;

    public static int sdm_myoffer_feedback_violation_of_laws = 2131821043;

    public static int sdm_myoffer_feedback_vulgar_porn = 2131821044;

    public static int sdm_myoffer_feedback_induce_click = 2131821035;

    public static int sdm_myoffer_feedback_not_interesting = 2131821036;

    public static int sdm_myoffer_feedback_fraud_ads = 2131821033;

    public static int sdm_myoffer_feedback_plagiarism = 2131821037;

    public static int sdm_myoffer_feedback_can_not_close = 2131821032;

    public static int sdm_myoffer_feedback_suggestion = 2131821040;

    public static int sdm_myoffer_feedback_submit = 2131821039;

    public static int sdm_myoffer_feedback_text = 2131821041;

    public static int sdm_myoffer_count_down_finish_rewarded = 2131821026;

    public static int sdm_myoffer_count_down_to_rewarded = 2131821027;

    public static int sdm_myoffer_reward_tips = 2131821111;

    public static int sdm_myoffer_reward_tips_rewarded = 2131821112;

    public static int sdm_myoffer_tap_for_detail = 2131821142;

    public static int sdm_myoffer_tap_for_detail2 = 2131821143;

    public static int sdm_g2c_swipe_hint_text = 2131821015;

    public static int sdm_g2c_twist_subtitle = 2131821017;

    public static int sdm_g2c_twist_main_title = 2131821016;

    public static int sdm_myoffer_panel_version = 2131821100;

    public static int sdm_myoffer_panel_privacy = 2131821099;

    public static int sdm_myoffer_panel_permission = 2131821098;

    public static int sdm_myoffer_panel_funtion = 2131821097;

    public static int sdm_myoffer_panel_disclaimer = 2131821096;

    public static int sdm_location_allow = 2131821018;

    public static int sdm_location_deny = 2131821020;

    public static int sdm_location_ask_title = 2131821019;

    public static int sdm_myoffer_confirm_msg = 2131821024;

    public static int sdm_myoffer_cta_install_now = 2131821028;

    public static int sdm_myoffer_cta_learn_more = 2131821029;

    public static int sdm_myoffer_minor_cta_text = 2131821094;

    public static int sdm_myoffer_shake_desc = 2131821121;

    public static int sdm_myoffer_shake_full_title = 2131821122;

    public static int sdm_myoffer_shake_full_title_download_type = 2131821123;

    public static int sdm_myoffer_shake_simple_title = 2131821124;

    public static int sdm_myoffer_shake_title = 2131821127;

    public static int sdm_myoffer_slide_hint = 2131821128;

    public static int sdm_myoffer_sub_close_default_skip_text = 2131821139;

    public static int sdm_myoffer_sub_close_default_title = 2131821141;

    public static int sdm_myoffer_sub_close_default_text = 2131821140;

    public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131821021;

    public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131821022;

    public static int sdm_myoffer_red_packet_currency = 2131821103;

    public static int sdm_web_download_file_confirm_title = 2131821159;

    public static int sdm_web_download_file_cancel = 2131821157;

    public static int sdm_web_download_file_confirm = 2131821158;

    public static int sdm_myoffer_video_paly_fail_tips = 2131821144;

    public static int sdm_sample_dialog_confirm = 2131821153;

    public static int sdm_sample_dialog_give_up = 2131821155;

    public static int sdm_sample_dialog_install_app = 2131821156;

    public static int sdm_sample_dialog_download_app = 2131821154;

    public static int sdm_web_land_page_dialog_title = 2131821161;

    public static int sdm_web_land_page_dialog_yes = 2131821162;

    public static int sdm_web_land_page_dialog_stay = 2131821160;

    public static int sdm_myoffer_continue = 2131821025;

    public static int sdm_myoffer_give_up = 2131821070;

    public static int sdm_web_load_fail_hint = 2131821163;

    public static int sdm_web_load_fail_refresh = 2131821164;

    public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131821132;

    public static int sdm_myoffer_splash_bottom_hint = 2131821134;

    public static int sdm_myoffer_splash_bottom_hint2 = 2131821135;

    public static int sdm_myoffer_reward_exit_tips_msg = 2131821110;

    public static int sdm_myoffer_reward_exit_confirm_msg = 2131821109;

    public static int sdm_myoffer_reward_exit_confirm_continue = 2131821107;

    public static int sdm_myoffer_reward_exit_confirm_give_up = 2131821108;

    public static int sdm_myoffer_red_packet_title_text = 2131821106;

    public static int sdm_myoffer_red_packet_cta_text = 2131821102;

    public static int sdm_myoffer_intercept_web_file_download = 2131821093;

    public static int sdm_myoffer_splash_skip_text = 2131821138;

    public static int sdm_myoffer_splash_enter_immediately = 2131821136;

    public static int sdm_myoffer_shake_splash_line1_short = 2131821126;

    public static int sdm_myoffer_splash_asseblem_card_title = 2131821133;

    public static int sdm_banner_interaction_shake_hint = 2131820993;

    public static int sdm_banner_interaction_twist_hint = 2131820994;

    public static int sdm_myoffer_g2c_slide_to_click = 2131821068;

    public static int sdm_myoffer_g2c_slide_to_click2 = 2131821069;

    public static int sdm_myoffer_g2c_chop_once_title = 2131821046;

    public static int sdm_myoffer_g2c_chop_once_subtitle = 2131821045;

    public static int sdm_myoffer_special_note_delay_click_simple = 2131821131;

    public static int sdm_myoffer_special_note_delay_click = 2131821130;

    public static int sdm_myoffer_special_note_cancel = 2131821129;

    public static int sdm_myoffer_g2c_seek_to_click = 2131821067;

    public static int sdm_myoffer_rv_double_retention_main_allow = 2131821117;

    public static int sdm_myoffer_rv_double_retention_main_disallow = 2131821118;

    public static int sdm_myoffer_rv_double_retention_stay = 2131821119;

    public static int sdm_myoffer_rv_double_retention_leave = 2131821116;

    public static int sdm_myoffer_g2c_fuu_ori_hint = 2131821047;

    public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131821048;

    public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131821057;

    public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131821056;

    public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131821058;

    public static int sdm_myoffer_splash_left_count_hot_hint = 2131821137;

    public static int sdm_myoffer_inctask_double_task_title_link14 = 2131821087;

    public static int sdm_myoffer_inctask_double_second_reward_hint = 2131821086;

    public static int sdm_myoffer_inctask_cts_time = 2131821077;

    public static int sdm_myoffer_inctask_cts_title = 2131821078;

    public static int sdm_myoffer_inctask_cts_subtitle = 2131821076;

    public static int sdm_myoffer_inctask_cts_hint = 2131821074;

    public static int sdm_myoffer_inctask_cts_completed = 2131821071;

    public static int sdm_myoffer_inctask_cts_completed_cta = 2131821072;

    public static int sdm_myoffer_g2c_inner_ct_title = 2131821055;

    public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131821052;

    public static int sdm_myoffer_g2c_inner_ct_hint = 2131821051;

    public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131821053;

    public static int sdm_myoffer_g2c_inner_ct_cta = 2131821050;

    public static int sdm_myoffer_inctask_double_cta_continue = 2131821081;

    public static int sdm_myoffer_inctask_double_cta_continue_experience = 2131821082;

    public static int sdm_myoffer_inctask_double_cta_initial = 2131821083;

    public static int sdm_myoffer_inctask_double_overlay_title = 2131821085;

    public static int sdm_myoffer_inctask_double_overlay_subtitle = 2131821084;

    public static int sdm_myoffer_inctask_double_completed_title = 2131821080;

    public static int sdm_myoffer_inctask_double_completed_cta = 2131821079;

    public static int sdm_myoffer_inctask_cts_hint2 = 2131821075;

    public static int sdm_myoffer_g2c_lucky_bag_title = 2131821060;

    public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131821059;

    public static int sdm_myoffer_g2c_hint_text = 2131821049;

    public static int sdm_myoffer_click_no_response = 2131821023;

    public static int sdm_myoffer_next_step = 2131821095;

    public static int sdm_myoffer_inctask_qa_title = 2131821090;

    public static int sdm_myoffer_inctask_qa_subtitle = 2131821089;

    public static int sdm_myoffer_inctask_qa_toast_right = 2131821091;

    public static int sdm_myoffer_inctask_qa_toast_wrong = 2131821092;

    public static int sdm_myoffer_inctask_qa_default_wrong = 2131821088;

    public static int sdm_myoffer_g2c_question_dialog_title = 2131821066;

    public static int sdm_myoffer_g2c_question_dialog_hint = 2131821065;

    public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131821064;

    public static int sdm_myoffer_g2c_puzzle_v2_title = 2131821063;

    public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131821062;

    public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131821061;

    public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131821054;

    public static int sdm_myoffer_inctask_cts_cta_text = 2131821073;

    public static int sdm_myoffer_red_packet_bless_text = 2131821101;

    public static int sdm_myoffer_red_packet_hint_link4_text = 2131821104;

    public static int sdm_myoffer_red_packet_hint_linkother_text = 2131821105;

    public static int sdm_myoffer_rp_second_endcard_title = 2131821113;

    public static int sdm_myoffer_rp_second_hint_link4_text = 2131821114;

    public static int sdm_myoffer_rp_second_hint_linkother_text = 2131821115;

    public static int sdm_myoffer_second_endcard_title = 2131821120;

    public static int sdm_myoffer_shake_simple_title2 = 2131821125;

    private string() {
    }
  }

  public static final class layout {
    public static int sdm_myoffer_cta_button_layout = 2131493437;

    public static int sdm_myoffer_close_header_view = 2131493435;

    public static int sdm_myoffer_panel_view_empty_info = 2131493489;

    public static int sdm_myoffer_panel_view_bottom_banner = 2131493487;

    public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131493488;

    public static int sdm_myoffer_full_screen = 2131493444;

    public static int sdm_myoffer_panel_view_endcard_landscape = 2131493491;

    public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131493492;

    public static int sdm_myoffer_panel_view_horizontal = 2131493496;

    public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131493497;

    public static int sdm_myoffer_panel_view_vertical = 2131493499;

    public static int sdm_myoffer_panel_view_vertical_without_icon = 2131493500;

    public static int sdm_myoffer_half_screen_vertical = 2131493466;

    public static int sdm_myoffer_guide_to_click = 2131493459;

    public static int sdm_myoffer_banner_ad_layout_728x90 = 2131493425;

    public static int sdm_myoffer_scale_first = 2131493502;

    public static int sdm_myoffer_scale_second = 2131493503;

    public static int sdm_myoffer_scale_third = 2131493504;

    public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131493427;

    public static int sdm_myoffer_banner_ad_layout_320x50 = 2131493423;

    public static int sdm_myoffer_include_video_play_fail = 2131493478;

    public static int sdm_myoffer_include_banner_video_play_fail = 2131493472;

    public static int sdm_myoffer_half_screen_horizontal = 2131493464;

    public static int sdm_myoffer_special_note_simple = 2131493519;

    public static int sdm_myoffer_simple_guide_to_click_cta = 2131493512;

    public static int sdm_myoffer_simple_guide_to_click = 2131493511;

    public static int sdm_myoffer_include_4_element_with_disclaimer = 2131493469;

    public static int sdm_myoffer_inctask_qa = 2131493481;

    public static int sdm_myoffer_include_guide2click_container = 2131493473;

    public static int sdm_myoffer_feedback_land = 2131493443;

    public static int sdm_base_myoffer_media_ad_view = 2131493420;

    public static int sdm_myoffer_banner_ad_layout_300x250 = 2131493422;

    public static int sdm_myoffer_banner_ad_layout_320x90 = 2131493424;

    public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131493490;

    public static int sdm_myoffer_full_screen_top_panel = 2131493445;

    public static int sdm_myoffer_confirm_dialog = 2131493436;

    public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131493430;

    public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131493493;

    public static int sdm_myoffer_half_screen_empty_info = 2131493463;

    public static int sdm_myoffer_close_cta_button_layout = 2131493434;

    public static int sdm_confirm = 2131493421;

    public static int sdm_myoffer_large_cta_button_layout = 2131493482;

    public static int sdm_myoffer_native_player_view = 2131493486;

    public static int sdm_myoffer_feedback = 2131493441;

    public static int sdm_myoffer_include_guide2click_mask = 2131493474;

    public static int sdm_myoffer_rv_double_task_retention_dialog = 2131493501;

    public static int sdm_twist_g2c_v2_guide = 2131493541;

    public static int sdm_swipe_g2c_v2_guide = 2131493540;

    public static int sdm_myoffer_simple_player_media_ad_view = 2131493516;

    public static int sdm_myoffer_simple_media_ad_view = 2131493514;

    public static int sdm_myoffer_banner_ad_layout_template = 2131493428;

    public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131493476;

    public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131493477;

    public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131493431;

    public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131493495;

    public static int sdm_myoffer_splash_ad_layout_single_port = 2131493529;

    public static int sdm_myoffer_splash_ad_layout_single_port_left_skip = 2131493530;

    public static int sdm_myoffer_panel_view_letter = 2131493498;

    public static int sdm_myoffer_half_screen_letter_vertical = 2131493465;

    public static int sdm_myoffer_shake_text_hint_white = 2131493510;

    public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131493520;

    public static int sdm_myoffer_splash_ad_layout_single_land = 2131493527;

    public static int sdm_myoffer_splash_ad_layout_single_land_left_skip = 2131493528;

    public static int sdm_myoffer_g2c_v2_full_orientation = 2131493450;

    public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131493432;

    public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131493517;

    public static int sdm_web_load_fail_refresh = 2131493542;

    public static int sdm_myoffer_feedback_button = 2131493442;

    public static int sdm_myoffer_shake_border_thumb = 2131493505;

    public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131493452;

    public static int sdm_myoffer_letter_full_screen = 2131493483;

    public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131493521;

    public static int sdm_myoffer_splash_shake_button = 2131493532;

    public static int sdm_myoffer_shake_native_border_thumb = 2131493506;

    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip = 2131493523;

    public static int sdm_myoffer_g2c_v2_chop_once = 2131493447;

    public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131493509;

    public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131493526;

    public static int sdm_myoffer_letter_top_layout = 2131493484;

    public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131493449;

    public static int sdm_myoffer_h5_template_half_screen = 2131493461;

    public static int sdm_myoffer_h5_template_splash = 2131493462;

    public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131493433;

    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131493522;

    public static int sdm_myoffer_template_top_text = 2131493538;

    public static int sdm_myoffer_special_note = 2131493518;

    public static int sdm_myoffer_include_4_element_withbg = 2131493471;

    public static int sdm_myoffer_shake_text_hint = 2131493507;

    public static int sdm_myoffer_include_4_element = 2131493467;

    public static int sdm_myoffer_include_4_element_banner = 2131493468;

    public static int sdm_myoffer_shake_text_hint_splash = 2131493508;

    public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131493515;

    public static int sdm_myoffer_template_text_float = 2131493536;

    public static int sdm_myoffer_template_left_text = 2131493535;

    public static int sdm_myoffer_g2c_v2_pic_vertify = 2131493456;

    public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131493448;

    public static int sdm_myoffer_template_top_image = 2131493537;

    public static int sdm_myoffer_splash_shake_hint_text = 2131493533;

    public static int sdm_myoffer_g2c_v2_jump_confirm = 2131493454;

    public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131493426;

    public static int sdm_myoffer_template_left_image = 2131493534;

    public static int sdm_myoffer_guide_to_click_v2 = 2131493460;

    public static int sdm_myoffer_simple_guide_to_click_s = 2131493513;

    public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131493429;

    public static int sdm_myoffer_media_ad_view = 2131493485;

    public static int sdm_myoffer_g2c_v2_lucky_bag = 2131493455;

    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip = 2131493525;

    public static int sdm_myoffer_thirdparty_full_screen = 2131493539;

    public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131493494;

    public static int sdm_myoffer_splash_endcard = 2131493531;

    public static int sdm_myoffer_g2c_v2_gesture = 2131493451;

    public static int sdm_myoffer_endcard_improve_red_packet = 2131493438;

    public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131493439;

    public static int sdm_myoffer_endcard_improve_second_endcard = 2131493440;

    public static int sdm_myoffer_g2c_inner_count_down_view = 2131493446;

    public static int sdm_myoffer_g2c_v2_hint_text = 2131493453;

    public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131493457;

    public static int sdm_myoffer_g2c_v2_question_dialog = 2131493458;

    public static int sdm_myoffer_include_4_element_with_feedback = 2131493470;

    public static int sdm_myoffer_include_invalid_button = 2131493475;

    public static int sdm_myoffer_inctask_count_down_skip = 2131493479;

    public static int sdm_myoffer_inctask_count_down_skip_double = 2131493480;

    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131493524;

    private layout() {
    }
  }

  public static final class style {
    public static int sdm_system_dialog = 2131887344;

    public static int sdm_myoffer_single_line = 2131887341;

    public static int sdm_myoffer_feedback_dialog = 2131887335;

    public static int sdm_myoffer_banner_close_view = 2131887332;

    public static int sdm_myoffer_feedback_textview_style = 2131887336;

    public static int sdm_myoffer_banner_versionname_text_style = 2131887334;

    public static int sdm_style_full_screen_translucent_dialog = 2131887343;

    public static int sdm_myoffer_feedback_textview_style_land = 2131887337;

    public static int sdm_myoffer_banner_privacy_text_style = 2131887333;

    public static int sdm_myoffer_feedback_title = 2131887338;

    public static int sdm_myoffer_half_screen = 2131887339;

    public static int sdm_myoffer_half_screen_fit_by_o = 2131887340;

    public static int sdm_myoffer_single_line_nofontpadding = 2131887342;

    private style() {
    }
  }

  public static final class dimen {
    public static int sdm_myoffer_ad_choice_margin_bottom = 2131166310;

    public static int sdm_myoffer_ad_choice_margin_right = 2131166311;

    public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131166312;

    public static int sdm_myoffer_banner_ad_logo_height = 2131166313;

    public static int sdm_myoffer_banner_ad_logo_height_l = 2131166314;

    public static int sdm_myoffer_banner_ad_logo_height_xs = 2131166316;

    public static int sdm_myoffer_banner_ad_logo_width = 2131166317;

    public static int sdm_myoffer_banner_ad_logo_width_l = 2131166318;

    public static int sdm_myoffer_banner_ad_logo_width_xs = 2131166320;

    public static int sdm_myoffer_template_margin_bottom = 2131166342;

    public static int sdm_myoffer_template_margin_white = 2131166343;

    public static int sdm_myoffer_panel_text_size_large = 2131166333;

    public static int sdm_myoffer_panel_text_size_small = 2131166335;

    public static int sdm_myoffer_panel_text_size_middle = 2131166334;

    public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131166330;

    public static int sdm_myoffer_landscape_banner_cta_max_width = 2131166329;

    public static int sdm_myoffer_half_screen_title_size_portrait = 2131166328;

    public static int sdm_myoffer_half_screen_button_size = 2131166321;

    public static int sdm_myoffer_half_screen_desc_size_landscape = 2131166322;

    public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166325;

    public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131166324;

    public static int sdm_myoffer_normal_ad_logo_height = 2131166331;

    public static int sdm_myoffer_normal_ad_logo_width = 2131166332;

    public static int sdm_myoffer_half_screen_desc_size_portrait = 2131166323;

    public static int sdm_myoffer_spread_max_distance_normal = 2131166341;

    public static int sdm_myoffer_spread_max_distance_large = 2131166340;

    public static int sdm_myoffer_splash_cta_text_size = 2131166339;

    public static int sdm_myoffer_splash_cta_height = 2131166336;

    public static int sdm_myoffer_splash_cta_padding_horizontal = 2131166337;

    public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131166338;

    public static int sdm_myoffer_half_screen_title_size_landscape = 2131166327;

    public static int sdm_confirm_dialog_text_size_normal = 2131166309;

    public static int sdm_confirm_dialog_text_size_large = 2131166308;

    public static int sdm_confirm_dialog_btn_height = 2131166306;

    public static int sdm_confirm_dialog_margin = 2131166307;

    public static int sdm_myoffer_banner_ad_logo_height_s = 2131166315;

    public static int sdm_myoffer_banner_ad_logo_width_s = 2131166319;

    public static int sdm_splash_1001_assembly_land_content_inset_top = 2131166344;

    public static int sdm_splash_1001_top_chrome_margin_port = 2131166346;

    public static int sdm_splash_1001_top_chrome_margin_land = 2131166345;

    public static int sdm_myoffer_half_screen_icon_size = 2131166326;

    private dimen() {
    }
  }

  public static final class color {
    public static int sdm_dailog_background_color = 2131100604;

    public static int sdm_splash_background_color = 2131100605;

    public static int sdm_color_confirm_dialog_continue = 2131100591;

    public static int sdm_confirm_dialog_cccccc = 2131100601;

    public static int sdm_confirm_dialog_d8d8d8 = 2131100602;

    public static int sdm_color_confirm_dialog_line = 2131100592;

    public static int sdm_color_40000000 = 2131100586;

    public static int sdm_color_73000000 = 2131100587;

    public static int sdm_color_cccccc = 2131100590;

    public static int sdm_color_999999 = 2131100589;

    public static int sdm_color_d9ffffff = 2131100594;

    public static int sdm_color_spread = 2131100599;

    public static int sdm_color_red_packet_glod2 = 2131100597;

    public static int sdm_color_red_packet_glod = 2131100596;

    public static int sdm_splash_cta_color_single = 2131100606;

    public static int sdm_color_99000000 = 2131100588;

    public static int sdm_color_ff000000 = 2131100595;

    public static int sdm_color_cta_text = 2131100593;

    public static int sdm_color_reload_button = 2131100598;

    public static int sdm_confirm_dialog_d9000000 = 2131100603;

    public static int sdm_confirm_dialog_0244e5 = 2131100600;

    private color() {
    }
  }

  public static final class drawable {
    public static int sdm_myoffer_mask_half_shadow_bg = 2131231863;

    public static int sdm_core_blue_corner_button_bg = 2131231778;

    public static int sdm_browser_close_icon = 2131231771;

    public static int sdm_confirm_dialog_btn_cta = 2131231777;

    public static int sdm_myoffer_seek_bar_icon = 2131231886;

    public static int sdm_interaction_swipe_tv_bg = 2131231786;

    public static int sdm_myoffer_feedback_icon = 2131231835;

    public static int sdm_myoffer_letter_bottom = 2131231861;

    public static int sdm_interaction_gesture = 2131231785;

    public static int sdm_myoffer_g2c_gesture_arrow = 2131231840;

    public static int sdm_myoffer_finger_white_v1 = 2131231836;

    public static int sdm_myoffer_g2c_fullori_corner_bg = 2131231838;

    public static int sdm_reward_tips_icon_check = 2131231909;

    public static int sdm_myoffer_ad_logo_default = 2131231791;

    public static int sdm_banner_interaction_swipe_large_left = 2131231767;

    public static int sdm_core_warn_icon = 2131231781;

    public static int sdm_myoffer_g2c_seek_bar_bg = 2131231849;

    public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131231845;

    public static int sdm_core_icon_close = 2131231779;

    public static int sdm_interaction_arrow_hor = 2131231782;

    public static int sdm_myoffer_g2c_slide_finger = 2131231850;

    public static int sdm_myoffer_close_icon = 2131231832;

    public static int sdm_myoffer_slide_up_arrow_2 = 2131231890;

    public static int sdm_myoffer_red_packet_cta_button = 2131231872;

    public static int sdm_interaction_arrow_vert = 2131231784;

    public static int sdm_core_loading = 2131231780;

    public static int sdm_browser_refresh_icon = 2131231773;

    public static int sdm_interaction_arrow_up = 2131231783;

    public static int sdm_browser_unleft_icon = 2131231775;

    public static int sdm_browser_unright_icon = 2131231776;

    public static int sdm_interaction_twist_icon = 2131231787;

    public static int sdm_myoffer_slide_up_arrow_3 = 2131231891;

    public static int sdm_browser_left_icon = 2131231772;

    public static int sdm_myoffer_slide_up_arrow_1 = 2131231889;

    public static int sdm_interaction_twist_left_arrow = 2131231788;

    public static int sdm_browser_right_icon = 2131231774;

    public static int sdm_banner_interaction_shake_icon = 2131231766;

    public static int sdm_banner_interaction_swipe_large_right = 2131231768;

    public static int sdm_banner_interaction_swipe_narrow_left = 2131231769;

    public static int sdm_banner_interaction_swipe_narrow_right = 2131231770;

    public static int sdm_interaction_twist_right_arrow = 2131231789;

    public static int sdm_myoffer_ad_logo = 2131231790;

    public static int sdm_myoffer_arrow_down_v2 = 2131231792;

    public static int sdm_myoffer_arrow_up = 2131231793;

    public static int sdm_myoffer_banner_close = 2131231794;

    public static int sdm_myoffer_base_close_icon = 2131231795;

    public static int sdm_myoffer_base_skip_icon = 2131231796;

    public static int sdm_myoffer_bg_ambience_border = 2131231797;

    public static int sdm_myoffer_bg_banner = 2131231798;

    public static int sdm_myoffer_bg_banner_ad_choice = 2131231799;

    public static int sdm_myoffer_bg_banner_native = 2131231800;

    public static int sdm_myoffer_bg_bottom_banner = 2131231801;

    public static int sdm_myoffer_bg_btn_cta_banner = 2131231802;

    public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131231803;

    public static int sdm_myoffer_bg_btn_player_action_36 = 2131231804;

    public static int sdm_myoffer_bg_button_radius_12 = 2131231805;

    public static int sdm_myoffer_bg_button_round_border_white = 2131231806;

    public static int sdm_myoffer_bg_circle_white = 2131231807;

    public static int sdm_myoffer_bg_feedback_button = 2131231808;

    public static int sdm_myoffer_bg_feedback_dialog = 2131231809;

    public static int sdm_myoffer_bg_feedback_submit = 2131231810;

    public static int sdm_myoffer_bg_feedback_submit_normal = 2131231811;

    public static int sdm_myoffer_bg_feedback_submit_pressed = 2131231812;

    public static int sdm_myoffer_bg_feedback_textview = 2131231813;

    public static int sdm_myoffer_bg_feedback_textview_color = 2131231814;

    public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131231815;

    public static int sdm_myoffer_bg_feedback_textview_normal = 2131231816;

    public static int sdm_myoffer_bg_feedback_textview_pressed = 2131231817;

    public static int sdm_myoffer_bg_red_radius_4 = 2131231818;

    public static int sdm_myoffer_bg_rv_double_retention_card = 2131231819;

    public static int sdm_myoffer_bg_rv_double_retention_primary_btn = 2131231820;

    public static int sdm_myoffer_bg_shake_border_thumb = 2131231821;

    public static int sdm_myoffer_bg_shake_native_border_thumb = 2131231822;

    public static int sdm_myoffer_bg_shake_thumb_hint = 2131231823;

    public static int sdm_myoffer_bg_single_pic_splash_shake = 2131231824;

    public static int sdm_myoffer_bg_splash_bottom = 2131231825;

    public static int sdm_myoffer_bg_splash_card_bottom = 2131231826;

    public static int sdm_myoffer_bg_splash_card_cta = 2131231827;

    public static int sdm_myoffer_bg_splash_card_top = 2131231828;

    public static int sdm_myoffer_bg_splash_enter_immediately = 2131231829;

    public static int sdm_myoffer_bg_white_radius_14 = 2131231830;

    public static int sdm_myoffer_bubble_vibration_fallback_icon = 2131231831;

    public static int sdm_myoffer_dash_white_line = 2131231833;

    public static int sdm_myoffer_feedback_dialog_close = 2131231834;

    public static int sdm_myoffer_g2c_fullori_bg = 2131231837;

    public static int sdm_myoffer_g2c_fullori_finger = 2131231839;

    public static int sdm_myoffer_g2c_gesture_bg = 2131231841;

    public static int sdm_myoffer_g2c_gift_chop = 2131231842;

    public static int sdm_myoffer_g2c_jump_confirm_bg = 2131231843;

    public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131231844;

    public static int sdm_myoffer_g2c_lucky_bag_mask = 2131231846;

    public static int sdm_myoffer_g2c_question_dialog_bg = 2131231847;

    public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131231848;

    public static int sdm_myoffer_g2c_white_line = 2131231851;

    public static int sdm_myoffer_g2c_white_line_2 = 2131231852;

    public static int sdm_myoffer_g2c_white_point = 2131231853;

    public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131231854;

    public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131231855;

    public static int sdm_myoffer_icon_close_with_border = 2131231856;

    public static int sdm_myoffer_icon_red_packet = 2131231857;

    public static int sdm_myoffer_invalid_button_shape = 2131231858;

    public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131231859;

    public static int sdm_myoffer_left_white_arrow = 2131231860;

    public static int sdm_myoffer_loading = 2131231862;

    public static int sdm_myoffer_native_bg_desc = 2131231864;

    public static int sdm_myoffer_open_icon_gold = 2131231865;

    public static int sdm_myoffer_panel_textview_2 = 2131231866;

    public static int sdm_myoffer_panel_textview_banner = 2131231867;

    public static int sdm_myoffer_player_fail = 2131231868;

    public static int sdm_myoffer_player_replay = 2131231869;

    public static int sdm_myoffer_player_resume = 2131231870;

    public static int sdm_myoffer_red_packet_bottom_half = 2131231871;

    public static int sdm_myoffer_red_packet_ec_bottom = 2131231873;

    public static int sdm_myoffer_red_packet_ec_icon = 2131231874;

    public static int sdm_myoffer_red_packet_frame1 = 2131231875;

    public static int sdm_myoffer_red_packet_frame2 = 2131231876;

    public static int sdm_myoffer_red_packet_frame3 = 2131231877;

    public static int sdm_myoffer_red_packet_frame4 = 2131231878;

    public static int sdm_myoffer_red_packet_frame5 = 2131231879;

    public static int sdm_myoffer_red_packet_frame6 = 2131231880;

    public static int sdm_myoffer_red_packet_receive_page_top = 2131231881;

    public static int sdm_myoffer_reward_icon = 2131231882;

    public static int sdm_myoffer_right_arrow = 2131231883;

    public static int sdm_myoffer_rp_second_endcard_bg = 2131231884;

    public static int sdm_myoffer_second_endcard_bg = 2131231885;

    public static int sdm_myoffer_shake_icon = 2131231887;

    public static int sdm_myoffer_skip_icon = 2131231888;

    public static int sdm_myoffer_splash_ad_label_bg = 2131231892;

    public static int sdm_myoffer_splash_bg_info = 2131231893;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131231894;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131231895;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131231896;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131231897;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131231898;

    public static int sdm_myoffer_splash_bg_shake_hint_text = 2131231899;

    public static int sdm_myoffer_splash_bg_skip = 2131231900;

    public static int sdm_myoffer_splash_star = 2131231901;

    public static int sdm_myoffer_splash_star_gray = 2131231902;

    public static int sdm_myoffer_video_mute_icon = 2131231903;

    public static int sdm_myoffer_video_mute_icon_s = 2131231904;

    public static int sdm_myoffer_video_mute_v2 = 2131231905;

    public static int sdm_myoffer_video_no_mute_v2 = 2131231906;

    public static int sdm_player_view_placeholder_icon = 2131231907;

    public static int sdm_reward_tips_icon = 2131231908;

    private drawable() {
    }
  }

  public static final class xml {
    public static int sdm_file_paths = 2132017164;

    private xml() {
    }
  }
}
