package com.solnevik.switchenvirment;

/** @noinspection all*/
public final class R {
    public static final class id {
        private id() {}

        public static final int beta_btn = 0x7f090081;
        public static final int btnRoute = 0x7f090091;
        public static final int dev_btn = 0x7f0900e2;
        public static final int etInput = 0x7f090106;
        public static final int etRoute = 0x7f090111;
        public static final int oK_btn = 0x7f090225;
        public static final int release_btn = 0x7f090262;
    }

    public static final class layout {
        private layout() {}

        public static final int env_switch_dialog = 0x7f0c0061;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f10001d;
    }
}
