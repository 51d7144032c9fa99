package com.selmerel;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f080039;
        public static final int iap_failure = 0x7f080122;
        public static final int iap_need_amazonsdk = 0x7f080123;
        public static final int iap_need_googleplay = 0x7f080124;
        public static final int iap_progressing_transaction = 0x7f08012b;
    }
}
