package calculator.stas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Color1=0x7f050000;
        public static final int color2=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int button1=0x7f080005;
        public static final int button10=0x7f080010;
        public static final int button11=0x7f080011;
        public static final int button12=0x7f080012;
        public static final int button13=0x7f080016;
        public static final int button14=0x7f080017;
        public static final int button15=0x7f080014;
        public static final int button16=0x7f080015;
        public static final int button17=0x7f080018;
        public static final int button2=0x7f080008;
        public static final int button3=0x7f080007;
        public static final int button4=0x7f080006;
        public static final int button5=0x7f08000a;
        public static final int button6=0x7f08000b;
        public static final int button7=0x7f08000c;
        public static final int button8=0x7f08000d;
        public static final int button9=0x7f08000f;
        public static final int editText1=0x7f080003;
        public static final int menu_settings=0x7f080019;
        public static final int tableLayout1=0x7f080001;
        public static final int tableRow1=0x7f080002;
        public static final int tableRow2=0x7f080004;
        public static final int tableRow3=0x7f080009;
        public static final int tableRow4=0x7f08000e;
        public static final int tableRow5=0x7f080013;
        public static final int textView1=0x7f080000;
    }
    public static final class layout {
        public static final int about1=0x7f030000;
        public static final int activity_main=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
