package com.cydetec.common.android;

public final class R {
    public static final class color {
        public static final int color_bwv_progressbar=0x7f070046;
        public static final int color_bwv_title_bg=0x7f070047;
    }
    public static final class dimen {
        public static final int bwv_rightbutton_size=0x7f050006;
        public static final int bwv_titlebar_height=0x7f050007;
    }
    public static final class drawable {
        public static final int bg_bwv_progressbar=0x7f02001a;
        public static final int bg_bwv_title=0x7f02001b;
        public static final int icon_bwv_back_normal=0x7f0200cb;
        public static final int icon_bwv_back_round=0x7f0200cc;
        public static final int icon_bwv_close_normal=0x7f0200cd;
        public static final int icon_bwv_close_round=0x7f0200ce;
        public static final int vdivider_bwv_titlebar_rightbutton=0x7f020164;
    }
    public static final class id {
        public static final int btn_back=0x7f080072;
        public static final int btn_close=0x7f080271;
        public static final int divider_titlebar_bottom=0x7f08043b;
        public static final int progressBar=0x7f080015;
        public static final int right_container=0x7f08043a;
        public static final int state_layout=0x7f08001f;
        public static final int title_bar=0x7f080024;
        public static final int tv_back=0x7f080025;
        public static final int tv_title=0x7f080073;
        public static final int webView=0x7f08002b;
    }
    public static final class layout {
        public static final int lib_bwv_webview=0x7f0300e0;
        public static final int lib_bwv_with_floating_titlebar_webview=0x7f0300e1;
        public static final int lib_bwv_with_titlebar_webview=0x7f0300e2;
    }
    public static final class string {
        public static final int app_name=0x7f0a0011;
        public static final int bwv_action_back=0x7f0a001d;
        public static final int bwv_action_close=0x7f0a001e;
        public static final int localbutton=0x7f0a00ea;
    }
}
