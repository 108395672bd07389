package com.elvivan.implement_module_servicecenter;

public final class R {

    public static final class attr {
        public static final int anim_duration = 2130968626;
        public static final int bar_drawable = 2130968681;
        public static final int bg_color = 2130968720;
        public static final int current_progress = 2130969234;
        public static final int end_color = 2130969316;
        public static final int is_anim_frame = 2130969507;
        public static final int is_point_center = 2130969508;
        public static final int start_color = 2130970246;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099689;
        public static final int black_50 = 2131099691;
        public static final int black_70 = 2131099693;
        public static final int c_0579ee_10 = 2131099706;
        public static final int c_060606 = 2131099708;
        public static final int c_07ecfd = 2131099710;
        public static final int c_14bfda_10 = 2131099713;
        public static final int c_181818 = 2131099715;
        public static final int c_222222 = 2131099723;
        public static final int c_2e2e2e = 2131099732;
        public static final int c_333333 = 2131099735;
        public static final int c_3799FF = 2131099739;
        public static final int c_3dbcfd = 2131099740;
        public static final int c_663221 = 2131099754;
        public static final int c_666666 = 2131099755;
        public static final int c_7fdbfe = 2131099760;
        public static final int c_88feee = 2131099762;
        public static final int c_979797 = 2131099763;
        public static final int c_999999 = 2131099765;
        public static final int c_DB5144 = 2131099767;
        public static final int c_EAC290 = 2131099768;
        public static final int c_EC6A5C = 2131099769;
        public static final int c_EDC797 = 2131099770;
        public static final int c_FAE7C9 = 2131099771;
        public static final int c_FBEBD1 = 2131099772;
        public static final int c_FCEDD7 = 2131099773;
        public static final int c_FE6859 = 2131099774;
        public static final int c_FEF4EE = 2131099775;
        public static final int c_FF4D38 = 2131099776;
        public static final int c_FF8B36 = 2131099778;
        public static final int c_FFE7DA = 2131099779;
        public static final int c_cccccc = 2131099787;
        public static final int c_cdf9f2_35 = 2131099788;
        public static final int c_d7eafd_35 = 2131099789;
        public static final int c_ea374d = 2131099799;
        public static final int c_ea3859 = 2131099800;
        public static final int c_ea39a0 = 2131099801;
        public static final int c_f0f0f0 = 2131099806;
        public static final int c_f1f1f1 = 2131099808;
        public static final int c_f2f5ff = 2131099809;
        public static final int c_f7f6fb = 2131099818;
        public static final int c_f84c57 = 2131099820;
        public static final int c_f8f9fb = 2131099821;
        public static final int c_fde4d1 = 2131099828;
        public static final int c_ff50b9 = 2131099834;
        public static final int c_ff5151 = 2131099835;
        public static final int c_fffcf9 = 2131099839;
        public static final int transparent = 2131100707;
        public static final int white = 2131100766;
        public static final int white_30 = 2131100767;
        public static final int white_50 = 2131100769;
        public static final int white_80 = 2131100774;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_white_agreement_checked = 2131231660;
        public static final int ic_white_agreement_normal = 2131231661;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_container_view = 2131361894;
        public static final int ad_layout = 2131361896;
        public static final int ad_switch = 2131361898;
        public static final int app_name = 2131361923;
        public static final int banner_image = 2131361945;
        public static final int banner_view_pager = 2131361946;
        public static final int bg_group = 2131361954;
        public static final int bg_image = 2131361955;
        public static final int cancel_order = 2131362002;
        public static final int close = 2131362031;
        public static final int close_window = 2131362032;
        public static final int collapsing_toolbar_layout = 2131362037;
        public static final int collection_layout = 2131362038;
        public static final int collection_more = 2131362039;
        public static final int collection_recycler_view = 2131362040;
        public static final int collection_title = 2131362041;
        public static final int comment_layout = 2131362043;
        public static final int commit = 2131362044;
        public static final int content_layout = 2131362054;
        public static final int debug_info = 2131362096;
        public static final int debug_show_view = 2131362097;
        public static final int edit_view = 2131362155;
        public static final int exit_app = 2131362180;
        public static final int face_image = 2131362233;
        public static final int face_name = 2131362234;
        public static final int filing_name = 2131362237;
        public static final int filing_no = 2131362238;
        public static final int fragment_container_view = 2131362265;
        public static final int goto_comment = 2131362286;
        public static final int goto_feedback = 2131362287;
        public static final int guide_desc = 2131362297;
        public static final int guide_scroll_left = 2131362298;
        public static final int guide_scroll_up = 2131362299;
        public static final int guide_title_image = 2131362300;
        public static final int icon = 2131362310;
        public static final int indicator_recycler_view = 2131362331;
        public static final int indicator_view = 2131362332;
        public static final int item_image = 2131362345;
        public static final int item_layout = 2131362346;
        public static final int label_time_free = 2131362987;
        public static final int label_vip = 2131362988;
        public static final int loading_group = 2131363034;
        public static final int login_title = 2131363045;
        public static final int next_step = 2131363186;
        public static final int notice_push = 2131363204;
        public static final int partner_center = 2131363255;
        public static final int pure_mode = 2131363341;
        public static final int ratingBar = 2131363344;
        public static final int ratingText = 2131363345;
        public static final int record_screen = 2131363350;
        public static final int recycler_view = 2131363358;
        public static final int root_view = 2131363394;
        public static final int search_content = 2131363426;
        public static final int search_image = 2131363429;
        public static final int search_view = 2131363433;
        public static final int skeleton_view1 = 2131363472;
        public static final int skeleton_view10 = 2131363473;
        public static final int skeleton_view11 = 2131363474;
        public static final int skeleton_view12 = 2131363475;
        public static final int skeleton_view2 = 2131363476;
        public static final int skeleton_view3 = 2131363477;
        public static final int skeleton_view4 = 2131363478;
        public static final int skeleton_view5 = 2131363479;
        public static final int skeleton_view6 = 2131363480;
        public static final int skeleton_view7 = 2131363481;
        public static final int skeleton_view8 = 2131363482;
        public static final int skeleton_view9 = 2131363483;
        public static final int skip_guide_page = 2131363485;
        public static final int sliding_tab_layout = 2131363488;
        public static final int smart_refresh_layout = 2131363491;
        public static final int special_cover = 2131363505;
        public static final int special_image = 2131363507;
        public static final int start_app = 2131363532;
        public static final int start_learn = 2131363540;
        public static final int start_use = 2131363558;
        public static final int status_view = 2131363569;
        public static final int stripe_progress_bar = 2131363588;
        public static final int stripe_progress_bar_text = 2131363589;
        public static final int tab_1 = 2131363696;
        public static final int tab_2 = 2131363697;
        public static final int tab_layout = 2131363698;
        public static final int tab_more = 2131363699;
        public static final int tab_name = 2131363700;
        public static final int title = 2131363751;
        public static final int title_bar = 2131363754;
        public static final int toolbar = 2131363761;
        public static final int user_agreement = 2131363952;
        public static final int user_agreement_content = 2131363953;
        public static final int user_mobile = 2131363964;
        public static final int user_privacy = 2131363967;
        public static final int video_player = 2131363990;
        public static final int view_pager2 = 2131364003;
        public static final int waiting_progress = 2131364030;
        public static final int web_view = 2131364032;
        public static final int xpopup_close = 2131364056;
        public static final int xpopup_course_image = 2131364057;
        public static final int xpopup_title = 2131364064;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_call_show_scheme = 2131558450;
        public static final int activity_contact_service = 2131558451;
        public static final int activity_debug_info = 2131558452;
        public static final int activity_filing_info = 2131558454;
        public static final int activity_guide_page = 2131558455;
        public static final int activity_hot_splash_ad = 2131558456;
        public static final int activity_preview = 2131558465;
        public static final int activity_pure_mode = 2131558466;
        public static final int activity_reloading_special_details = 2131558467;
        public static final int activity_reloading_special_list = 2131558468;
        public static final int activity_service_im = 2131558470;
        public static final int activity_set_up = 2131558473;
        public static final int activity_subscribe_manager = 2131558476;
        public static final int cs_activity_agreement = 2131558577;
        public static final int cs_activity_comment = 2131558578;
        public static final int cs_activity_splash = 2131558580;
        public static final int cs_xpopup_comment = 2131558590;
        public static final int fragment_guide_page = 2131558635;
        public static final int fragment_home = 2131558636;
        public static final int fragment_preview_ad = 2131558638;
        public static final int fragment_sence_list = 2131558639;
        public static final int fragment_sence_tab_1 = 2131558640;
        public static final int fragment_sence_tab_2 = 2131558641;
        public static final int fragment_sence_tab_sub = 2131558642;
        public static final int item_banner_change_face_special = 2131558652;
        public static final int item_face_more_tab = 2131558659;
        public static final int item_filing_info = 2131558660;
        public static final int item_gm_ad = 2131558661;
        public static final int item_guide_indicator = 2131558662;
        public static final int item_home_banner = 2131558663;
        public static final int item_home_image_float_title = 2131558664;
        public static final int item_home_image_float_title_head = 2131558665;
        public static final int item_home_left_title_desc_right_image = 2131558666;
        public static final int item_home_left_title_desc_right_image_default = 2131558667;
        public static final int item_home_left_title_right_image = 2131558668;
        public static final int item_home_top_image_bottom_title = 2131558669;
        public static final int item_hot_search_banner = 2131558670;
        public static final int item_reloading = 2131558684;
        public static final int item_reloading_special_list = 2131558685;
        public static final int skeleton_fragment_home = 2131558967;
        public static final int xpopup_change_face_course = 2131559017;
        public static final int xpopup_change_face_scroll_guide = 2131559018;
        public static final int xpopup_face_more_tab = 2131559022;
        public static final int xpopup_immersive_preview_guide = 2131559024;
        public static final int xpopup_user_agreement = 2131559032;
        public static final int xpopup_user_retain = 2131559033;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int cs_comment_close = 2131755010;
        public static final int cs_rating_star_empty = 2131755011;
        public static final int cs_rating_star_fill = 2131755012;
        public static final int ic_ai_face_time_free = 2131755020;
        public static final int ic_ali_pay_black_circle = 2131755023;
        public static final int ic_ali_pay_white_circle = 2131755024;
        public static final int ic_automatic_renewal = 2131755028;
        public static final int ic_black_left_close = 2131755031;
        public static final int ic_black_x_close = 2131755032;
        public static final int ic_change_face_course = 2131755034;
        public static final int ic_doc_selected_file = 2131755050;
        public static final int ic_down_black = 2131755051;
        public static final int ic_equity_get = 2131755058;
        public static final int ic_equity_use = 2131755060;
        public static final int ic_face_vip = 2131755062;
        public static final int ic_gray_agreement_checked = 2131755063;
        public static final int ic_gray_agreement_normal = 2131755064;
        public static final int ic_guide_video_mask = 2131755066;
        public static final int ic_high_price_guidance_continue_pay = 2131755068;
        public static final int ic_high_price_guidance_continue_pay_stroke = 2131755069;
        public static final int ic_high_price_guidance_count_down_bg = 2131755070;
        public static final int ic_high_price_guidance_lifelong_pay = 2131755071;
        public static final int ic_indicator_image = 2131755076;
        public static final int ic_one_key_login_close = 2131755118;
        public static final int ic_pay_type_check = 2131755130;
        public static final int ic_pay_type_checked = 2131755131;
        public static final int ic_payment_agreement_bg = 2131755132;
        public static final int ic_payment_agreement_desc = 2131755133;
        public static final int ic_payment_agreement_desc_bg = 2131755134;
        public static final int ic_renewal_node = 2131755138;
        public static final int ic_renewal_reminder = 2131755139;
        public static final int ic_search = 2131755148;
        public static final int ic_switch_off = 2131755156;
        public static final int ic_switch_on = 2131755157;
        public static final int ic_tab_more = 2131755168;
        public static final int ic_user_agreement_pop_bg = 2131755181;
        public static final int ic_video_template_clip_del = 2131755192;
        public static final int ic_wx_pay_black_circle = 2131755199;
        public static final int ic_wx_pay_white_circle = 2131755200;
        public static final int icon_close = 2131755203;
        public static final int icon_equity_bg = 2131755204;
        public static final int icon_equity_center_image = 2131755205;
        public static final int vip_bg_zhifu_weixuanzhong = 2131755228;
        public static final int vip_bg_zhifu_xuanzhong = 2131755229;
        public static final int vip_header_image_0 = 2131755231;
        public static final int vip_header_image_1 = 2131755232;
        public static final int vip_header_image_10 = 2131755233;
        public static final int vip_header_image_11 = 2131755234;
        public static final int vip_header_image_12 = 2131755235;
        public static final int vip_header_image_13 = 2131755236;
        public static final int vip_header_image_14 = 2131755237;
        public static final int vip_header_image_15 = 2131755238;
        public static final int vip_header_image_16 = 2131755239;
        public static final int vip_header_image_17 = 2131755240;
        public static final int vip_header_image_18 = 2131755241;
        public static final int vip_header_image_19 = 2131755242;
        public static final int vip_header_image_2 = 2131755243;
        public static final int vip_header_image_20 = 2131755244;
        public static final int vip_header_image_21 = 2131755245;
        public static final int vip_header_image_22 = 2131755246;
        public static final int vip_header_image_23 = 2131755247;
        public static final int vip_header_image_24 = 2131755248;
        public static final int vip_header_image_25 = 2131755249;
        public static final int vip_header_image_26 = 2131755250;
        public static final int vip_header_image_27 = 2131755251;
        public static final int vip_header_image_28 = 2131755252;
        public static final int vip_header_image_29 = 2131755253;
        public static final int vip_header_image_3 = 2131755254;
        public static final int vip_header_image_30 = 2131755255;
        public static final int vip_header_image_31 = 2131755256;
        public static final int vip_header_image_32 = 2131755257;
        public static final int vip_header_image_33 = 2131755258;
        public static final int vip_header_image_34 = 2131755259;
        public static final int vip_header_image_35 = 2131755260;
        public static final int vip_header_image_36 = 2131755261;
        public static final int vip_header_image_4 = 2131755262;
        public static final int vip_header_image_5 = 2131755263;
        public static final int vip_header_image_6 = 2131755264;
        public static final int vip_header_image_7 = 2131755265;
        public static final int vip_header_image_8 = 2131755266;
        public static final int vip_header_image_9 = 2131755267;
        public static final int vip_ic_white_bg = 2131755274;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int lottie_change_face_scroll_left = 2131886085;
        public static final int lottie_change_face_scroll_up = 2131886086;
        public static final int lottie_immersive_preview_guide = 2131886087;

        private raw() {
        }
    }

    public static final class style {
        public static final int ActivityAnimation = 2132017152;
        public static final int AppTheme = 2132017165;
        public static final int AppTheme_Splash = 2132017166;

        private style() {
        }
    }

    public static final class styleable {
        public static final int StripeProgressBar_anim_duration = 0;
        public static final int StripeProgressBar_bar_drawable = 1;
        public static final int StripeProgressBar_bg_color = 2;
        public static final int StripeProgressBar_current_progress = 3;
        public static final int StripeProgressBar_end_color = 4;
        public static final int StripeProgressBar_is_anim_frame = 5;
        public static final int StripeProgressBar_is_point_center = 6;
        public static final int StripeProgressBar_start_color = 7;
        public static final int[] StripeProgressBar = {R.attr.anim_duration, R.attr.bar_drawable, R.attr.bg_color, R.attr.current_progress, R.attr.end_color, R.attr.is_anim_frame, R.attr.is_point_center, R.attr.start_color};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132148229;

        private xml() {
        }
    }
}
