package com.midevan.worktrack;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int arrow_l=0x7f020000;
        public static final int arrow_r=0x7f020001;
        public static final int button_bck=0x7f020002;
        public static final int empty=0x7f020003;
        public static final int empty_20=0x7f020004;
        public static final int gray=0x7f020005;
        public static final int green=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int red=0x7f020008;
        public static final int white=0x7f020009;
    }
    public static final class id {
        public static final int about_btn=0x7f050005;
        public static final int ad=0x7f050002;
        public static final int footer=0x7f050003;
        public static final int full_report=0x7f050008;
        public static final int main_body=0x7f050006;
        public static final int month_report=0x7f05000a;
        public static final int ok_button=0x7f05000c;
        public static final int report_type_group=0x7f050007;
        public static final int since_date=0x7f050000;
        public static final int statistic_btn=0x7f050004;
        public static final int to_date=0x7f050001;
        public static final int warning_message=0x7f05000b;
        public static final int weekday_report=0x7f050009;
    }
    public static final class layout {
        public static final int date_picker=0x7f030000;
        public static final int main=0x7f030001;
        public static final int radiobuttons=0x7f030002;
        public static final int warning_dialog=0x7f030003;
    }
    public static final class string {
        public static final int about_text=0x7f060000;
        public static final int app_name=0x7f060002;
        public static final int hello=0x7f060001;
        public static final int friday=0x7f060008;
        public static final int monday=0x7f060004;
        public static final int saturday=0x7f060009;
        public static final int sunday=0x7f060003;
        public static final int thursday=0x7f060007;
        public static final int tuesday=0x7f060005;
        public static final int wednesday=0x7f060006;
        public static final int april=0x7f06000d;
        public static final int august=0x7f060011;
        public static final int february=0x7f06000b;
        public static final int january=0x7f06000a;
        public static final int july=0x7f060010;
        public static final int june=0x7f06000f;
        public static final int march=0x7f06000c;
        public static final int may=0x7f06000e;
        public static final int september=0x7f060012;
        public static final int december=0x7f060015;
        public static final int november=0x7f060014;
        public static final int october=0x7f060013;
        public static final int back=0x7f060027;
        public static final int error_connection=0x7f060029;
        public static final int full_report=0x7f06002b;
        public static final int month_report=0x7f06002d;
        public static final int ok=0x7f06002a;
        public static final int select_report=0x7f060025;
        public static final int select_report_type=0x7f060028;
        public static final int non_productive=0x7f060023;
        public static final int productive=0x7f060022;
        public static final int read_about=0x7f060026;
        public static final int view_chart=0x7f06002e;
        public static final int view_statistic=0x7f060024;
        public static final int weekday_report=0x7f06002c;
        public static final int since=0x7f06002f;
        public static final int since_title=0x7f060031;
        public static final int since_warning=0x7f060030;
        public static final int to=0x7f060034;
        public static final int to_title=0x7f060032;
        public static final int to_warning=0x7f060033;
        public static final int april_s=0x7f060019;
        public static final int august_s=0x7f06001d;
        public static final int february_s=0x7f060017;
        public static final int january_s=0x7f060016;
        public static final int july_s=0x7f06001c;
        public static final int june_s=0x7f06001b;
        public static final int march_s=0x7f060018;
        public static final int may_s=0x7f06001a;
        public static final int september_s=0x7f06001e;
        public static final int december_s=0x7f060021;
        public static final int november_s=0x7f060020;
        public static final int october_s=0x7f06001f;
        public static final int click_to_change=0x7f060035;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
	   };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
