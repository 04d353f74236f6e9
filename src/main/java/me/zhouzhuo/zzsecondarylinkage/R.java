package me.zhouzhuo.zzsecondarylinkage;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int footer_load_more = 2131492965;
        public static final int zz_secondary_linkage = 2131493247;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623976;
        public static final int load_more = 2131624010;
        public static final int loading = 2131624011;
        public static final int no_need_load = 2131624014;

        private string() {
        }
    }

    public static final class id {
        public static final int custom_no_data_view = 2131296450;
        public static final int footer_root_layout = 2131296532;
        public static final int left_lv = 2131296881;
        public static final int list_item_load_more_pb = 2131296977;
        public static final int list_item_load_more_tv = 2131296978;
        public static final int refresh_layout = 2131297166;
        public static final int right_lv = 2131297184;

        private id() {
        }
    }
}
