package com.ai.chat;

public final class R {

    public static final class attr {

        private attr() {
        }

        public static final int backColor = 0x7f04004b;
        public static final int backWidth = 0x7f04004c;
        public static final int progress = 0x7f040591;
        public static final int progressColor = 0x7f040594;
        public static final int progressEndColor = 0x7f040595;
        public static final int progressStartColor = 0x7f040596;
        public static final int progressWidth = 0x7f040597;
    }

    public static final class color {

        private color() {
        }

        public static final int black = 0x7f060029;
        public static final int black_50 = 0x7f06002b;
        public static final int c_0579ee = 0x7f060039;
        public static final int c_181818 = 0x7f060043;
        public static final int c_1a2144 = 0x7f060046;
        public static final int c_1a2144_alpha30 = 0x7f060047;
        public static final int c_231f52 = 0x7f06004f;
        public static final int c_2a5cf4 = 0x7f060053;
        public static final int c_333333 = 0x7f060057;
        public static final int c_346cf4 = 0x7f060058;
        public static final int c_4075ff = 0x7f06005d;
        public static final int c_4075ff_alpha30 = 0x7f06005e;
        public static final int c_4075ff_alpha50 = 0x7f06005f;
        public static final int c_4c596d = 0x7f060061;
        public static final int c_4c596d_alpha50 = 0x7f060062;
        public static final int c_5689ff_alpha10 = 0x7f060064;
        public static final int c_58a4f3 = 0x7f060066;
        public static final int c_5b6165 = 0x7f060067;
        public static final int c_666666 = 0x7f06006b;
        public static final int c_989caf = 0x7f060074;
        public static final int c_999999 = 0x7f060075;
        public static final int c_a2a6a5 = 0x7f060085;
        public static final int c_a5acb6 = 0x7f060086;
        public static final int c_af4dff = 0x7f060089;
        public static final int c_cccccc = 0x7f06008b;
        public static final int c_dce0e8 = 0x7f06008e;
        public static final int c_e2e5ed = 0x7f060091;
        public static final int c_e6fcfe = 0x7f060094;
        public static final int c_ececec = 0x7f06009b;
        public static final int c_ecf1ff = 0x7f06009c;
        public static final int c_f0f5fe = 0x7f06009f;
        public static final int c_f4f6fd = 0x7f0600a3;
        public static final int c_f5f7ff = 0x7f0600a6;
        public static final int c_f6f7f9 = 0x7f0600a8;
        public static final int c_f6f7fc = 0x7f0600a9;
        public static final int c_fafbfe = 0x7f0600b0;
        public static final int c_fbf8f9 = 0x7f0600b1;
        public static final int c_fdfeff = 0x7f0600b5;
        public static final int c_ff94a1 = 0x7f0600bd;
        public static final int c_ffc9dd = 0x7f0600be;
        public static final int transparent = 0x7f060423;
        public static final int white = 0x7f06045e;
        public static final int white_70 = 0x7f060464;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int ic_ai_creation_edit_desc_bg = 0x7f08038c;
    }

    public static final class id {

        private id() {
        }

        public static final int add_storyboard = 0x7f0a006d;
        public static final int ai_role_avatar_pic = 0x7f0a0072;
        public static final int ai_role_name = 0x7f0a0073;
        public static final int ali_pay = 0x7f0a0075;
        public static final int ali_pay_layout = 0x7f0a0077;
        public static final int ali_pay_view = 0x7f0a0078;
        public static final int app_bar_layout = 0x7f0a0081;
        public static final int article_content_title = 0x7f0a0088;
        public static final int article_input = 0x7f0a0089;
        public static final int ask_message_content = 0x7f0a008b;
        public static final int auto_video_pic = 0x7f0a0093;
        public static final int bgm_name = 0x7f0a00a4;
        public static final int bgm_play = 0x7f0a00a5;
        public static final int bgm_recycler_view = 0x7f0a00a6;
        public static final int bgm_title = 0x7f0a00a7;
        public static final int bottom_control_group = 0x7f0a00ac;
        public static final int bottom_control_layout = 0x7f0a00ad;
        public static final int cancel_generation = 0x7f0a00d1;
        public static final int check_view = 0x7f0a00e2;
        public static final int clear_article = 0x7f0a00e9;
        public static final int clear_message = 0x7f0a00ea;
        public static final int content_ems = 0x7f0a0105;
        public static final int content_max_ems = 0x7f0a0107;
        public static final int content_storyboard_input = 0x7f0a0109;
        public static final int copy_reply_message = 0x7f0a0113;
        public static final int cover_pic = 0x7f0a011c;
        public static final int creation_banner_pic = 0x7f0a011e;
        public static final int creation_result_content = 0x7f0a011f;
        public static final int creation_result_title = 0x7f0a0120;
        public static final int creation_top_bg = 0x7f0a0121;
        public static final int custom_storyboard = 0x7f0a0127;
        public static final int del_video = 0x7f0a0136;
        public static final int discount_info = 0x7f0a014b;
        public static final int draw_model_group = 0x7f0a0158;
        public static final int draw_model_title = 0x7f0a0159;
        public static final int dubbing_avatar = 0x7f0a015d;
        public static final int dubbing_name = 0x7f0a015e;
        public static final int dubbing_play = 0x7f0a015f;
        public static final int dubbing_recycler_view = 0x7f0a0160;
        public static final int dubbing_title = 0x7f0a0161;
        public static final int example_content = 0x7f0a017f;
        public static final int example_group = 0x7f0a0180;
        public static final int example_recycler_view = 0x7f0a0181;
        public static final int example_subtitle = 0x7f0a0182;
        public static final int export_progress = 0x7f0a01b8;
        public static final int filing_info = 0x7f0a01bc;
        public static final int frame_name = 0x7f0a01dc;
        public static final int frame_pic = 0x7f0a01dd;
        public static final int frame_recycler_view = 0x7f0a01de;
        public static final int frame_selector = 0x7f0a01df;
        public static final int full_screen_group = 0x7f0a01e3;
        public static final int generating_content = 0x7f0a01e6;
        public static final int generating_lottie_view = 0x7f0a01e7;
        public static final int generating_pic = 0x7f0a01e8;
        public static final int input_content_ems = 0x7f0a021e;
        public static final int input_layout = 0x7f0a021f;
        public static final int intervals_add = 0x7f0a0220;
        public static final int intervals_layout = 0x7f0a0221;
        public static final int intervals_reduce = 0x7f0a0222;
        public static final int intervals_time = 0x7f0a0223;
        public static final int intervals_title = 0x7f0a0224;
        public static final int item_layout = 0x7f0a022a;
        public static final int lottie_receiving = 0x7f0a04e9;
        public static final int member_subtitle = 0x7f0a0509;
        public static final int menu_layout = 0x7f0a050b;
        public static final int message_content = 0x7f0a0513;
        public static final int message_input = 0x7f0a0515;
        public static final int message_recycler_view = 0x7f0a0528;
        public static final int message_tip = 0x7f0a0529;
        public static final int mine_member_layout = 0x7f0a052d;
        public static final int model_name = 0x7f0a0536;
        public static final int model_pic = 0x7f0a0537;
        public static final int model_recycler_view = 0x7f0a0538;
        public static final int my_creation = 0x7f0a0560;
        public static final int my_one_key_video = 0x7f0a0561;
        public static final int navigation_name = 0x7f0a0569;
        public static final int one_key_video = 0x7f0a0591;
        public static final int one_key_video_config_bgm_title = 0x7f0a0592;
        public static final int one_key_video_config_draw_model_title = 0x7f0a0593;
        public static final int one_key_video_config_dubbing_title = 0x7f0a0594;
        public static final int one_key_video_layout = 0x7f0a0595;
        public static final int one_key_video_pic = 0x7f0a0596;
        public static final int one_key_video_pro = 0x7f0a0597;
        public static final int open_member_title_pic = 0x7f0a059a;
        public static final int package_desc = 0x7f0a05a1;
        public static final int package_discount_price = 0x7f0a05a2;
        public static final int package_info_layout = 0x7f0a05a3;
        public static final int package_label = 0x7f0a05a4;
        public static final int package_layout = 0x7f0a05a5;
        public static final int package_recycler_view = 0x7f0a05a6;
        public static final int package_time = 0x7f0a05a7;
        public static final int page_back = 0x7f0a05a9;
        public static final int page_finish = 0x7f0a05aa;
        public static final int painting_browse = 0x7f0a05ac;
        public static final int painting_collect = 0x7f0a05ad;
        public static final int painting_name = 0x7f0a05ae;
        public static final int painting_pic = 0x7f0a05af;
        public static final int painting_same = 0x7f0a05b0;
        public static final int painting_save = 0x7f0a05b1;
        public static final int paste_article = 0x7f0a05b9;
        public static final int payment_agreement = 0x7f0a05bd;
        public static final int payment_agreement_checkbox = 0x7f0a05be;
        public static final int payment_agreement_desc = 0x7f0a05bf;
        public static final int pic_one_key_video = 0x7f0a05c8;
        public static final int pic_recycler_view = 0x7f0a05c9;
        public static final int popup_close = 0x7f0a05e7;
        public static final int popup_left = 0x7f0a05e8;
        public static final int popup_right = 0x7f0a05e9;
        public static final int popup_title = 0x7f0a05ea;
        public static final int progress_num = 0x7f0a05fb;
        public static final int receiving_group = 0x7f0a0613;
        public static final int receiving_text = 0x7f0a0614;
        public static final int recycler_view = 0x7f0a061e;
        public static final int replay_message_layout = 0x7f0a0626;
        public static final int reply_group = 0x7f0a0627;
        public static final int reply_message_content = 0x7f0a0628;
        public static final int reply_message_pic = 0x7f0a0629;
        public static final int result_group = 0x7f0a062b;
        public static final int role_avatar_pic = 0x7f0a063c;
        public static final int role_desc = 0x7f0a063d;
        public static final int role_name = 0x7f0a063e;
        public static final int save_gallery = 0x7f0a064d;
        public static final int save_limit_time_title = 0x7f0a064e;
        public static final int save_video = 0x7f0a0651;
        public static final int scroll_view = 0x7f0a065b;
        public static final int selected_view = 0x7f0a067b;
        public static final int send_message = 0x7f0a067d;
        public static final int single_wx_pay = 0x7f0a068f;
        public static final int sliding_tab_layout = 0x7f0a06a0;
        public static final int smart_refresh_layout = 0x7f0a06a3;
        public static final int start_check_version = 0x7f0a06cd;
        public static final int start_contact_service = 0x7f0a06ce;
        public static final int start_copy = 0x7f0a06cf;
        public static final int start_creation = 0x7f0a06d0;
        public static final int start_generate = 0x7f0a06d3;
        public static final int start_login = 0x7f0a06d5;
        public static final int start_logoff = 0x7f0a06d6;
        public static final int start_logout = 0x7f0a06d7;
        public static final int start_member_center = 0x7f0a06d8;
        public static final int start_my_creation = 0x7f0a06d9;
        public static final int start_new_session = 0x7f0a06da;
        public static final int start_next_step = 0x7f0a06db;
        public static final int start_one_key_video = 0x7f0a06dd;
        public static final int start_one_key_video_manage = 0x7f0a06de;
        public static final int start_pay = 0x7f0a06df;
        public static final int start_privacy_policy = 0x7f0a06e1;
        public static final int start_search = 0x7f0a06e2;
        public static final int start_terms_of_use = 0x7f0a06e3;
        public static final int step_choice_param = 0x7f0a06f2;
        public static final int step_choice_param_node = 0x7f0a06f3;
        public static final int step_content_storyboard = 0x7f0a06f4;
        public static final int step_content_storyboard_node = 0x7f0a06f5;
        public static final int step_enter_article = 0x7f0a06f6;
        public static final int step_enter_article_node = 0x7f0a06f7;
        public static final int stop_answering = 0x7f0a06fb;
        public static final int storyboard_content = 0x7f0a06fc;
        public static final int storyboard_content_del = 0x7f0a06fd;
        public static final int storyboard_content_ems = 0x7f0a06fe;
        public static final int storyboard_content_layout = 0x7f0a06ff;
        public static final int storyboard_pic = 0x7f0a0700;
        public static final int storyboard_pic_del = 0x7f0a0701;
        public static final int storyboard_title = 0x7f0a0702;
        public static final int super_resolution = 0x7f0a0716;
        public static final int switch_ai_role_layout = 0x7f0a076d;
        public static final int tab_recycler_view = 0x7f0a0775;
        public static final int template_content_input = 0x7f0a0788;
        public static final int template_desc = 0x7f0a0789;
        public static final int template_name = 0x7f0a078a;
        public static final int template_pic = 0x7f0a078b;
        public static final int title_bar = 0x7f0a07aa;
        public static final int title_layout = 0x7f0a07ad;
        public static final int title_name = 0x7f0a07ae;
        public static final int user_agree = 0x7f0a086f;
        public static final int user_avatar = 0x7f0a0872;
        public static final int user_name = 0x7f0a087d;
        public static final int user_no = 0x7f0a087e;
        public static final int user_report = 0x7f0a0880;
        public static final int video_content = 0x7f0a088e;
        public static final int video_frame_group = 0x7f0a0891;
        public static final int video_frame_title = 0x7f0a0892;
        public static final int video_graphics_title = 0x7f0a0893;
        public static final int video_pic = 0x7f0a0895;
        public static final int video_player = 0x7f0a0896;
        public static final int view_pager2 = 0x7f0a08a3;
        public static final int wx_pay = 0x7f0a08d0;
        public static final int wx_pay_layout = 0x7f0a08d2;
        public static final int wx_pay_view = 0x7f0a08d3;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_ai_chat_splash = 0x7f0d002d;
        public static final int activity_ai_chat_vip_center = 0x7f0d002e;
        public static final int activity_ai_creation_template = 0x7f0d002f;
        public static final int activity_ai_painting = 0x7f0d0030;
        public static final int activity_ai_painting_preview = 0x7f0d0031;
        public static final int activity_main = 0x7f0d003a;
        public static final int activity_my_one_key_video_play = 0x7f0d003b;
        public static final int activity_one_key_video = 0x7f0d003c;
        public static final int activity_one_key_video_custom = 0x7f0d003d;
        public static final int activity_one_key_video_make_result_popup = 0x7f0d003e;
        public static final int activity_one_key_video_manage = 0x7f0d003f;
        public static final int activity_one_key_video_pro = 0x7f0d0040;
        public static final int fragment_ai_chat_mine = 0x7f0d00e1;
        public static final int fragment_ai_creation = 0x7f0d00e2;
        public static final int fragment_ai_creation_list = 0x7f0d00e3;
        public static final int fragment_ai_dialogue = 0x7f0d00e4;
        public static final int fragment_ai_painting_model = 0x7f0d00e5;
        public static final int fragment_ai_video = 0x7f0d00e6;
        public static final int fragment_ai_video_list = 0x7f0d00e7;
        public static final int fragment_choice_param = 0x7f0d00e8;
        public static final int fragment_content_storyboard = 0x7f0d00e9;
        public static final int fragment_enter_article = 0x7f0d00ea;
        public static final int item_ai_chat_vip_package = 0x7f0d00f3;
        public static final int item_ai_creation = 0x7f0d00f4;
        public static final int item_ai_painting_example_content = 0x7f0d00f5;
        public static final int item_ai_painting_example_head = 0x7f0d00f6;
        public static final int item_ai_painting_frame = 0x7f0d00f7;
        public static final int item_ai_painting_model = 0x7f0d00f8;
        public static final int item_ai_painting_pic_message = 0x7f0d00f9;
        public static final int item_ai_painting_text_message = 0x7f0d00fa;
        public static final int item_ai_video = 0x7f0d00fb;
        public static final int item_content_storyboard = 0x7f0d00fd;
        public static final int item_content_storyboard_foot = 0x7f0d00fe;
        public static final int item_dialogue_message = 0x7f0d00ff;
        public static final int item_example_dialogue_content = 0x7f0d0100;
        public static final int item_example_dialogue_head = 0x7f0d0101;
        public static final int item_example_dialogue_message = 0x7f0d0102;
        public static final int item_main_bottom_navigation = 0x7f0d010f;
        public static final int item_one_key_video_bgm = 0x7f0d0112;
        public static final int item_one_key_video_dubbing = 0x7f0d0113;
        public static final int item_one_key_video_frame = 0x7f0d0114;
        public static final int item_one_key_video_graphics = 0x7f0d0115;
        public static final int item_one_key_video_graphics_empty = 0x7f0d0116;
        public static final int item_one_key_video_manage = 0x7f0d0117;
        public static final int item_one_key_video_manage_empty = 0x7f0d0118;
        public static final int item_one_key_video_manage_generating = 0x7f0d0119;
        public static final int item_one_key_video_painting_model = 0x7f0d011a;
        public static final int item_switch_dialogue_role = 0x7f0d011e;
        public static final int popup_ai_chat_message = 0x7f0d0210;
        public static final int popup_ai_chat_warning = 0x7f0d0211;
        public static final int popup_ai_painting_frame = 0x7f0d0212;
        public static final int popup_content_storyboard_edit = 0x7f0d0214;
        public static final int popup_export_waiting = 0x7f0d0215;
        public static final int popup_my_one_key_video_play_content = 0x7f0d0216;
        public static final int popup_one_key_video_make_failed = 0x7f0d0217;
        public static final int popup_one_key_video_make_success = 0x7f0d0218;
        public static final int popup_painting_one_key_video_param = 0x7f0d0219;
        public static final int popup_switch_dialogue_role = 0x7f0d021a;
        public static final int popup_template_one_key_video_param = 0x7f0d021b;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_add_storyboard_pic = 0x7f100007;
        public static final int ic_ai_creation_top_bg = 0x7f100009;
        public static final int ic_ai_dialogue_member = 0x7f10000a;
        public static final int ic_ai_dialogue_one_key_video = 0x7f10000b;
        public static final int ic_ai_painting_title = 0x7f10000d;
        public static final int ic_ai_video_title = 0x7f10000e;
        public static final int ic_audition_pause = 0x7f100012;
        public static final int ic_audition_play = 0x7f100013;
        public static final int ic_bgm_title = 0x7f100015;
        public static final int ic_black_x_finish = 0x7f100019;
        public static final int ic_chat_black_x_finish = 0x7f10001b;
        public static final int ic_chat_pay_type_selected = 0x7f10001c;
        public static final int ic_chat_pay_type_unselected = 0x7f10001d;
        public static final int ic_chat_payment_agreement_desc = 0x7f10001e;
        public static final int ic_chat_vip_center_agreement_selected = 0x7f10001f;
        public static final int ic_chat_vip_center_agreement_unselected = 0x7f100020;
        public static final int ic_checkbox_selected = 0x7f100021;
        public static final int ic_checkbox_unselected = 0x7f100022;
        public static final int ic_clear_message = 0x7f100023;
        public static final int ic_copy_message_content = 0x7f100026;
        public static final int ic_default_draw_model = 0x7f100027;
        public static final int ic_default_top_bg = 0x7f100028;
        public static final int ic_del_storyboard_pic = 0x7f100029;
        public static final int ic_draw_model_default = 0x7f10002c;
        public static final int ic_draw_model_title = 0x7f10002d;
        public static final int ic_dubbing_title = 0x7f10002e;
        public static final int ic_enter_article_clear = 0x7f10002f;
        public static final int ic_enter_article_copy = 0x7f100030;
        public static final int ic_enter_article_title = 0x7f100031;
        public static final int ic_intervals_add_available = 0x7f100045;
        public static final int ic_intervals_add_unavailable = 0x7f100046;
        public static final int ic_intervals_reduce_available = 0x7f100047;
        public static final int ic_intervals_reduce_unavailable = 0x7f100048;
        public static final int ic_intervals_title = 0x7f100049;
        public static final int ic_mine_check_version = 0x7f100051;
        public static final int ic_mine_contact_customer_service = 0x7f100054;
        public static final int ic_mine_logoff = 0x7f100059;
        public static final int ic_mine_logout = 0x7f10005a;
        public static final int ic_mine_member_bg = 0x7f10005b;
        public static final int ic_mine_member_title = 0x7f10005c;
        public static final int ic_mine_my_creation = 0x7f10005d;
        public static final int ic_mine_open_member_title = 0x7f10005e;
        public static final int ic_mine_privacy_policy = 0x7f100060;
        public static final int ic_mine_terms_of_use = 0x7f100064;
        public static final int ic_mine_top_bg = 0x7f100065;
        public static final int ic_mine_user_report = 0x7f100067;
        public static final int ic_new_session = 0x7f10006c;
        public static final int ic_one_key_video = 0x7f10006f;
        public static final int ic_one_key_video_make_failed = 0x7f100070;
        public static final int ic_one_key_video_make_success = 0x7f100071;
        public static final int ic_one_key_video_manage_empty = 0x7f100072;
        public static final int ic_one_key_video_manage_generating = 0x7f100073;
        public static final int ic_painting_browse = 0x7f100074;
        public static final int ic_painting_collect = 0x7f100075;
        public static final int ic_painting_one_key_video = 0x7f100076;
        public static final int ic_painting_save = 0x7f100077;
        public static final int ic_replying_coursor = 0x7f100084;
        public static final int ic_right_more = 0x7f10008a;
        public static final int ic_search = 0x7f10008c;
        public static final int ic_send_message = 0x7f10008d;
        public static final int ic_stop_answering = 0x7f100092;
        public static final int ic_switch_ai_role = 0x7f100093;
        public static final int ic_tab_ai_painting_selected = 0x7f100096;
        public static final int ic_tab_ai_painting_unselected = 0x7f100097;
        public static final int ic_tab_ai_video_selected = 0x7f100098;
        public static final int ic_tab_ai_video_unselected = 0x7f100099;
        public static final int ic_tab_creation_selected = 0x7f10009a;
        public static final int ic_tab_creation_unselected = 0x7f10009b;
        public static final int ic_tab_dialogue_selected = 0x7f10009c;
        public static final int ic_tab_dialogue_unselected = 0x7f10009d;
        public static final int ic_tab_mine_selected = 0x7f10009e;
        public static final int ic_tab_mine_unselected = 0x7f10009f;
        public static final int ic_test1 = 0x7f1000a7;
        public static final int ic_test2 = 0x7f1000a8;
        public static final int ic_test3 = 0x7f1000a9;
        public static final int ic_test4 = 0x7f1000aa;
        public static final int ic_test5 = 0x7f1000ab;
        public static final int ic_test6 = 0x7f1000ac;
        public static final int ic_video_frame_1_1_selected = 0x7f1000ae;
        public static final int ic_video_frame_1_1_unselected = 0x7f1000af;
        public static final int ic_video_frame_3_2_selected = 0x7f1000b0;
        public static final int ic_video_frame_3_2_unselected = 0x7f1000b1;
        public static final int ic_video_frame_9_16_selected = 0x7f1000b2;
        public static final int ic_video_frame_9_16_unselected = 0x7f1000b3;
        public static final int ic_video_frame_title = 0x7f1000b4;
        public static final int ic_video_graphics_empty = 0x7f1000b5;
        public static final int ic_video_graphics_title = 0x7f1000b6;
        public static final int ic_video_save_limit_time = 0x7f1000b7;
    }

    public static final class style {

        private style() {
        }

        public static final int ActivityPopupTheme = 0x7f140001;
        public static final int AppTheme = 0x7f14000d;
        public static final int AppTheme_Splash = 0x7f14000e;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] ExportProgressBar = {
                0x7f04004b, 0x7f04004c, 0x7f040591, 0x7f040594,
                0x7f040595, 0x7f040596, 0x7f040597
        };

        public static final int ExportProgressBar_backColor = 0;
        public static final int ExportProgressBar_backWidth = 1;
        public static final int ExportProgressBar_progress = 2;
        public static final int ExportProgressBar_progressColor = 3;
        public static final int ExportProgressBar_progressEndColor = 4;
        public static final int ExportProgressBar_progressStartColor = 5;
        public static final int ExportProgressBar_progressWidth = 6;
    }
}
