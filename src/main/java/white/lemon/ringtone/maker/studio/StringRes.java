/*
 * Assigns fixed int values to 126 string names using public static final fields, with no methods
 * or state. The values cover 2131361792 through 2131361917, and each is used exactly once, so
 * every name maps to a distinct number. Lines are sorted by name, with ApplicationID first because
 * uppercase sorts before lowercase, but values follow name order only in part. As compile-time
 * constants, these values are copied into any class that reads them, so changing one requires
 * recompiling those readers.
 */
package white.lemon.ringtone.maker.studio;

public final class StringRes {
    /**
     * ApplicationID comes first in the listing yet carries the largest value, 2131361917, one
     * above write_error. For this entry, line order says nothing about value order.
     */
    public static final int ApplicationID = 2131361917;
    /**
     * The abc_ entries on the following lines fall between 2131361835 and 2131361854 but are not
     * numbered in name order. For example, abc_action_mode_done is 2131361835, one below
     * abc_action_bar_home_description at 2131361836.
     */
    public static final int abc_action_bar_home_description = 2131361836;
    public static final int abc_action_bar_home_description_format = 2131361840;
    public static final int abc_action_bar_home_subtitle_description_format = 2131361841;
    public static final int abc_action_bar_up_description = 2131361837;
    public static final int abc_action_menu_overflow_description = 2131361838;
    public static final int abc_action_mode_done = 2131361835;
    public static final int abc_activity_chooser_view_see_all = 2131361849;
    public static final int abc_activitychooserview_choose_application = 2131361848;
    public static final int abc_capital_off = 2131361854;
    public static final int abc_capital_on = 2131361853;
    public static final int abc_search_hint = 2131361843;
    public static final int abc_searchview_description_clear = 2131361845;
    public static final int abc_searchview_description_query = 2131361844;
    public static final int abc_searchview_description_search = 2131361842;
    public static final int abc_searchview_description_submit = 2131361846;
    public static final int abc_searchview_description_voice = 2131361847;
    public static final int abc_shareactionprovider_share_with = 2131361851;
    public static final int abc_shareactionprovider_share_with_application = 2131361850;
    public static final int abc_toolbar_collapse_description = 2131361839;
    /**
     * accept and decline use 2131361794 and 2131361795, inside the lowest block of values, which
     * begins at 2131361792 with store_picture_title.
     */
    public static final int accept = 2131361794;
    /**
     * The names from alert_no_button at 2131361859 up to write_error at 2131361916 are numbered in
     * alphabetical order, rising by one, although entries from the lower block are interleaved
     * between them. For example, app_name at 2131361864 is five above alert_no_button, with
     * alert_ok_button, alert_title_failure, alert_title_success and alert_yes_button in between.
     */
    public static final int alert_no_button = 2131361859;
    public static final int alert_ok_button = 2131361860;
    public static final int alert_title_failure = 2131361861;
    public static final int alert_title_success = 2131361862;
    public static final int alert_yes_button = 2131361863;
    public static final int app_name = 2131361864;
    public static final int appbar_scrolling_view_behavior = 2131361855;
    public static final int artist_name = 2131361865;
    public static final int auth_google_play_services_client_facebook_display_name = 2131361799;
    public static final int auth_google_play_services_client_google_display_name = 2131361798;
    public static final int bad_extension_error = 2131361866;
    public static final int cast_notification_connected_message = 2131361829;
    public static final int cast_notification_connecting_message = 2131361828;
    public static final int cast_notification_disconnect = 2131361830;
    public static final int character_counter_pattern = 2131361856;
    public static final int choose_contact_ringtone_button = 2131361867;
    public static final int choose_contact_title = 2131361868;
    /**
     * The common_ entries take values from 2131361800 to 2131361831 in an order unrelated to their
     * names. For example, common_google_play_services_install_title is 2131361801, one below
     * install_text_phone at 2131361802, even though it sorts after it.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131361821;
    public static final int common_google_play_services_enable_button = 2131361807;
    public static final int common_google_play_services_enable_text = 2131361806;
    public static final int common_google_play_services_enable_title = 2131361805;
    public static final int common_google_play_services_install_button = 2131361804;
    public static final int common_google_play_services_install_text_phone = 2131361802;
    public static final int common_google_play_services_install_text_tablet = 2131361803;
    public static final int common_google_play_services_install_title = 2131361801;
    public static final int common_google_play_services_invalid_account_text = 2131361816;
    public static final int common_google_play_services_invalid_account_title = 2131361815;
    public static final int common_google_play_services_network_error_text = 2131361814;
    public static final int common_google_play_services_network_error_title = 2131361813;
    public static final int common_google_play_services_notification_ticker = 2131361800;
    public static final int common_google_play_services_restricted_profile_text = 2131361825;
    public static final int common_google_play_services_restricted_profile_title = 2131361824;
    public static final int common_google_play_services_sign_in_failed_text = 2131361823;
    public static final int common_google_play_services_sign_in_failed_title = 2131361822;
    public static final int common_google_play_services_unknown_issue = 2131361831;
    public static final int common_google_play_services_unsupported_text = 2131361818;
    public static final int common_google_play_services_unsupported_title = 2131361817;
    public static final int common_google_play_services_update_button = 2131361819;
    public static final int common_google_play_services_update_text = 2131361809;
    public static final int common_google_play_services_update_title = 2131361808;
    public static final int common_google_play_services_updating_text = 2131361812;
    public static final int common_google_play_services_updating_title = 2131361811;
    public static final int common_google_play_services_wear_update_text = 2131361810;
    public static final int common_open_on_phone = 2131361820;
    public static final int common_signin_button_text = 2131361826;
    public static final int common_signin_button_text_long = 2131361827;
    public static final int create_calendar_message = 2131361797;
    public static final int create_calendar_title = 2131361796;
    public static final int decline = 2131361795;
    public static final int default_ringtone_success_message = 2131361869;
    public static final int do_nothing_with_ringtone_button = 2131361870;
    public static final int end_label = 2131361871;
    public static final int end_marker = 2131361872;
    public static final int ffwd = 2131361873;
    public static final int file_save_button_cancel = 2131361874;
    public static final int file_save_button_save = 2131361875;
    public static final int file_save_title = 2131361876;
    /**
     * This entry and the next take 2131361857 and 2131361858, the last two values below the
     * alphabetically numbered block that starts at 2131361859.
     */
    public static final int google_banner_id = 2131361857;
    public static final int google_full_id = 2131361858;
    public static final int make_default_ringtone_button = 2131361877;
    public static final int no_extension_error = 2131361878;
    public static final int no_space_error = 2131361879;
    public static final int no_unique_filename = 2131361880;
    public static final int place_autocomplete_clear_button = 2131361833;
    public static final int place_autocomplete_search_hint = 2131361832;
    public static final int play = 2131361881;
    public static final int play_error = 2131361882;
    public static final int progress_dialog_cancel = 2131361883;
    public static final int progress_dialog_loading = 2131361884;
    public static final int progress_dialog_recording = 2131361885;
    public static final int progress_dialog_saving = 2131361886;
    public static final int progress_dialog_stop = 2131361887;
    public static final int read_error = 2131361888;
    public static final int record_error = 2131361889;
    public static final int rewind = 2131361890;
    /**
     * The ten ringi_info_ entries run from 2131361891 to 2131361900 in listed order. setcontact_1
     * at 2131361895 follows setcontact at 2131361894 because the longer name sorts after the
     * shorter one.
     */
    public static final int ringi_info_moreringstones = 2131361891;
    public static final int ringi_info_setalarm = 2131361892;
    public static final int ringi_info_setalarmtoast = 2131361893;
    public static final int ringi_info_setcontact = 2131361894;
    public static final int ringi_info_setcontact_1 = 2131361895;
    public static final int ringi_info_setnotifi = 2131361896;
    public static final int ringi_info_setnotifitoast = 2131361897;
    public static final int ringi_info_setring = 2131361898;
    public static final int ringi_info_setringtoast = 2131361899;
    public static final int ringi_info_settingtitle = 2131361900;
    public static final int ringtone_name_label = 2131361901;
    public static final int ringtone_type_label = 2131361902;
    public static final int save_success_message = 2131361903;
    public static final int search_menu_title = 2131361904;
    public static final int set_default_notification = 2131361905;
    public static final int start_label = 2131361906;
    public static final int start_marker = 2131361907;
    /**
     * status_bar_notification_info_overflow sits among the alphabetically numbered names yet holds
     * 2131361852 from the lower block. A new value therefore cannot safely be picked by adding one
     * to a neighbouring line.
     */
    public static final int status_bar_notification_info_overflow = 2131361852;
    public static final int stop = 2131361908;
    public static final int store_picture_message = 2131361793;
    public static final int store_picture_title = 2131361792;
    public static final int success_contact_ringtone = 2131361909;
    public static final int time_seconds = 2131361910;
    /**
     * The four type_ entries run from 2131361911 to 2131361914 in listed order, one apart.
     */
    public static final int type_alarm = 2131361911;
    public static final int type_music = 2131361912;
    public static final int type_notification = 2131361913;
    public static final int type_ringtone = 2131361914;
    public static final int wallet_buy_button_place_holder = 2131361834;
    public static final int what_to_do_with_ringtone = 2131361915;
    /**
     * write_error at 2131361916 is the highest value among the lowercase names, and only
     * ApplicationID lies above it. No value above 2131361917 is used in this class.
     */
    public static final int write_error = 2131361916;
}
