package rk.android.app.notificationshortcuts;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int popup_enter_down = 2130772012;
        public static final int popup_enter_up = 2130772013;
        public static final int popup_exit_down = 2130772014;
        public static final int popup_exit_up = 2130772015;

        private anim() {
        }
    }

    public static final class attr {
        public static final int app_color = 2130903096;
        public static final int app_icon = 2130903097;
        public static final int app_title = 2130903098;
        public static final int colorError = 2130903304;
        public static final int colorErrorContainer = 2130903305;
        public static final int colorOnError = 2130903310;
        public static final int colorOnErrorContainer = 2130903311;
        public static final int colorOnPrimary = 2130903312;
        public static final int colorOnPrimaryContainer = 2130903313;
        public static final int colorOnSecondary = 2130903317;
        public static final int colorOnSecondaryContainer = 2130903318;
        public static final int colorOnSurface = 2130903321;
        public static final int colorOnSurfaceInverse = 2130903322;
        public static final int colorOnSurfaceVariant = 2130903323;
        public static final int colorOnTertiary = 2130903324;
        public static final int colorOnTertiaryContainer = 2130903325;
        public static final int colorOutline = 2130903328;
        public static final int colorPrimary = 2130903330;
        public static final int colorPrimaryContainer = 2130903331;
        public static final int colorPrimaryInverse = 2130903335;
        public static final int colorSecondary = 2130903338;
        public static final int colorSecondaryContainer = 2130903339;
        public static final int colorSurface = 2130903343;
        public static final int colorSurfaceInverse = 2130903351;
        public static final int colorSurfaceVariant = 2130903352;
        public static final int colorTertiary = 2130903354;
        public static final int colorTertiaryContainer = 2130903355;
        public static final int color_icon = 2130903358;
        public static final int color_slider_max = 2130903359;
        public static final int color_slider_min = 2130903360;
        public static final int color_slider_step = 2130903361;
        public static final int donation_color = 2130903467;
        public static final int donation_icon = 2130903468;
        public static final int donation_info = 2130903469;
        public static final int donation_price = 2130903470;
        public static final int searchBackIcon = 2130904072;
        public static final int searchBackground = 2130904073;
        public static final int searchCloseIcon = 2130904074;
        public static final int searchSuggestionBackground = 2130904078;
        public static final int searchSuggestionIcon = 2130904079;
        public static final int searchVoiceIcon = 2130904081;
        public static final int setting_bottom_divider = 2130904088;
        public static final int setting_right_divider = 2130904089;
        public static final int setting_top_divider = 2130904090;
        public static final int settings_color_enable = 2130904091;
        public static final int settings_icon = 2130904092;
        public static final int settings_icon_color = 2130904093;
        public static final int settings_info = 2130904094;
        public static final int settings_option_icon = 2130904095;
        public static final int settings_option_icon_color = 2130904096;
        public static final int settings_option_icon_color_enable = 2130904097;
        public static final int settings_slider_max = 2130904098;
        public static final int settings_slider_min = 2130904099;
        public static final int settings_slider_step = 2130904100;
        public static final int settings_slider_value = 2130904101;
        public static final int settings_title = 2130904102;
        public static final int settings_title_color = 2130904103;
        public static final int settings_title_size = 2130904104;
        public static final int settings_type = 2130904105;
        public static final int widget_theme_color = 2130904445;
        public static final int widget_theme_icon = 2130904446;
        public static final int widget_theme_title = 2130904447;

        private attr() {
        }
    }

    public static final class color {
        public static final int blue = 2131034145;
        public static final int dark_icon_primary = 2131034160;
        public static final int dark_icon_quaternary = 2131034161;
        public static final int dark_icon_secondary = 2131034162;
        public static final int dark_icon_tertiary = 2131034163;
        public static final int green = 2131034210;
        public static final int ic_launcher_background = 2131034213;
        public static final int light_icon_primary = 2131034214;
        public static final int light_icon_quaternary = 2131034215;
        public static final int light_icon_secondary = 2131034216;
        public static final int light_icon_tertiary = 2131034217;
        public static final int md_theme_dark_background = 2131034988;
        public static final int md_theme_dark_error = 2131034989;
        public static final int md_theme_dark_errorContainer = 2131034990;
        public static final int md_theme_dark_inverseOnSurface = 2131034991;
        public static final int md_theme_dark_inverseSurface = 2131034992;
        public static final int md_theme_dark_onBackground = 2131034993;
        public static final int md_theme_dark_onError = 2131034994;
        public static final int md_theme_dark_onErrorContainer = 2131034995;
        public static final int md_theme_dark_onPrimary = 2131034996;
        public static final int md_theme_dark_onPrimaryContainer = 2131034997;
        public static final int md_theme_dark_onSecondary = 2131034998;
        public static final int md_theme_dark_onSecondaryContainer = 2131034999;
        public static final int md_theme_dark_onSurface = 2131035000;
        public static final int md_theme_dark_onSurfaceVariant = 2131035001;
        public static final int md_theme_dark_onTertiary = 2131035002;
        public static final int md_theme_dark_onTertiaryContainer = 2131035003;
        public static final int md_theme_dark_outline = 2131035004;
        public static final int md_theme_dark_primary = 2131035005;
        public static final int md_theme_dark_primaryContainer = 2131035006;
        public static final int md_theme_dark_primaryInverse = 2131035007;
        public static final int md_theme_dark_secondary = 2131035008;
        public static final int md_theme_dark_secondaryContainer = 2131035009;
        public static final int md_theme_dark_surface = 2131035010;
        public static final int md_theme_dark_surfaceVariant = 2131035011;
        public static final int md_theme_dark_tertiary = 2131035012;
        public static final int md_theme_dark_tertiaryContainer = 2131035013;
        public static final int md_theme_light_background = 2131035014;
        public static final int md_theme_light_error = 2131035015;
        public static final int md_theme_light_errorContainer = 2131035016;
        public static final int md_theme_light_inverseOnSurface = 2131035017;
        public static final int md_theme_light_inverseSurface = 2131035018;
        public static final int md_theme_light_onBackground = 2131035019;
        public static final int md_theme_light_onError = 2131035020;
        public static final int md_theme_light_onErrorContainer = 2131035021;
        public static final int md_theme_light_onPrimary = 2131035022;
        public static final int md_theme_light_onPrimaryContainer = 2131035023;
        public static final int md_theme_light_onSecondary = 2131035024;
        public static final int md_theme_light_onSecondaryContainer = 2131035025;
        public static final int md_theme_light_onSurface = 2131035026;
        public static final int md_theme_light_onSurfaceVariant = 2131035027;
        public static final int md_theme_light_onTertiary = 2131035028;
        public static final int md_theme_light_onTertiaryContainer = 2131035029;
        public static final int md_theme_light_outline = 2131035030;
        public static final int md_theme_light_primary = 2131035031;
        public static final int md_theme_light_primaryContainer = 2131035032;
        public static final int md_theme_light_primaryInverse = 2131035033;
        public static final int md_theme_light_secondary = 2131035034;
        public static final int md_theme_light_secondaryContainer = 2131035035;
        public static final int md_theme_light_surface = 2131035036;
        public static final int md_theme_light_surfaceVariant = 2131035037;
        public static final int md_theme_light_tertiary = 2131035038;
        public static final int md_theme_light_tertiaryContainer = 2131035039;
        public static final int phantom = 2131035097;
        public static final int red = 2131035106;

        private color() {
        }
    }

    public static final class dimen {
        public static final int widget_margin = 2131100679;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int _background_circle = 2131165228;
        public static final int _background_dialog = 2131165229;
        public static final int _background_list = 2131165230;
        public static final int _background_list_bottom = 2131165231;
        public static final int _background_list_middle = 2131165232;
        public static final int _background_list_top = 2131165233;
        public static final int _background_notification = 2131165234;
        public static final int _background_popup_bottom = 2131165235;
        public static final int _background_popup_middle = 2131165236;
        public static final int _background_popup_top = 2131165237;
        public static final int _background_popup_top2 = 2131165238;
        public static final int _background_preview = 2131165239;
        public static final int _background_search = 2131165240;
        public static final int _color_shape = 2131165241;
        public static final int _color_transparent = 2131165242;
        public static final int _null_image = 2131165243;
        public static final int _placeholder = 2131165244;
        public static final int _settings_icon = 2131165245;
        public static final int _settings_open = 2131165246;
        public static final int _settings_open_icon = 2131165247;
        public static final int _settings_slider_add = 2131165248;
        public static final int _settings_slider_remove = 2131165249;
        public static final int _settings_switch_thumb = 2131165250;
        public static final int _settings_switch_track = 2131165251;
        public static final int background_bottom_sheet = 2131165333;
        public static final int background_card = 2131165334;
        public static final int background_notification = 2131165335;
        public static final int background_notification2 = 2131165336;
        public static final int background_notification_row0 = 2131165337;
        public static final int dialog_background = 2131165351;
        public static final int donate_free = 2131165352;
        public static final int ic_add = 2131165353;
        public static final int ic_add_shortcut = 2131165354;
        public static final int ic_apps = 2131165355;
        public static final int ic_background = 2131165357;
        public static final int ic_check = 2131165364;
        public static final int ic_circle = 2131165365;
        public static final int ic_contacts = 2131165368;
        public static final int ic_delete = 2131165369;
        public static final int ic_donate = 2131165370;
        public static final int ic_download = 2131165371;
        public static final int ic_edit = 2131165372;
        public static final int ic_edit_apps = 2131165373;
        public static final int ic_email_feedback = 2131165374;
        public static final int ic_empty_apps = 2131165375;
        public static final int ic_expand = 2131165376;
        public static final int ic_google = 2131165379;
        public static final int ic_google_icon_new = 2131165380;
        public static final int ic_hide = 2131165381;
        public static final int ic_icon_pack_download = 2131165382;
        public static final int ic_icon_pack_system = 2131165383;
        public static final int ic_launcher_background = 2131165385;
        public static final int ic_launcher_foreground = 2131165386;
        public static final int ic_launcher_monochrome = 2131165387;
        public static final int ic_notification_icon = 2131165396;
        public static final int ic_notification_more = 2131165397;
        public static final int ic_open_launch = 2131165398;
        public static final int ic_open_up = 2131165399;
        public static final int ic_pin = 2131165400;
        public static final int ic_popup_arrow = 2131165401;
        public static final int ic_rating = 2131165402;
        public static final int ic_reorder = 2131165403;
        public static final int ic_settings = 2131165405;
        public static final int ic_shortcut = 2131165406;
        public static final int ic_shortcut_app = 2131165407;
        public static final int ic_undo = 2131165408;
        public static final int ic_update = 2131165409;
        public static final int menu_back = 2131165432;
        public static final int menu_close = 2131165433;
        public static final int menu_refresh = 2131165434;
        public static final int menu_release = 2131165435;
        public static final int menu_search = 2131165436;
        public static final int menu_theme = 2131165437;
        public static final int profile_telegram = 2131165489;
        public static final int profile_twitter = 2131165490;
        public static final int shape_circle = 2131165491;
        public static final int switch_thumb = 2131165492;
        public static final int switch_track = 2131165493;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bold = 2131230720;
        public static final int font_text = 2131230721;
        public static final int light = 2131230722;
        public static final int medium = 2131230723;
        public static final int regular = 2131230724;

        private font() {
        }
    }

    public static final class id {
        public static final int action_edit = 2131296317;
        public static final int action_release = 2131296324;
        public static final int action_remove = 2131296325;
        public static final int action_search = 2131296326;
        public static final int action_theme = 2131296328;
        public static final int add_app = 2131296332;
        public static final int add_contact = 2131296333;
        public static final int add_shortcut = 2131296334;
        public static final int alertInfo = 2131296336;
        public static final int alertTitle = 2131296337;
        public static final int app_bar = 2131296347;
        public static final int app_icon = 2131296348;
        public static final int app_info = 2131296349;
        public static final int app_name = 2131296350;
        public static final int app_settings = 2131296351;
        public static final int arrow_down = 2131296353;
        public static final int arrow_up = 2131296354;
        public static final int back = 2131296364;
        public static final int back_theme = 2131296365;
        public static final int back_view = 2131296366;
        public static final int background = 2131296367;
        public static final int button_Yes = 2131296380;
        public static final int button_no = 2131296381;
        public static final int button_ok = 2131296382;
        public static final int card_view = 2131296385;
        public static final int checkbox = 2131296394;
        public static final int close = 2131296402;
        public static final int color_alpha = 2131296405;
        public static final int color_blue = 2131296406;
        public static final int color_green = 2131296407;
        public static final int color_icon = 2131296408;
        public static final int color_icon_background = 2131296409;
        public static final int color_input = 2131296410;
        public static final int color_red = 2131296411;
        public static final int custom_columns = 2131296429;
        public static final int custom_expand = 2131296430;
        public static final int custom_icon_pack = 2131296431;
        public static final int custom_settings = 2131296432;
        public static final int custom_size = 2131296433;
        public static final int custom_transparent = 2131296434;
        public static final int delete = 2131296441;
        public static final int donate = 2131296457;
        public static final int drag_handle = 2131296466;
        public static final int edit = 2131296473;
        public static final int empty_text = 2131296478;
        public static final int enable_card = 2131296479;
        public static final int enable_notification = 2131296480;
        public static final int feedback = 2131296491;
        public static final int first_row = 2131296496;
        public static final int header = 2131296517;
        public static final int icon = 2131296528;
        public static final int icon00 = 2131296529;
        public static final int icon01 = 2131296530;
        public static final int icon02 = 2131296531;
        public static final int icon03 = 2131296532;
        public static final int icon04 = 2131296533;
        public static final int icon05 = 2131296534;
        public static final int icon06 = 2131296535;
        public static final int icon07 = 2131296536;
        public static final int icon08 = 2131296537;
        public static final int icon09 = 2131296538;
        public static final int icon10 = 2131296539;
        public static final int icon11 = 2131296540;
        public static final int icon12 = 2131296541;
        public static final int icon13 = 2131296542;
        public static final int icon14 = 2131296543;
        public static final int icon15 = 2131296544;
        public static final int icon16 = 2131296545;
        public static final int icon17 = 2131296546;
        public static final int icon18 = 2131296547;
        public static final int icon19 = 2131296548;
        public static final int icon20 = 2131296549;
        public static final int icon21 = 2131296550;
        public static final int icon22 = 2131296551;
        public static final int icon23 = 2131296552;
        public static final int icon24 = 2131296553;
        public static final int icon25 = 2131296554;
        public static final int icon26 = 2131296555;
        public static final int icon27 = 2131296556;
        public static final int icon28 = 2131296557;
        public static final int icon29 = 2131296558;
        public static final int icon30 = 2131296559;
        public static final int icon31 = 2131296560;
        public static final int icon32 = 2131296561;
        public static final int icon33 = 2131296562;
        public static final int icon34 = 2131296563;
        public static final int icon35 = 2131296564;
        public static final int icon36 = 2131296565;
        public static final int icon37 = 2131296566;
        public static final int icon38 = 2131296567;
        public static final int icon39 = 2131296568;
        public static final int icon_color = 2131296569;
        public static final int icon_google = 2131296570;
        public static final int icon_list = 2131296572;
        public static final int icon_pack_list = 2131296573;
        public static final int icon_title = 2131296574;
        public static final int image_back = 2131296579;
        public static final int image_back2 = 2131296580;
        public static final int image_empty = 2131296581;
        public static final int info = 2131296585;
        public static final int layout = 2131296595;
        public static final int list = 2131296602;
        public static final int ly_options = 2131296605;
        public static final int main_container = 2131296607;
        public static final int notification_back = 2131296684;
        public static final int old_color_icon = 2131296689;
        public static final int open = 2131296691;
        public static final int option = 2131296709;
        public static final int popup_container = 2131296726;
        public static final int radio_battery = 2131296733;
        public static final int radio_dark = 2131296734;
        public static final int radio_light = 2131296735;
        public static final int radio_system = 2131296736;
        public static final int recyclerView = 2131296739;
        public static final int reorder = 2131296740;
        public static final int review = 2131296744;
        public static final int rl_back = 2131296749;
        public static final int rl_empty = 2131296750;
        public static final int rl_icon = 2131296751;
        public static final int rl_notification = 2131296752;
        public static final int rl_option = 2131296753;
        public static final int rl_start = 2131296754;
        public static final int row0 = 2131296756;
        public static final int row1 = 2131296757;
        public static final int row2 = 2131296758;
        public static final int row3 = 2131296759;
        public static final int row_search = 2131296761;
        public static final int scrollView = 2131296770;
        public static final int search_edit = 2131296776;
        public static final int search_layout = 2131296779;
        public static final int search_view = 2131296783;
        public static final int show_background = 2131296794;
        public static final int slider = 2131296799;
        public static final int slider_add = 2131296800;
        public static final int slider_remove = 2131296801;
        public static final int swipeToRefresh = 2131296831;
        public static final int text = 2131296846;
        public static final int text_app_dev = 2131296853;
        public static final int text_app_name = 2131296854;
        public static final int text_app_version = 2131296855;
        public static final int text_color = 2131296856;
        public static final int text_empty = 2131296857;
        public static final int text_title = 2131296861;
        public static final int theme = 2131296868;
        public static final int theme_custom = 2131296869;
        public static final int theme_dark = 2131296870;
        public static final int theme_light = 2131296871;
        public static final int theme_system = 2131296872;
        public static final int title = 2131296874;
        public static final int toggle = 2131296877;
        public static final int toolbar = 2131296878;
        public static final int undo = 2131296895;
        public static final int update = 2131296899;
        public static final int view_bottom = 2131296902;
        public static final int view_bottom_theme = 2131296903;
        public static final int view_right = 2131296905;
        public static final int view_top = 2131296906;
        public static final int warning = 2131296915;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_apps = 2131492892;
        public static final int activity_edit = 2131492893;
        public static final int activity_home = 2131492894;
        public static final int activity_launch = 2131492895;
        public static final int activity_settings = 2131492896;
        public static final int bottom_sheet_edit_icon = 2131492897;
        public static final int bottom_sheet_list = 2131492898;
        public static final int dialog_color = 2131492915;
        public static final int dialog_release = 2131492916;
        public static final int dialog_shortcut_maker = 2131492917;
        public static final int dialog_theme = 2131492918;
        public static final int list_app = 2131492921;
        public static final int list_app_shortcut = 2131492922;
        public static final int list_edit_shortcut = 2131492923;
        public static final int list_icon = 2131492924;
        public static final int list_icon_pack = 2131492925;
        public static final int list_notification_shortcut = 2131492926;
        public static final int list_pop_up = 2131492927;
        public static final int notification_shortcut = 2131492983;
        public static final int pop_up = 2131492988;
        public static final int toolbar = 2131492993;
        public static final int view_app = 2131492994;
        public static final int view_color = 2131492995;
        public static final int view_profile = 2131492996;
        public static final int view_search = 2131492997;
        public static final int view_settings = 2131492998;
        public static final int view_widget_color = 2131492999;

        private layout() {
        }
    }

    public static final class menu {
        public static final int app_menu = 2131623936;
        public static final int home_menu = 2131623937;
        public static final int shortcut_popup = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int _color_demo = 2131820544;
        public static final int _color_hint = 2131820545;
        public static final int _color_no = 2131820546;
        public static final int _color_system = 2131820547;
        public static final int _color_title = 2131820548;
        public static final int _color_yes = 2131820549;
        public static final int _release = 2131820550;
        public static final int _release_button = 2131820551;
        public static final int _release_title = 2131820552;
        public static final int _release_version = 2131820553;
        public static final int about_donate_info = 2131820581;
        public static final int about_donate_title = 2131820582;
        public static final int about_experiment_info = 2131820583;
        public static final int about_experiment_title = 2131820584;
        public static final int about_feedback_info = 2131820585;
        public static final int about_feedback_title = 2131820586;
        public static final int about_review_info = 2131820587;
        public static final int about_review_title = 2131820588;
        public static final int about_update_info = 2131820589;
        public static final int about_update_title = 2131820590;
        public static final int app_info = 2131820592;
        public static final int app_max_error = 2131820593;
        public static final int app_name = 2131820594;
        public static final int app_package = 2131820595;
        public static final int apps_not_found = 2131820597;
        public static final int back_color_custom = 2131820599;
        public static final int back_color_custom_color = 2131820600;
        public static final int back_color_dark = 2131820601;
        public static final int back_color_light = 2131820602;
        public static final int back_color_system = 2131820603;
        public static final int coming_back_soon = 2131820622;
        public static final int contact_picker = 2131820624;
        public static final int contact_select = 2131820625;
        public static final int dialog_theme_battery = 2131820628;
        public static final int dialog_theme_dark = 2131820629;
        public static final int dialog_theme_light = 2131820630;
        public static final int dialog_theme_system = 2131820631;
        public static final int dialog_theme_title = 2131820632;
        public static final int edit_icon_pack_title = 2131820634;
        public static final int edit_icon_title = 2131820635;
        public static final int error_no_app = 2131820638;
        public static final int error_no_app_intent = 2131820639;
        public static final int error_no_search = 2131820640;
        public static final int error_no_shortcut = 2131820641;
        public static final int error_not_installed = 2131820642;
        public static final int error_shortcut = 2131820643;
        public static final int error_shortcut_data = 2131820644;
        public static final int header_appearance = 2131820648;
        public static final int header_feedback = 2131820649;
        public static final int icon_pack_default = 2131820652;
        public static final int icon_pack_select = 2131820653;
        public static final int icon_pack_store = 2131820654;
        public static final int icon_pack_title = 2131820655;
        public static final int image_desc = 2131820656;
        public static final int menu_search = 2131820770;
        public static final int menu_search_hint = 2131820771;
        public static final int menu_theme = 2131820772;
        public static final int menu_whats_new = 2131820773;
        public static final int notification_add_apps = 2131820844;
        public static final int notification_add_contacts = 2131820845;
        public static final int notification_add_shortcuts = 2131820846;
        public static final int notification_apps_columns = 2131820847;
        public static final int notification_background_info = 2131820848;
        public static final int notification_background_title = 2131820849;
        public static final int notification_channel_desc = 2131820850;
        public static final int notification_channel_info = 2131820851;
        public static final int notification_channel_name = 2131820852;
        public static final int notification_channel_title = 2131820853;
        public static final int notification_enable = 2131820854;
        public static final int notification_expand_info = 2131820855;
        public static final int notification_expand_title = 2131820856;
        public static final int notification_help_message = 2131820857;
        public static final int notification_icon_info = 2131820858;
        public static final int notification_icon_size = 2131820859;
        public static final int notification_icon_title = 2131820860;
        public static final int notification_size_l = 2131820861;
        public static final int notification_size_m = 2131820862;
        public static final int notification_size_s = 2131820863;
        public static final int notification_size_xl = 2131820864;
        public static final int notification_size_xs = 2131820865;
        public static final int permission_denied = 2131820871;
        public static final int popup_delete = 2131820872;
        public static final int popup_edit = 2131820873;
        public static final int popup_launch = 2131820874;
        public static final int preview_empty_text = 2131820875;
        public static final int profile_contact = 2131820876;
        public static final int profile_donate = 2131820877;
        public static final int profile_made_by = 2131820878;
        public static final int profile_review = 2131820879;
        public static final int profile_version = 2131820880;
        public static final int settings_info = 2131820888;
        public static final int settings_title = 2131820889;
        public static final int shortcut_already_exists = 2131820890;
        public static final int shortcut_app = 2131820891;
        public static final int shortcut_app_info = 2131820892;
        public static final int shortcut_button = 2131820893;
        public static final int shortcut_info = 2131820894;
        public static final int shortcut_title = 2131820895;
        public static final int shortcut_warning = 2131820896;
        public static final int tile_message = 2131820907;
        public static final int tile_message_a13 = 2131820908;
        public static final int tile_message_error = 2131820909;
        public static final int work_profile_app = 2131820912;

        private string() {
        }
    }

    public static final class style {
        public static final int Animations = 2131886091;
        public static final int Animations_Nothing = 2131886092;
        public static final int AppTheme = 2131886103;
        public static final int AppTheme_Transparent_Dialog = 2131886104;
        public static final int App_BottomSheet_Dialog = 2131886093;
        public static final int App_BottomSheet_Header_Title = 2131886094;
        public static final int App_BottomSheet_Header_Title2 = 2131886095;
        public static final int App_BottomSheet_Modal = 2131886096;
        public static final int App_Card_Setting = 2131886097;
        public static final int App_Header_Title = 2131886098;
        public static final int App_List_Info = 2131886099;
        public static final int App_List_Title = 2131886100;
        public static final int App_Switches = 2131886101;
        public static final int App_TextView = 2131886102;
        public static final int NotificationIcon = 2131886418;
        public static final int PopupAnimationDown = 2131886433;
        public static final int PopupAnimationUp = 2131886434;
        public static final int TabText = 2131886543;
        public static final int Theme_App = 2131886694;
        public static final int Theme_App_Transparent = 2131886695;
        public static final int Theme_App_Transparent_Wallpaper = 2131886696;
        public static final int ToolBarStyle = 2131886923;
        public static final int menu_item = 2131887337;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AppTheme = {
                2130903304, 2130903305, 2130903310, 2130903311, 2130903312,
                2130903313, 2130903317, 2130903318, 2130903321, 2130903322,
                2130903323, 2130903324, 2130903325, 2130903328, 2130903330,
                2130903331, 2130903335, 2130903338, 2130903339, 2130903343,
                2130903351, 2130903352, 2130903354, 2130903355
        };
        public static final int AppTheme_colorError = 0x00000000;
        public static final int AppTheme_colorErrorContainer = 0x00000001;
        public static final int AppTheme_colorOnError = 0x00000002;
        public static final int AppTheme_colorOnErrorContainer = 0x00000003;
        public static final int AppTheme_colorOnPrimary = 0x00000004;
        public static final int AppTheme_colorOnPrimaryContainer = 0x00000005;
        public static final int AppTheme_colorOnSecondary = 0x00000006;
        public static final int AppTheme_colorOnSecondaryContainer = 0x00000007;
        public static final int AppTheme_colorOnSurface = 0x00000008;
        public static final int AppTheme_colorOnSurfaceInverse = 0x00000009;
        public static final int AppTheme_colorOnSurfaceVariant = 0x0000000a;
        public static final int AppTheme_colorOnTertiary = 0x0000000b;
        public static final int AppTheme_colorOnTertiaryContainer = 0x0000000c;
        public static final int AppTheme_colorOutline = 0x0000000d;
        public static final int AppTheme_colorPrimary = 0x0000000e;
        public static final int AppTheme_colorPrimaryContainer = 0x0000000f;
        public static final int AppTheme_colorPrimaryInverse = 0x00000010;
        public static final int AppTheme_colorSecondary = 0x00000011;
        public static final int AppTheme_colorSecondaryContainer = 0x00000012;
        public static final int AppTheme_colorSurface = 0x00000013;
        public static final int AppTheme_colorSurfaceInverse = 0x00000014;
        public static final int AppTheme_colorSurfaceVariant = 0x00000015;
        public static final int AppTheme_colorTertiary = 0x00000016;
        public static final int AppTheme_colorTertiaryContainer = 0x00000017;

        public static final int[] AppView = {2130903096, 2130903097, 2130903098};
        public static final int AppView_app_color = 0x00000000;
        public static final int AppView_app_icon = 0x00000001;
        public static final int AppView_app_title = 0x00000002;

        public static final int[] ColorView = {2130903358, 2130903359, 2130903360, 2130903361};
        public static final int ColorView_color_icon = 0x00000000;
        public static final int ColorView_color_slider_max = 0x00000001;
        public static final int ColorView_color_slider_min = 0x00000002;
        public static final int ColorView_color_slider_step = 0x00000003;
        public static final int[] DonationView = {2130903467, 2130903468, 2130903469, 2130903470};
        public static final int DonationView_donation_color = 0x00000000;
        public static final int DonationView_donation_icon = 0x00000001;
        public static final int DonationView_donation_info = 0x00000002;
        public static final int DonationView_donation_price = 0x00000003;

        public static final int[] SearchBarView = {};

        public static final int[] SearchView = {
                16842804, 16842904, 16842906, 16842970,
                16843039, 16843087, 16843088, 16843296, 16843364,
                2130903091,
                2130903092, 2130903107, 2130903114, 2130903124, 2130903271,
                2130903362,
                2130903447, 2130903628, 2130903631, 2130903640, 2130903665,
                2130903736,
                2130904043, 2130904044, 2130904072, 2130904073, 2130904074,
                2130904075,
                2130904076, 2130904077, 2130904078, 2130904079, 2130904081,
                2130904196,
                2130904206, 2130904421, 2130904432
        };
        public static final int SearchView_android_focusable = 0x00000003;
        public static final int SearchView_android_hint = 0x00000006;
        public static final int SearchView_android_imeOptions = 0x00000008;
        public static final int SearchView_android_inputType = 0x00000007;
        public static final int SearchView_android_maxWidth = 0x00000004;
        public static final int SearchView_android_text = 0x00000005;
        public static final int SearchView_android_textAppearance = 0x00000000;
        public static final int SearchView_android_textColor = 0x00000001;
        public static final int SearchView_android_textColorHint = 0x00000002;
        public static final int SearchView_animateMenuItems = 0x00000009;
        public static final int SearchView_animateNavigationIcon = 0x0000000a;
        public static final int SearchView_autoShowKeyboard = 0x0000000b;
        public static final int SearchView_backHandlingEnabled = 0x0000000c;
        public static final int SearchView_backgroundTint = 0x0000000d;
        public static final int SearchView_closeIcon = 0x0000000e;
        public static final int SearchView_commitIcon = 0x0000000f;
        public static final int SearchView_defaultQueryHint = 0x00000010;
        public static final int SearchView_goIcon = 0x00000011;
        public static final int SearchView_headerLayout = 0x00000012;
        public static final int SearchView_hideNavigationIcon = 0x00000013;
        public static final int SearchView_iconifiedByDefault = 0x00000014;
        public static final int SearchView_layout = 0x00000015;
        public static final int SearchView_queryBackground = 0x00000016;
        public static final int SearchView_queryHint = 0x00000017;
        public static final int SearchView_searchBackIcon = 0x00000018;
        public static final int SearchView_searchBackground = 0x00000019;
        public static final int SearchView_searchCloseIcon = 0x0000001a;
        public static final int SearchView_searchHintIcon = 0x0000001b;
        public static final int SearchView_searchIcon = 0x0000001c;
        public static final int SearchView_searchPrefixText = 0x0000001d;
        public static final int SearchView_searchSuggestionBackground = 0x0000001e;
        public static final int SearchView_searchSuggestionIcon = 0x0000001f;
        public static final int SearchView_searchVoiceIcon = 0x00000020;
        public static final int SearchView_submitBackground = 0x00000021;
        public static final int SearchView_suggestionRowLayout = 0x00000022;
        public static final int SearchView_useDrawerArrowDrawable = 0x00000023;
        public static final int SearchView_voiceIcon = 0x00000024;

        public static final int[] SettingsView = {
                2130904088, 2130904089, 2130904090, 2130904091,
                2130904092, 2130904093, 2130904094,
                2130904095, 2130904096, 2130904097,
                2130904098, 2130904099, 2130904100,
                2130904101, 2130904102, 2130904103,
                2130904104, 2130904105
        };
        public static final int SettingsView_setting_bottom_divider = 0x00000000;
        public static final int SettingsView_setting_right_divider = 0x00000001;
        public static final int SettingsView_setting_top_divider = 0x00000002;
        public static final int SettingsView_settings_color_enable = 0x00000003;
        public static final int SettingsView_settings_icon = 0x00000004;
        public static final int SettingsView_settings_icon_color = 0x00000005;
        public static final int SettingsView_settings_info = 0x00000006;
        public static final int SettingsView_settings_option_icon = 0x00000007;
        public static final int SettingsView_settings_option_icon_color = 0x00000008;
        public static final int SettingsView_settings_option_icon_color_enable = 0x00000009;
        public static final int SettingsView_settings_slider_max = 0x0000000a;
        public static final int SettingsView_settings_slider_min = 0x0000000b;
        public static final int SettingsView_settings_slider_step = 0x0000000c;
        public static final int SettingsView_settings_slider_value = 0x0000000d;
        public static final int SettingsView_settings_title = 0x0000000e;
        public static final int SettingsView_settings_title_color = 0x0000000f;
        public static final int SettingsView_settings_title_size = 0x00000010;
        public static final int SettingsView_settings_type = 0x00000011;

        public static final int[] WidgetColorView = {2130904445, 2130904446, 2130904447};
        public static final int WidgetColorView_widget_theme_color = 0x00000000;
        public static final int WidgetColorView_widget_theme_icon = 0x00000001;
        public static final int WidgetColorView_widget_theme_title = 0x00000002;

        private styleable() {
        }
    }
}
