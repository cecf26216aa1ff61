package com.umeng.socialize.core;

public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int umeng_socialize_back_icon = 2131165484;
        public static int umeng_socialize_btn_bg = 2131165485;
        public static int umeng_socialize_copy = 2131165486;
        public static int umeng_socialize_copyurl = 2131165487;
        public static int umeng_socialize_delete = 2131165488;
        public static int umeng_socialize_edit_bg = 2131165489;
        public static int umeng_socialize_menu_default = 2131165490;
        public static int umeng_socialize_more = 2131165491;
        public static int umeng_socialize_share_music = 2131165492;
        public static int umeng_socialize_share_video = 2131165493;
        public static int umeng_socialize_share_web = 2131165494;
    }

    public static final class id {
        private id() {}

        public static int progress_bar_parent = 2131231307;
        public static int root = 2131231324;
        public static int socialize_image_view = 2131231366;
        public static int socialize_text_view = 2131231367;
        public static int umeng_back = 2131231509;
        public static int umeng_del = 2131231510;
        public static int umeng_image_edge = 2131231511;
        public static int umeng_share_btn = 2131231512;
        public static int umeng_share_icon = 2131231513;
        public static int umeng_socialize_follow = 2131231514;
        public static int umeng_socialize_follow_check = 2131231515;
        public static int umeng_socialize_share_bottom_area = 2131231516;
        public static int umeng_socialize_share_edittext = 2131231517;
        public static int umeng_socialize_share_titlebar = 2131231518;
        public static int umeng_socialize_share_word_num = 2131231519;
        public static int umeng_socialize_titlebar = 2131231520;
        public static int umeng_title = 2131231521;
        public static int umeng_web_title = 2131231522;
        public static int webView = 2131231545;
    }

    public static final class layout {
        private layout() {}

        public static int socialize_share_menu_item = 2131427478;
        public static int umeng_socialize_oauth_dialog = 2131427482;
        public static int umeng_socialize_share = 2131427483;
    }

    public static final class string {
        private string() {}

        public static int umeng_socialize_sharetodouban = 2131755541;
        public static int umeng_socialize_sharetolinkin = 2131755542;
        public static int umeng_socialize_sharetorenren = 2131755543;
        public static int umeng_socialize_sharetosina = 2131755544;
        public static int umeng_socialize_sharetotencent = 2131755545;
        public static int umeng_socialize_sharetotwitter = 2131755546;
    }

    public static final class style {
        private style() {}

        public static int Theme_UMDefault = 2131821316;
        public static int umeng_socialize_popup_dialog = 2131821875;
    }
}
