package siftscience.android;

public final class R {
    private R() {}

    public static final class attr {
        public static final int buttonSize = 2130968690;
        public static final int circleCrop = 2130968740;
        public static final int colorScheme = 2130968772;
        public static final int imageAspectRatio = 2130968952;
        public static final int imageAspectRatioAdjust = 2130968953;
        public static final int scopeUris = 2130969175;

        private attr() {}
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099732;
        public static final int common_google_signin_btn_text_dark_default = 2131099733;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099734;
        public static final int common_google_signin_btn_text_dark_focused = 2131099735;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099736;
        public static final int common_google_signin_btn_text_light = 2131099737;
        public static final int common_google_signin_btn_text_light_default = 2131099738;
        public static final int common_google_signin_btn_text_light_disabled = 2131099739;
        public static final int common_google_signin_btn_text_light_focused = 2131099740;
        public static final int common_google_signin_btn_text_light_pressed = 2131099741;

        private color() {}
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230861;
        public static final int common_google_signin_btn_icon_dark = 2131230862;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230863;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230864;
        public static final int common_google_signin_btn_icon_light = 2131230867;
        public static final int common_google_signin_btn_icon_light_focused = 2131230868;
        public static final int common_google_signin_btn_icon_light_normal = 2131230869;
        public static final int common_google_signin_btn_text_dark = 2131230871;
        public static final int common_google_signin_btn_text_dark_focused = 2131230872;
        public static final int common_google_signin_btn_text_dark_normal = 2131230873;
        public static final int common_google_signin_btn_text_light = 2131230876;
        public static final int common_google_signin_btn_text_light_focused = 2131230877;
        public static final int common_google_signin_btn_text_light_normal = 2131230878;

        private drawable() {}
    }

    public static final class id {
        public static final int adjust_height = 2131361915;
        public static final int adjust_width = 2131361916;
        public static final int auto = 2131361936;
        public static final int dark = 2131362039;
        public static final int icon_only = 2131362178;
        public static final int light = 2131362245;
        public static final int none = 2131362402;
        public static final int standard = 2131362637;
        public static final int wide = 2131362856;

        private id() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427338;

        private integer() {}
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131820682;
        public static final int common_google_play_services_enable_text = 2131820683;
        public static final int common_google_play_services_enable_title = 2131820684;
        public static final int common_google_play_services_install_button = 2131820685;
        public static final int common_google_play_services_install_text = 2131820686;
        public static final int common_google_play_services_install_title = 2131820687;
        public static final int common_google_play_services_notification_ticker = 2131820689;
        public static final int common_google_play_services_unknown_issue = 2131820690;
        public static final int common_google_play_services_unsupported_text = 2131820691;
        public static final int common_google_play_services_update_button = 2131820692;
        public static final int common_google_play_services_update_text = 2131820693;
        public static final int common_google_play_services_update_title = 2131820694;
        public static final int common_google_play_services_updating_text = 2131820695;
        public static final int common_google_play_services_wear_update_text = 2131820696;
        public static final int common_open_on_phone = 2131820697;
        public static final int common_signin_button_text = 2131820698;
        public static final int common_signin_button_text_long = 2131820699;

        private string() {}
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[] {2130968740, 2130968952, 2130968953};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = new int[] {2130968690, 2130968772, 2130969175};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {}
    }
}
