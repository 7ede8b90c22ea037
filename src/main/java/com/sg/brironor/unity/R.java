package com.sg.brironor.unity;

public final class R {
    public static final class drawable {
        public static final int chahao = 2130837504;
        public static final int close = 2130837505;
        public static final int close01 = 2130837506;
        public static final int iconqihu = 2130837508;
        public static final int qihoo360_a_bg = 2130837509;
        public static final int qihoo360_a_orange_icon = 2130837510;
        public static final int qihoo360_a_upglide = 2130837511;
        public static final int sg_ali_pay_icon = 2130837512;
        public static final int sg_close_icon = 2130837513;
        public static final int sg_dialog_bg = 2130837514;
        public static final int sg_wechat_pay_icon = 2130837515;
    }

    public static final class id {
        public static final int FrameLayout1 = 2131165194;
        public static final int center = 2131165189;
        public static final int close = 2131165186;
        public static final int down = 2131165185;
        public static final int headup2 = 2131165193;
        public static final int headup_line = 2131165192;
        public static final int jump = 2131165188;
        public static final int jump1 = 2131165184;
        public static final int jump3 = 2131165187;
        public static final int puchBigImg = 2131165191;
        public static final int puchIconImg = 2131165196;
        public static final int pushContentTV = 2131165201;
        public static final int pushTitleTV = 2131165199;
        public static final int pushTsTv = 2131165200;
        public static final int textView1 = 2131165202;
        public static final int titleLayout = 2131165198;
        public static final int welfare_itemLayout = 2131165190;
        public static final int welfare_linearLayout = 2131165197;
        public static final int welfareframelayout_root = 2131165195;
        public static final int ali_pay_icon = 2131165204;
        public static final int close_button = 2131165203;
        public static final int wechat_pay_icon = 2131165205;
    }

    public static final class layout {
        public static final int closeview_oppo = 2130903040;
        public static final int closeview_other = 2130903041;
        public static final int closeview_vivo = 2130903042;
        public static final int closeview_xiaomi = 2130903043;
        public static final int push_sdk_big_img_headup_view = 2130903045;
        public static final int push_sdk_big_img_view = 2130903046;
        public static final int push_sdk_icon_text_headup_view = 2130903047;
        public static final int push_sdk_icon_text_view = 2130903048;
        public static final int sg_dialog = 2130903049;
    }

    public static final class xml {
        public static final int file_paths = 2130968576;
        public static final int qihoo_game_sdk_authenticator = 2130968577;
        public static final int qihoo_game_sdk_sync_adapter = 2130968578;
    }
}
