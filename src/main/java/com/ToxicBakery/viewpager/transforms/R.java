package com.ToxicBakery.viewpager.transforms;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }
        public static int alpha = 2130903079;
        public static int coordinatorLayoutStyle = 2130903146;
        public static int font = 2130903172;
        public static int fontProviderAuthority = 2130903175;
        public static int fontProviderCerts = 2130903176;
        public static int fontProviderFetchStrategy = 2130903178;
        public static int fontProviderFetchTimeout = 2130903179;
        public static int fontProviderPackage = 2130903180;
        public static int fontProviderQuery = 2130903181;
        public static int fontStyle = 2130903183;
        public static int fontVariationSettings = 2130903184;
        public static int fontWeight = 2130903185;
        public static int keylines = 2130903203;
        public static int layout_anchor = 2130903212;
        public static int layout_anchorGravity = 2130903213;
        public static int layout_behavior = 2130903214;
        public static int layout_dodgeInsetEdges = 2130903215;
        public static int layout_insetEdge = 2130903216;
        public static int layout_keyline = 2130903217;
        public static int statusBarBackground = 2130903287;
        public static int ttcIndex = 2130903338;
    }
    public static final class color {
        private color() {
        }
        public static int notification_action_color_filter = 2131034221;
        public static int notification_icon_bg_color = 2131034222;
        public static int primary_text_default_material_dark = 2131034227;
        public static int ripple_material_light = 2131034232;
        public static int secondary_text_default_material_dark = 2131034233;
        public static int secondary_text_default_material_light = 2131034234;
    }
    public static final class dimen {
        private dimen() {
        }
        public static int compat_button_inset_horizontal_material = 2131099734;
        public static int compat_button_inset_vertical_material = 2131099735;
        public static int compat_button_padding_horizontal_material = 2131099736;
        public static int compat_button_padding_vertical_material = 2131099737;
        public static int compat_control_corner_material = 2131099738;
        public static int compat_notification_large_icon_max_height = 2131099739;
        public static int compat_notification_large_icon_max_width = 2131099740;
        public static int notification_action_icon_size = 2131099777;
        public static int notification_action_text_size = 2131099778;
        public static int notification_big_circle_margin = 2131099779;
        public static int notification_content_margin_start = 2131099780;
        public static int notification_large_icon_height = 2131099781;
        public static int notification_large_icon_width = 2131099782;
        public static int notification_main_column_padding_top = 2131099783;
        public static int notification_media_narrow_margin = 2131099784;
        public static int notification_right_icon_size = 2131099785;
        public static int notification_right_side_padding_top = 2131099786;
        public static int notification_small_icon_background_padding = 2131099787;
        public static int notification_small_icon_size_as_large = 2131099788;
        public static int notification_subtext_size = 2131099789;
        public static int notification_top_pad = 2131099790;
        public static int notification_top_pad_large_text = 2131099791;
    }
    public static final class drawable {
        private drawable() {
        }
        public static int notification_action_background = 2131165336;
        public static int notification_bg = 2131165337;
        public static int notification_bg_low = 2131165338;
        public static int notification_bg_low_normal = 2131165339;
        public static int notification_bg_low_pressed = 2131165340;
        public static int notification_bg_normal = 2131165341;
        public static int notification_bg_normal_pressed = 2131165342;
        public static int notification_icon_background = 2131165343;
        public static int notification_template_icon_bg = 2131165345;
        public static int notification_template_icon_low_bg = 2131165346;
        public static int notification_tile_bg = 2131165347;
        public static int notify_panel_notification_icon_bg = 2131165348;
    }
    public static final class id {
        private id() {
        }
        public static int action_container = 2131296302;
        public static int action_divider = 2131296304;
        public static int action_image = 2131296305;
        public static int action_text = 2131296311;
        public static int actions = 2131296312;
        public static int async = 2131296321;
        public static int blocking = 2131296324;
        public static int bottom = 2131296325;
        public static int chronometer = 2131296343;
        public static int end = 2131296388;
        public static int forever = 2131296395;
        public static int icon = 2131296406;
        public static int icon_group = 2131296407;
        public static int info = 2131296414;
        public static int italic = 2131296417;
        public static int left = 2131296423;
        public static int line1 = 2131296425;
        public static int line3 = 2131296426;
        public static int none = 2131296438;
        public static int normal = 2131296439;
        public static int notification_background = 2131296441;
        public static int notification_main_column = 2131296442;
        public static int notification_main_column_container = 2131296443;
        public static int right = 2131296449;
        public static int right_icon = 2131296450;
        public static int right_side = 2131296451;
        public static int start = 2131296491;
        public static int tag_transition_group = 2131296506;
        public static int tag_unhandled_key_event_manager = 2131296507;
        public static int tag_unhandled_key_listeners = 2131296508;
        public static int text = 2131296511;
        public static int text2 = 2131296512;
        public static int time = 2131296515;
        public static int title = 2131296516;
        public static int top = 2131296520;
    }
    public static final class integer {
        private integer() {
        }
        public static int cancel_button_image_alpha = 2131361794;
        public static int status_bar_notification_info_maxnum = 2131361797;
    }
    public static final class layout {
        private layout() {
        }
        public static int notification_action = 2131427387;
        public static int notification_action_tombstone = 2131427388;
        public static int notification_template_custom_big = 2131427389;
        public static int notification_template_icon_group = 2131427390;
        public static int notification_template_part_chronometer = 2131427391;
        public static int notification_template_part_time = 2131427392;
    }
    public static final class string {
        private string() {
        }
        public static int status_bar_notification_info_overflow = 2131624107;
    }
    public static final class style {
        private style() {
        }
        public static int TextAppearance_Compat_Notification = 2131689712;
        public static int TextAppearance_Compat_Notification_Info = 2131689713;
        public static int TextAppearance_Compat_Notification_Line2 = 2131689714;
        public static int TextAppearance_Compat_Notification_Time = 2131689715;
        public static int TextAppearance_Compat_Notification_Title = 2131689716;
        public static int Widget_Compat_NotificationActionContainer = 2131689820;
        public static int Widget_Compat_NotificationActionText = 2131689821;
        public static int Widget_Support_CoordinatorLayout = 2131689822;
    }
    public static final class styleable {
        private styleable() {
        }
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130903079,
            2130903204
        };
        public static int[] CoordinatorLayout = {
            2130903203, 2130903287
        };
        public static int[] CoordinatorLayout_Layout = {
            16842931, 2130903212, 2130903213, 2130903214,
            2130903215, 2130903216, 2130903217
        };
        public static int[] FontFamily = {
            2130903175, 2130903176, 2130903177, 2130903178,
            2130903179, 2130903180, 2130903181, 2130903182
        };
        public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130903172, 2130903183, 2130903184,
            2130903185, 2130903338
        };
        public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        public static int[] GradientColorItem = {
            16843173, 16844052
        };
    }
}
