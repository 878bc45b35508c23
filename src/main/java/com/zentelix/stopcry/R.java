package com.zentelix.stopcry;

public final class R {
    public static final class array {
        public static final int share_icon=0x7f050000;
        public static final int share_laber=0x7f050001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int color_press=0x7f060002;
        public static final int color_purple=0x7f060001;
        public static final int color_white=0x7f060000;
        public static final int img_bag_bg=0x7f060008;
        public static final int img_dryer_bg=0x7f060003;
        public static final int img_radio_bg=0x7f060004;
        public static final int img_shower_bg=0x7f060006;
        public static final int img_vacuum_bg=0x7f060007;
        public static final int img_xu_bg=0x7f060005;
        public static final int selector_yes_help=0x7f060009;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int radius=0x7f070002;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int btn_howto=0x7f020001;
        public static final int btn_liangma=0x7f020002;
        public static final int btn_nav_share=0x7f020003;
        public static final int btn_start=0x7f020004;
        public static final int btn_yes_normal=0x7f020005;
        public static final int btn_yes_press=0x7f020006;
        public static final int button_bag=0x7f020007;
        public static final int button_bag_h=0x7f020008;
        public static final int button_dry_h=0x7f020009;
        public static final int button_dryer=0x7f02000a;
        public static final int button_dryer_h=0x7f02000b;
        public static final int button_liangma=0x7f02000c;
        public static final int button_liangma_h=0x7f02000d;
        public static final int button_play=0x7f02000e;
        public static final int button_radio=0x7f02000f;
        public static final int button_radio_h=0x7f020010;
        public static final int button_shower=0x7f020011;
        public static final int button_shower_h=0x7f020012;
        public static final int button_stop=0x7f020013;
        public static final int button_vacuum=0x7f020014;
        public static final int button_vacuum_h=0x7f020015;
        public static final int button_xu=0x7f020016;
        public static final int button_xu_h=0x7f020017;
        public static final int dialog_corner=0x7f020018;
        public static final int ic_action_back=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int image_bg_bag=0x7f02001b;
        public static final int image_bg_dryer=0x7f02001c;
        public static final int image_bg_radio=0x7f02001d;
        public static final int image_bg_shower=0x7f02001e;
        public static final int image_bg_vacuum=0x7f02001f;
        public static final int image_bg_xu=0x7f020020;
        public static final int image_liangma=0x7f020021;
        public static final int image_splash=0x7f020022;
        public static final int img_help01=0x7f020023;
        public static final int img_help02=0x7f020024;
        public static final int img_help03=0x7f020025;
        public static final int img_help04=0x7f020026;
        public static final int selector_tab_bag=0x7f020027;
        public static final int selector_tab_dryer=0x7f020028;
        public static final int selector_tab_liangma=0x7f020029;
        public static final int selector_tab_radio=0x7f02002a;
        public static final int selector_tab_shower=0x7f02002b;
        public static final int selector_tab_vacuum=0x7f02002c;
        public static final int selector_tab_xu=0x7f02002d;
        public static final int selector_yes_help=0x7f02002e;
        public static final int send_music_thumb=0x7f02002f;
        public static final int share_qq_friends=0x7f020030;
        public static final int share_qzone=0x7f020031;
        public static final int share_sina=0x7f020032;
        public static final int share_wechat=0x7f020033;
        public static final int share_wechat_group=0x7f020034;
    }
    public static final class id {
        public static final int btn_begin=0x7f0a001c;
        public static final int btn_cancel_dialog=0x7f0a0015;
        public static final int btn_down_lm=0x7f0a001a;
        public static final int btn_help=0x7f0a0008;
        public static final int btn_play=0x7f0a0009;
        public static final int btn_share=0x7f0a0006;
        public static final int container=0x7f0a0000;
        public static final int gv_share=0x7f0a0010;
        public static final int imageView1=0x7f0a0014;
        public static final int img_background=0x7f0a001b;
        public static final int img_container=0x7f0a0004;
        public static final int img_sweep_pager=0x7f0a0019;
        public static final int indicatorView1=0x7f0a0002;
        public static final int iv_share_item=0x7f0a0016;
        public static final int pager=0x7f0a0001;
        public static final int radio0=0x7f0a000a;
        public static final int radio1=0x7f0a000b;
        public static final int radio2=0x7f0a000c;
        public static final int radio3=0x7f0a000d;
        public static final int radio4=0x7f0a000e;
        public static final int radio5=0x7f0a000f;
        public static final int radioGroup1=0x7f0a0005;
        public static final int relativeLayout1=0x7f0a0011;
        public static final int rl_main=0x7f0a0003;
        public static final int rl_pager_main=0x7f0a0018;
        public static final int tv_dialog=0x7f0a0013;
        public static final int tv_share_item=0x7f0a0017;
        public static final int tv_sweep_title=0x7f0a0007;
        public static final int tv_title=0x7f0a0012;
    }
    public static final class layout {
        public static final int activity_down=0x7f030000;
        public static final int activity_help=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_splash=0x7f030003;
        public static final int dialog_share=0x7f030004;
        public static final int dialog_sweep_help=0x7f030005;
        public static final int grid_item_share=0x7f030006;
        public static final int page_sweep_item=0x7f030007;
        public static final int page_sweep_liangma=0x7f030008;
        public static final int pager_item=0x7f030009;
    }
    public static final class raw {
        public static final int dryer=0x7f040000;
        public static final int radio=0x7f040001;
        public static final int shower=0x7f040002;
        public static final int vaccum=0x7f040003;
        public static final int vinyl=0x7f040004;
        public static final int xu=0x7f040005;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int download_url=0x7f08002a;
        public static final int hello_world=0x7f08002f;
        public static final int share=0x7f080029;
        public static final int share_content=0x7f08002d;
        public static final int share_sina_weibo=0x7f080026;
        public static final int share_tencent_friend=0x7f080027;
        public static final int share_tencent_qzone=0x7f080028;
        public static final int share_title=0x7f08002c;
        public static final int share_url=0x7f08002b;
        public static final int share_wechat_friend=0x7f080024;
        public static final int share_wechat_group=0x7f080025;
        public static final int title_activity_down=0x7f080030;
        public static final int title_activity_splash=0x7f08002e;
        public static final int weibosdk_demo_cancel_download_weibo=0x7f080022;
        public static final int weibosdk_demo_code_text_hint=0x7f08000c;
        public static final int weibosdk_demo_has_installed_weibo=0x7f080020;
        public static final int weibosdk_demo_has_not_installed_weibo=0x7f080021;
        public static final int weibosdk_demo_is_installed_weibo=0x7f08001c;
        public static final int weibosdk_demo_is_support_sdk=0x7f080017;
        public static final int weibosdk_demo_not_support_api_hint=0x7f08001f;
        public static final int weibosdk_demo_obtain_client_abstract_info_hint=0x7f08001b;
        public static final int weibosdk_demo_obtain_token_hint=0x7f080007;
        public static final int weibosdk_demo_obtain_token_via_code=0x7f080004;
        public static final int weibosdk_demo_obtain_token_via_code_hint=0x7f080009;
        public static final int weibosdk_demo_obtain_token_via_signature=0x7f080003;
        public static final int weibosdk_demo_obtain_token_via_sso=0x7f080002;
        public static final int weibosdk_demo_obtain_token_via_sso_hint=0x7f080008;
        public static final int weibosdk_demo_register_app_to_weibo=0x7f080018;
        public static final int weibosdk_demo_register_app_to_weibo_hint=0x7f08001a;
        public static final int weibosdk_demo_share_to_weibo=0x7f080019;
        public static final int weibosdk_demo_step_to_obtain_code=0x7f08000a;
        public static final int weibosdk_demo_step_to_obtain_token=0x7f08000b;
        public static final int weibosdk_demo_support_api_level=0x7f08001d;
        public static final int weibosdk_demo_support_api_level_hint=0x7f08001e;
        public static final int weibosdk_demo_toast_auth_canceled=0x7f080012;
        public static final int weibosdk_demo_toast_auth_failed=0x7f080011;
        public static final int weibosdk_demo_toast_auth_success=0x7f080010;
        public static final int weibosdk_demo_toast_obtain_code_failed=0x7f080014;
        public static final int weibosdk_demo_toast_obtain_code_success=0x7f080013;
        public static final int weibosdk_demo_toast_obtain_token_failed=0x7f080016;
        public static final int weibosdk_demo_toast_obtain_token_success=0x7f080015;
        public static final int weibosdk_demo_toast_register_app_to_weibo=0x7f080023;
        public static final int weibosdk_demo_token_has_existed=0x7f080006;
        public static final int weibosdk_demo_token_info=0x7f080005;
        public static final int weibosdk_demo_token_text_hint=0x7f08000d;
        public static final int weibosdk_demo_token_to_string_format=0x7f08000e;
        public static final int weibosdk_demo_token_to_string_format_1=0x7f08000f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int SweepDialog=0x7f090002;
    }
}
