package com.cydetec.plugin.lib;

public final class R {
    public final static class anim {
        public static final int activity_close_enter = 0x7f040000;
        public static final int activity_close_exit = 0x7f040001;
        public static final int activity_open_enter = 0x7f040002;
        public static final int activity_open_exit = 0x7f040003;
    }
    public final static class style {
        public static final int Scrollbar = 0x7f0b000f;
    }
    public final static class string {
        public static final int app_name = 0x7f0a0011;
    }
    public final static class drawable {
        public static final int scrollbar = 0x7f02014c;
    }
}
