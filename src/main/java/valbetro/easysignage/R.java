package valbetro.easysignage;

public final class R {

    public static final class anim {
        public static int slide_down = 2130771981;
        public static int slide_down_bottom = 2130771982;
        public static int slide_up = 2130771983;

        private anim() {
        }
    }

    public static final class attr {
        public static int fontName = 2130903174;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034144;
        public static int colorAccent = 2131034155;
        public static int colorBackground = 2131034156;
        public static int colorBackgroundTransparent = 2131034157;
        public static int colorClear = 2131034158;
        public static int colorClearDark = 2131034159;
        public static int colorClouds = 2131034160;
        public static int colorCloudsDark = 2131034161;
        public static int colorDarkTransparent = 2131034162;
        public static int colorForegroundDark = 2131034163;
        public static int colorForegroundLight = 2131034164;
        public static int colorHazy = 2131034165;
        public static int colorHazyDark = 2131034166;
        public static int colorLightGreen = 2131034167;
        public static int colorLightTransparent = 2131034168;
        public static int colorNight = 2131034169;
        public static int colorNightDark = 2131034170;
        public static int colorPrimary = 2131034171;
        public static int colorPrimaryDark = 2131034172;
        public static int colorRain = 2131034173;
        public static int colorRainDark = 2131034174;
        public static int colorSelected = 2131034175;
        public static int colorSeparator = 2131034176;
        public static int colorSnow = 2131034177;
        public static int colorSnowDark = 2131034178;
        public static int colorSun = 2131034179;
        public static int colorSunDark = 2131034180;
        public static int colorTextDark = 2131034181;
        public static int colorTextGrey = 2131034182;
        public static int colorTextLight = 2131034183;
        public static int colorwhiteTransparent = 2131034184;
        public static int ic_launcher_background = 2131034206;
        public static int lb_basic_card_bg_color = 2131034207;
        public static int lb_basic_card_title_text_color = 2131034208;
        public static int twitterBlue = 2131034245;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099723;
        public static int activity_horizontal_margin_large = 2131099724;
        public static int activity_horizontal_margin_small = 2131099725;
        public static int activity_horizontal_margin_xlarge = 2131099726;
        public static int activity_vertical_margin = 2131099727;
        public static int activity_vertical_margin_large = 2131099728;
        public static int activity_vertical_margin_large2 = 2131099729;
        public static int activity_vertical_margin_small = 2131099730;
        public static int activity_vertical_margin_xlarge = 2131099731;
        public static int activity_vertical_margin_xsmall = 2131099732;
        public static int button_width = 2131099733;
        public static int edittext_width = 2131099743;
        public static int font_size_l = 2131099747;
        public static int font_size_m1 = 2131099748;
        public static int font_size_m2 = 2131099749;
        public static int font_size_m3 = 2131099750;
        public static int font_size_m4 = 2131099751;
        public static int font_size_s = 2131099752;
        public static int font_size_xl = 2131099753;
        public static int font_size_xs = 2131099754;
        public static int font_size_xxl = 2131099755;
        public static int font_size_xxs = 2131099756;
        public static int font_size_xxxl = 2131099757;
        public static int font_size_xxxs = 2131099758;
        public static int hashTextSize = 2131099759;
        public static int msgTextSize = 2131099770;
        public static int msgTextSize1385 = 2131099771;
        public static int msgTextSize300_120 = 2131099772;
        public static int msgTextSize535 = 2131099773;
        public static int msgTextSize535_320 = 2131099774;
        public static int msgTextSize640 = 2131099775;
        public static int msgTextSizePort = 2131099776;
        public static int numberTextSize = 2131099792;
        public static int numberTextSize1385 = 2131099793;
        public static int numberTextSize300_120 = 2131099794;
        public static int numberTextSize535 = 2131099795;
        public static int numberTextSize535_320 = 2131099796;
        public static int numberTextSize640 = 2131099797;
        public static int numberTextSizePort = 2131099798;
        public static int poweredby_height = 2131099799;
        public static int poweredby_width = 2131099800;
        public static int small_button_width = 2131099801;
        public static int ticker_scroller_text_size = 2131099802;
        public static int ticker_text_size = 2131099803;
        public static int ticker_text_size_portrait = 2131099804;
        public static int titleTextSize = 2131099805;
        public static int titleTextSize1385 = 2131099806;
        public static int titleTextSize300_120 = 2131099807;
        public static int titleTextSize535 = 2131099808;
        public static int titleTextSize535_320 = 2131099809;
        public static int titleTextSize640 = 2131099810;
        public static int titleTextSizePort = 2131099811;
        public static int vertical_margin_large = 2131099820;
        public static int vertical_margin_small = 2131099821;
        public static int viewWidth = 2131099822;
        public static int viewWidth1385 = 2131099823;
        public static int viewWidth300_120 = 2131099824;
        public static int viewWidth535 = 2131099825;
        public static int viewWidth535_320 = 2131099826;
        public static int viewWidth640 = 2131099827;
        public static int viewWidthPort = 2131099828;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int banner_logo = 2131165271;
        public static int bg = 2131165272;
        public static int bg_port = 2131165273;
        public static int chanceflurries = 2131165274;
        public static int chancerain = 2131165275;
        public static int chancesleet = 2131165276;
        public static int chancesnow = 2131165277;
        public static int chancetstorms = 2131165278;
        public static int chevron_left = 2131165279;
        public static int chevron_right = 2131165280;
        public static int clear = 2131165281;
        public static int clear_bg = 2131165282;
        public static int clouds_bg = 2131165283;
        public static int cloudy = 2131165284;
        public static int color_gradient = 2131165285;
        public static int countdown_bg = 2131165305;
        public static int custom_progress_bar_horizontal = 2131165306;
        public static int default_event = 2131165307;
        public static int download = 2131165308;
        public static int easysignage_banner_logo = 2131165309;
        public static int error = 2131165310;
        public static int event = 2131165311;
        public static int events_bg = 2131165312;
        public static int firestore_error = 2131165313;
        public static int flurries = 2131165314;
        public static int fog = 2131165315;
        public static int fog_night = 2131165316;
        public static int hazy = 2131165319;
        public static int hazy_bg = 2131165320;
        public static int ic_launcher = 2131165327;
        public static int ic_launcher_background = 2131165328;
        public static int ic_launcher_foreground = 2131165329;
        public static int ic_launcher_round = 2131165330;
        public static int logo = 2131165331;
        public static int message_bg = 2131165332;
        public static int mostlycloudy = 2131165333;
        public static int mostlysunny = 2131165334;
        public static int night_bg = 2131165335;
        public static int nt_chanceflurries = 2131165349;
        public static int nt_chanceflurries1 = 2131165350;
        public static int nt_chancerain = 2131165351;
        public static int nt_chancesleet = 2131165352;
        public static int nt_chancesnow = 2131165353;
        public static int nt_chancestorms = 2131165354;
        public static int nt_clear = 2131165355;
        public static int nt_cloudy = 2131165356;
        public static int nt_flurries = 2131165357;
        public static int nt_fog = 2131165358;
        public static int nt_hazy = 2131165359;
        public static int nt_mostlycloudy = 2131165360;
        public static int nt_mostlysunny = 2131165361;
        public static int nt_partlycloudy = 2131165362;
        public static int nt_partlysunny = 2131165363;
        public static int nt_rain = 2131165364;
        public static int nt_sleet = 2131165365;
        public static int nt_snow = 2131165366;
        public static int nt_sunny = 2131165367;
        public static int nt_tstorms = 2131165368;
        public static int partlycloudy = 2131165369;
        public static int partlysunny = 2131165370;
        public static int powered_by = 2131165371;
        public static int prayer_bg_535 = 2131165372;
        public static int prayer_fullscreen_bg = 2131165373;
        public static int prayer_ticker_bg = 2131165374;
        public static int prayer_times1385 = 2131165375;
        public static int prayer_times1385_1080 = 2131165376;
        public static int prayer_times_1080_1800 = 2131165377;
        public static int prayer_times_1080_640 = 2131165378;
        public static int prayer_times_fullscreen_vertical = 2131165379;
        public static int prayer_times_h_960 = 2131165380;
        public static int rain = 2131165381;
        public static int rain_bg = 2131165382;
        public static int round_corners = 2131165383;
        public static int rss_logo = 2131165384;
        public static int settings_bg = 2131165389;
        public static int settings_bg_port = 2131165390;
        public static int sleet = 2131165391;
        public static int snow = 2131165392;
        public static int snow_bg = 2131165393;
        public static int sun_bg = 2131165394;
        public static int sunny = 2131165395;
        public static int tap_to_start = 2131165396;
        public static int tstorms = 2131165399;
        public static int turn = 2131165400;
        public static int twitter_logo_blue = 2131165401;
        public static int twitter_verified = 2131165402;
        public static int upgrade = 2131165403;
        public static int wifi_off = 2131165404;
        public static int x_logo_black = 2131165405;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_mono = 2131230720;
        public static int roboto_mono_bold = 2131230721;
        public static int roboto_mono_bold_italic = 2131230722;
        public static int roboto_mono_italic = 2131230723;
        public static int roboto_mono_regular = 2131230724;

        private font() {
        }
    }

    public static final class id {
        public static int btn_close = 2131296326;
        public static int btn_close_orientation = 2131296327;
        public static int btn_close_update = 2131296328;
        public static int btn_install_update = 2131296329;
        public static int btn_landscape = 2131296330;
        public static int btn_open_settings = 2131296331;
        public static int btn_open_tv_settings = 2131296332;
        public static int btn_orientation = 2131296333;
        public static int btn_portrait = 2131296334;
        public static int btn_reverse_landscspe = 2131296335;
        public static int btn_reverse_portrait = 2131296336;
        public static int camera_view = 2131296338;
        public static int clockView = 2131296346;
        public static int clockViewDate = 2131296347;
        public static int clockViewTime = 2131296348;
        public static int countDownDate = 2131296352;
        public static int countDownDateLayout = 2131296353;
        public static int countDownEndLayout = 2131296354;
        public static int countDownLayout = 2131296355;
        public static int countDownTitle = 2131296356;
        public static int countDownTitleLayout = 2131296357;
        public static int countDownViewDays = 2131296358;
        public static int countDownViewDaysLayout = 2131296359;
        public static int countDownViewDaysTitle = 2131296360;
        public static int countDownViewEnd = 2131296361;
        public static int countDownViewHours = 2131296362;
        public static int countDownViewHoursLayout = 2131296363;
        public static int countDownViewHoursTitle = 2131296364;
        public static int countDownViewMinutes = 2131296365;
        public static int countDownViewMinutesLayout = 2131296366;
        public static int countDownViewMinutesTitle = 2131296367;
        public static int countDownViewSeconds = 2131296368;
        public static int countDownViewSecondsLayout = 2131296369;
        public static int countDownViewSecondsTitle = 2131296370;
        public static int countDownViewWeeks = 2131296371;
        public static int countDownViewWeeksLayout = 2131296372;
        public static int countDownViewWeeksTitle = 2131296373;
        public static int dialogMain = 2131296379;
        public static int downloadApkLayout = 2131296382;
        public static int downloadPercentage = 2131296383;
        public static int downloadSeekBar = 2131296384;
        public static int downloadTextMessage = 2131296385;
        public static int headerBg = 2131296399;
        public static int headerLayout = 2131296400;
        public static int hidden_settings = 2131296401;
        public static int image = 2131296410;
        public static int imageView = 2131296411;
        public static int imgBG = 2131296412;
        public static int imgWeatherLogo = 2131296413;
        public static int infoLayer = 2131296415;
        public static int input_password = 2131296416;
        public static int itemLayout = 2131296418;
        public static int label_password = 2131296420;
        public static int layoutDegrees = 2131296421;
        public static int layoutHumidity = 2131296422;
        public static int logo = 2131296429;
        public static int main = 2131296430;
        public static int mainBase = 2131296431;
        public static int mainLayer = 2131296432;
        public static int no_signal = 2131296437;
        public static int notificationBar = 2131296440;
        public static int powered_by = 2131296445;
        public static int text = 2131296511;
        public static int toast_layout_root = 2131296519;
        public static int txtApkVersion = 2131296522;
        public static int txtCity = 2131296523;
        public static int txtClock = 2131296524;
        public static int txtCurrentAccount = 2131296525;
        public static int txtCurrentOrientation = 2131296526;
        public static int txtDate = 2131296527;
        public static int txtDay1 = 2131296528;
        public static int txtDay2 = 2131296529;
        public static int txtDay3 = 2131296530;
        public static int txtDay4 = 2131296531;
        public static int txtDay5 = 2131296532;
        public static int txtDay6 = 2131296533;
        public static int txtDay7 = 2131296534;
        public static int txtDegree = 2131296535;
        public static int txtDegreeHigh1 = 2131296536;
        public static int txtDegreeHigh2 = 2131296537;
        public static int txtDegreeHigh3 = 2131296538;
        public static int txtDegreeHigh4 = 2131296539;
        public static int txtDegreeHigh5 = 2131296540;
        public static int txtDegreeHigh6 = 2131296541;
        public static int txtDegreeHigh7 = 2131296542;
        public static int txtDegreeLow1 = 2131296543;
        public static int txtDegreeLow2 = 2131296544;
        public static int txtDegreeLow3 = 2131296545;
        public static int txtDegreeLow4 = 2131296546;
        public static int txtDegreeLow5 = 2131296547;
        public static int txtDegreeLow6 = 2131296548;
        public static int txtDegreeLow7 = 2131296549;
        public static int txtDegreeValue = 2131296550;
        public static int txtFeelsLike = 2131296551;
        public static int txtHash = 2131296552;
        public static int txtHashCorner = 2131296553;
        public static int txtHumidity = 2131296554;
        public static int txtHumidityPercent = 2131296555;
        public static int txtHumidityTitle = 2131296556;
        public static int txtLoc = 2131296557;
        public static int txtLogo1 = 2131296558;
        public static int txtLogo2 = 2131296559;
        public static int txtLogo3 = 2131296560;
        public static int txtLogo4 = 2131296561;
        public static int txtLogo5 = 2131296562;
        public static int txtLogo6 = 2131296563;
        public static int txtLogo7 = 2131296564;
        public static int txtMessage = 2131296565;
        public static int txtName = 2131296566;
        public static int txtPowerOff = 2131296567;
        public static int txtSettings_Date = 2131296568;
        public static int txtSettings_Version = 2131296569;
        public static int txtTodayTitle = 2131296570;
        public static int txtWeatherCondition = 2131296571;
        public static int txt_update_message = 2131296572;
        public static int txt_wrong_password = 2131296573;
        public static int videoView = 2131296577;
        public static int webView = 2131296583;

        private id() {
        }
    }

    public static final class layout {
        public static int countdown_pager_item = 2131427359;
        public static int countdown_pager_item_1080_640 = 2131427360;
        public static int countdown_pager_item_1385 = 2131427361;
        public static int countdown_pager_item_300_120 = 2131427362;
        public static int countdown_pager_item_535 = 2131427363;
        public static int countdown_pager_item_535_320 = 2131427364;
        public static int countdown_pager_item_portrait = 2131427365;
        public static int datetime_pager_item = 2131427367;
        public static int forecast_1080_1680_vertical = 2131427368;
        public static int forecast_1080_1800_vertical = 2131427369;
        public static int forecast_1080_640_vertical = 2131427370;
        public static int forecast_1385 = 2131427371;
        public static int forecast_1385_1080 = 2131427372;
        public static int forecast_1385_840 = 2131427373;
        public static int forecast_535 = 2131427374;
        public static int forecast_640_1080 = 2131427375;
        public static int forecast_fullscreen = 2131427376;
        public static int forecast_fullscreen_vertical = 2131427377;
        public static int forecast_h_960 = 2131427378;
        public static int forecast_ticker_120 = 2131427379;
        public static int forecast_ticker_120_vertical = 2131427380;
        public static int image_pager_item = 2131427381;
        public static int iptv_pager_item = 2131427384;
        public static int loading_dialog = 2131427385;
        public static int main = 2131427386;
        public static int orientation_dialog = 2131427393;
        public static int pager_item = 2131427394;
        public static int password_dialog_layout = 2131427395;
        public static int pip_layout = 2131427396;
        public static int settings_dialog = 2131427401;
        public static int ticker_header = 2131427403;
        public static int ticker_header__clock_portrait = 2131427404;
        public static int ticker_header_clock = 2131427405;
        public static int ticker_header_portrait = 2131427406;
        public static int ticker_header_portrait_reverse = 2131427407;
        public static int ticker_header_reverse = 2131427408;
        public static int time_pager_item = 2131427409;
        public static int toast = 2131427410;
        public static int update_dialog = 2131427411;
        public static int video_image_pager_item = 2131427412;
        public static int video_pager_item = 2131427413;
        public static int weather_1080_1680_vertical = 2131427414;
        public static int weather_1080_1800_vertical = 2131427415;
        public static int weather_1080_640_vertical = 2131427416;
        public static int weather_1385 = 2131427417;
        public static int weather_1385_1080 = 2131427418;
        public static int weather_1385_840 = 2131427419;
        public static int weather_300x120 = 2131427420;
        public static int weather_324x226 = 2131427421;
        public static int weather_535 = 2131427422;
        public static int weather_535_320 = 2131427423;
        public static int weather_535_480 = 2131427424;
        public static int weather_535_540 = 2131427425;
        public static int weather_640_1080 = 2131427426;
        public static int weather_fullscreen = 2131427427;
        public static int weather_fullscreen_vertical = 2131427428;
        public static int weather_h_960 = 2131427429;
        public static int weather_ticker_120 = 2131427430;
        public static int weather_ticker_120_vertical = 2131427431;
        public static int web_pager_item = 2131427432;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int banner_logo = 2131492864;
        public static int ic_launcher = 2131492865;
        public static int ic_launcher_foreground = 2131492866;
        public static int ic_launcher_round = 2131492867;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623976;
        public static int app_url = 2131623977;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131623985;
        public static int default_web_client_id = 2131624004;
        public static int firebase_database_url = 2131624005;
        public static int gcm_defaultSenderId = 2131624006;
        public static int google_api_key = 2131624007;
        public static int google_app_id = 2131624008;
        public static int google_crash_reporting_api_key = 2131624009;
        public static int google_storage_bucket = 2131624010;
        public static int healthcheck_url = 2131624011;
        public static int lang_EndAt = 2131624012;
        public static int lang_StartAt = 2131624013;
        public static int lang_add_content = 2131624014;
        public static int lang_asr = 2131624015;
        public static int lang_assign_playlist = 2131624016;
        public static int lang_celcius = 2131624017;
        public static int lang_change_orientation = 2131624018;
        public static int lang_check_power = 2131624019;
        public static int lang_check_update = 2131624020;
        public static int lang_close = 2131624021;
        public static int lang_cloud_connected = 2131624022;
        public static int lang_cloud_connecting = 2131624023;
        public static int lang_cloud_not_connected = 2131624024;
        public static int lang_content_expired = 2131624025;
        public static int lang_countdown = 2131624026;
        public static int lang_countdownend = 2131624027;
        public static int lang_current_account = 2131624028;
        public static int lang_current_orientation = 2131624029;
        public static int lang_d = 2131624030;
        public static int lang_day = 2131624031;
        public static int lang_days = 2131624032;
        public static int lang_degrees = 2131624033;
        public static int lang_dhohr = 2131624034;
        public static int lang_download_update = 2131624035;
        public static int lang_downloading = 2131624036;
        public static int lang_downloading_msg = 2131624037;
        public static int lang_events = 2131624038;
        public static int lang_fahrenheit = 2131624039;
        public static int lang_fajr = 2131624040;
        public static int lang_feelslike = 2131624041;
        public static int lang_from = 2131624042;
        public static int lang_h = 2131624043;
        public static int lang_hour = 2131624044;
        public static int lang_hours = 2131624045;
        public static int lang_humidity = 2131624046;
        public static int lang_humidity_percent = 2131624047;
        public static int lang_install_update = 2131624048;
        public static int lang_instructions_settings = 2131624049;
        public static int lang_is_required = 2131624050;
        public static int lang_isha = 2131624051;
        public static int lang_landscape = 2131624052;
        public static int lang_landscapeflipped = 2131624053;
        public static int lang_less_settings = 2131624054;
        public static int lang_loading = 2131624055;
        public static int lang_m = 2131624056;
        public static int lang_magreb = 2131624057;
        public static int lang_mb = 2131624058;
        public static int lang_minute = 2131624059;
        public static int lang_minutes = 2131624060;
        public static int lang_more_settings = 2131624061;
        public static int lang_network_connected = 2131624062;
        public static int lang_network_not_connected = 2131624063;
        public static int lang_no_account = 2131624064;
        public static int lang_no_content = 2131624065;
        public static int lang_no_layers = 2131624066;
        public static int lang_no_layouts = 2131624067;
        public static int lang_no_playlists = 2131624068;
        public static int lang_no_update = 2131624069;
        public static int lang_of = 2131624070;
        public static int lang_open_settings = 2131624071;
        public static int lang_open_tv_settings = 2131624072;
        public static int lang_organizer = 2131624073;
        public static int lang_orientation = 2131624074;
        public static int lang_password = 2131624075;
        public static int lang_player_add = 2131624076;
        public static int lang_player_go_to = 2131624077;
        public static int lang_player_name = 2131624078;
        public static int lang_player_url = 2131624079;
        public static int lang_portrait = 2131624080;
        public static int lang_portraitflipped = 2131624081;
        public static int lang_power_off_msg = 2131624082;
        public static int lang_prayer_title = 2131624083;
        public static int lang_press_update = 2131624084;
        public static int lang_publish_changes = 2131624085;
        public static int lang_s = 2131624086;
        public static int lang_second = 2131624087;
        public static int lang_seconds = 2131624088;
        public static int lang_seconds2 = 2131624089;
        public static int lang_settings = 2131624090;
        public static int lang_shurooq = 2131624091;
        public static int lang_the = 2131624092;
        public static int lang_to = 2131624093;
        public static int lang_today = 2131624094;
        public static int lang_tomorrow = 2131624095;
        public static int lang_update_dialog = 2131624096;
        public static int lang_update_found = 2131624097;
        public static int lang_updating = 2131624098;
        public static int lang_version = 2131624099;
        public static int lang_w = 2131624100;
        public static int lang_wait_content = 2131624101;
        public static int lang_week = 2131624102;
        public static int lang_weeks = 2131624103;
        public static int lang_wrong_password = 2131624104;
        public static int project_id = 2131624105;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689477;
        public static int CustomProgressBar = 2131689633;
        public static int MyTheme = 2131689634;
        public static int PrimaryFlatButton = 2131689645;
        public static int RadioButtonStyle = 2131689646;

        private style() {
        }
    }

    public static final class styleable {
        public static int MyTextView_fontName = 0;
        public static int[] MyTextView = {2130903174};

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2131820544;

        private xml() {
        }
    }

    private R() {
    }
}
