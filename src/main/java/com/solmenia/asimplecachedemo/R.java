package com.solmenia.asimplecachedemo;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int img_test=0x7f020001;
    }
    public static final class id {
        public static final int btn_about=0x7f070008;
        public static final int btn_save_bitmap=0x7f070004;
        public static final int btn_save_drawable=0x7f070006;
        public static final int btn_save_file=0x7f070005;
        public static final int btn_save_jsonarray=0x7f070003;
        public static final int btn_save_jsonobject=0x7f070002;
        public static final int btn_save_object=0x7f070007;
        public static final int btn_save_string=0x7f070001;
        public static final int et_string_input=0x7f070012;
        public static final int iv_bitmap_res=0x7f070009;
        public static final int iv_drawable_res=0x7f07000a;
        public static final int menu_settings=0x7f070014;
        public static final int text=0x7f07000b;
        public static final int textView1=0x7f070000;
        public static final int tv_jsonarray_original=0x7f07000c;
        public static final int tv_jsonarray_res=0x7f07000d;
        public static final int tv_jsonobject_original=0x7f07000e;
        public static final int tv_jsonobject_res=0x7f07000f;
        public static final int tv_object_original=0x7f070010;
        public static final int tv_object_res=0x7f070011;
        public static final int tv_string_res=0x7f070013;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_save_bitmap=0x7f030002;
        public static final int activity_save_drawable=0x7f030003;
        public static final int activity_save_file=0x7f030004;
        public static final int activity_save_jsonarray=0x7f030005;
        public static final int activity_save_jsonobject=0x7f030006;
        public static final int activity_save_object=0x7f030007;
        public static final int activity_save_string=0x7f030008;
    }
    public static final class menu {
        public static final int activity_save_jsonarray=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_save_drawable=0x7f040003;
        public static final int title_activity_save_json_array=0x7f040004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
