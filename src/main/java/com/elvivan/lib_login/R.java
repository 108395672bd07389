package com.elvivan.lib_login;

/** @noinspection all*/
public final class R {
    public static final class drawable {
        private drawable() {}

        public static final int login_ic_checkbox_selected = 2131231877;

        public static final int login_ic_checkbox_unselected = 2131231878;

        public static final int lx_login_bg = 2131231879;

        public static final int lx_login_checkbox_checked = 2131231880;

        public static final int lx_login_checkbox_uncheck = 2131231881;

        public static final int one_key_login = 2131231953;
    }

    public static final class id {
        private id() {}

        public static final int QQ_login = 2131361814;

        public static final int app_icon = 2131361922;

        public static final int back = 2131361942;

        public static final int bottom_group = 2131361967;

        public static final int bottom_line1 = 2131361969;

        public static final int bottom_line2 = 2131361970;

        public static final int bottom_title = 2131361974;

        public static final int check_view = 2131362018;

        public static final int code_edit = 2131362034;

        public static final int code_input_view = 2131362035;

        public static final int des = 2131362106;

        public static final int get_code = 2131362281;

        public static final int image_bg = 2131362318;

        public static final int loadProgress = 2131363028;

        public static final int login_bg = 2131363043;

        public static final int login_button = 2131363044;

        public static final int login_title = 2131363045;

        public static final int login_view = 2131363046;

        public static final int lottie_loading = 2131363048;

        public static final int mobile_input = 2131363121;

        public static final int mobile_layout = 2131363122;

        public static final int mobile_login = 2131363123;

        public static final int mobile_login_layout = 2131363124;

        public static final int next_step = 2131363186;

        public static final int normalLogin = 2131363199;

        public static final int normal_login = 2131363200;

        public static final int normal_login_layout = 2131363201;

        public static final int okey_login = 2131363211;

        public static final int onekey_login = 2131363224;

        public static final int other_login = 2131363228;

        public static final int phone_edit = 2131363268;

        public static final int phone_input_view = 2131363269;

        public static final int phone_number = 2131363270;

        public static final int privacy_view = 2131363313;

        public static final int ring_login_layout = 2131363382;

        public static final int send_sms_code = 2131363455;

        public static final int shuxian = 2131363468;

        public static final int sms_code_input = 2131363493;

        public static final int sub_title = 2131363590;

        public static final int telecomText = 2131363719;

        public static final int title = 2131363751;

        public static final int title_image = 2131363756;

        public static final int tv_title = 2131363929;

        public static final int user_agreement = 2131363952;

        public static final int user_agreement_content = 2131363953;

        public static final int wechat_login = 2131364033;

        public static final int xpopup_close = 2131364056;

        public static final int youke_login = 2131364066;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_login = 2131558457;

        public static final int cs_activity_login = 2131558579;

        public static final int cs_loading = 2131558583;

        public static final int cs_normal_phone_login_layout = 2131558584;

        public static final int cs_onekey_login_activity = 2131558585;

        public static final int cs_ring_phone_login_layout = 2131558586;

        public static final int cs_singlephone_login = 2131558587;

        public static final int cs_singlephone_smscode_layout = 2131558588;

        public static final int cs_xpopup_normal_phone_login_layout = 2131558591;

        public static final int cs_xpopup_onekey_login_layout = 2131558592;

        public static final int lx_login_activity = 2131558856;

        public static final int lx_normal_login_layout = 2131558857;

        public static final int lx_ring_login_activity = 2131558858;

        public static final int xpopup_mobile_login = 2131559027;

        public static final int yqb_login_activity = 2131559035;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_login_back_black = 2131755084;

        public static final int ic_one_key_login_close = 2131755118;

        public static final int ic_yqb_login_check_selected = 2131755201;

        public static final int ic_yqb_login_check_unselect = 2131755202;

        public static final int login_ic_back = 2131755208;

        public static final int login_ic_bg = 2131755209;

        public static final int login_ic_bind_bg = 2131755210;

        public static final int login_ic_checkbox_selected = 2131755211;

        public static final int login_ic_checkbox_unselected = 2131755212;

        public static final int login_ic_line = 2131755213;

        public static final int login_ic_normal_bg = 2131755214;

        public static final int login_ic_qq = 2131755215;

        public static final int login_ic_wechat = 2131755216;

        public static final int login_ic_youke = 2131755217;

        public static final int lx_login_bg = 2131755218;

        public static final int lx_login_checkbox_checked = 2131755219;

        public static final int lx_login_checkbox_uncheck = 2131755220;

        public static final int lx_login_qq = 2131755221;

        public static final int lx_login_title_iamge = 2131755222;

        public static final int lx_login_tourist = 2131755223;

        public static final int lx_login_wechat = 2131755224;

        public static final int yqb_login_bghxsh = 2131755278;

        public static final int yqb_login_bgyqb = 2131755279;

        public static final int yqb_login_bgzzg = 2131755280;
    }

    public static final class raw {
        private raw() {}

        public static final int login_loading = 2131886083;
    }
}
