package com.torneza.ljrecyclerview;

public final class R {
    public R() {
    }

    public static final class string {
        public static final int app_name = 2131361809;

        public string() {
        }
    }

    public static final class layout {
        public static final int lib_load_more = 2130903274;

        public layout() {
        }
    }

    public static final class id {
        public static final int loading_layout = 2131231812;
        public static final int pb_loading = 2131231289;
        public static final int tv_end = 2131231813;
        public static final int tv_loading = 2131231290;

        public id() {
        }
    }
}
