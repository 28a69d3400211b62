package com.mobile.potbelly.compose;

@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int authenticated_profile = 2131230860;

    public static int blue_map_arrow = 2131230865;

    public static int bottled_drink_sticker = 2131230866;

    public static int coin_1 = 2131230876;

    public static int coin_2 = 2131230877;

    public static int coin_3 = 2131230878;

    public static int cookie_sticker = 2131230919;

    public static int google_pay_mark = 2131230929;

    public static int home_screen_background = 2131230952;

    public static int ic_action_handoff_checkmark = 2131230953;

    public static int ic_alert_red = 2131230955;

    public static int ic_alert_yellow = 2131230956;

    public static int ic_back = 2131230958;

    public static int ic_bag_alert = 2131230959;

    public static int ic_black_arrow = 2131230960;

    public static int ic_blue_arrow = 2131230961;

    public static int ic_blue_check = 2131230962;

    public static int ic_bogo_fallback = 2131230963;

    public static int ic_bogo_placeholder = 2131230964;

    public static int ic_calendar_gold = 2131230965;

    public static int ic_card = 2131230972;

    public static int ic_card_dialog = 2131230973;

    public static int ic_catering_order = 2131230974;

    public static int ic_check_marker_edges = 2131230975;

    public static int ic_checked_toggle = 2131230976;

    public static int ic_clear_button = 2131230978;

    public static int ic_clock = 2131230979;

    public static int ic_clock_gold = 2131230981;

    public static int ic_close = 2131230982;

    public static int ic_close_x_white = 2131230983;

    public static int ic_coins_history_empty = 2131230984;

    public static int ic_delivery_order = 2131230985;

    public static int ic_delivery_order_gold = 2131230986;

    public static int ic_dialog_map_marker = 2131230987;

    public static int ic_dialog_notification_bell = 2131230988;

    public static int ic_disabled_modifier_add = 2131230989;

    public static int ic_down_arrow = 2131230990;

    public static int ic_drawer_down_arrow = 2131230991;

    public static int ic_drawer_up_arrow = 2131230992;

    public static int ic_empty_heart = 2131230993;

    public static int ic_error_checkmark = 2131230994;

    public static int ic_expiring_award = 2131230997;

    public static int ic_favorite_empty_state = 2131230998;

    public static int ic_filled_yellow_heart = 2131230999;

    public static int ic_filled_yellow_heart_20dp = 2131231000;

    public static int ic_generic_perk = 2131231001;

    public static int ic_green_arrow = 2131231002;

    public static int ic_grey_arrow = 2131231003;

    public static int ic_grey_checkmark = 2131231004;

    public static int ic_grey_star_filled = 2131231005;

    public static int ic_hamburguer_menu = 2131231006;

    public static int ic_have_coins_left = 2131231007;

    public static int ic_home_active = 2131231008;

    public static int ic_home_inactive = 2131231009;

    public static int ic_home_navigation = 2131231010;

    public static int ic_info = 2131231011;

    public static int ic_info_transparent = 2131231012;

    public static int ic_itensils_dialog = 2131231013;

    public static int ic_lock = 2131231017;

    public static int ic_make_vegetarian = 2131231021;

    public static int ic_medium_grey_arrow = 2131231022;

    public static int ic_menuitem_placeholder = 2131231023;

    public static int ic_modifier_add = 2131231024;

    public static int ic_modifier_checked = 2131231025;

    public static int ic_modifier_remove = 2131231026;

    public static int ic_no_internet = 2131231032;

    public static int ic_offer_placeholder = 2131231034;

    public static int ic_order_active = 2131231035;

    public static int ic_order_created_crown = 2131231036;

    public static int ic_order_inactive = 2131231037;

    public static int ic_order_preparing_crown = 2131231038;

    public static int ic_order_ready_crown = 2131231039;

    public static int ic_order_tracking_unchecked_toggle = 2131231040;

    public static int ic_password_invisible = 2131231044;

    public static int ic_password_visible = 2131231045;

    public static int ic_perk_placeholder = 2131231046;

    public static int ic_perks_active = 2131231047;

    public static int ic_perks_inactive = 2131231048;

    public static int ic_perks_offers_empty_state = 2131231049;

    public static int ic_pickup_order = 2131231050;

    public static int ic_pickup_order_yellow = 2131231051;

    public static int ic_plus = 2131231052;

    public static int ic_potbelly_perks_logo = 2131231053;

    public static int ic_product_name = 2131231054;

    public static int ic_promo_placeholder = 2131231055;

    public static int ic_promo_placeholder_2 = 2131231056;

    public static int ic_radio_checked = 2131231057;

    public static int ic_radio_unchecked = 2131231058;

    public static int ic_recent = 2131231059;

    public static int ic_remove = 2131231060;

    public static int ic_scan_active = 2131231061;

    public static int ic_scan_inactive = 2131231062;

    public static int ic_search_no_location = 2131231064;

    public static int ic_selected_indicator = 2131231065;

    public static int ic_selected_map_marker = 2131231066;

    public static int ic_small_remove_blue = 2131231067;

    public static int ic_small_remove_grey = 2131231068;

    public static int ic_sodium_warning = 2131231069;

    public static int ic_stat_default = 2131231070;

    public static int ic_stat_flybuy_notify = 2131231071;

    public static int ic_stat_location_service = 2131231072;

    public static int ic_stat_presence_service = 2131231073;

    public static int ic_tooltip_nobc = 2131231074;

    public static int ic_unchecked_toggle = 2131231075;

    public static int ic_unchecked_toggle_yellow = 2131231076;

    public static int ic_unselected_indicator = 2131231077;

    public static int ic_unselected_map_marker = 2131231078;

    public static int ic_valid_checkmark = 2131231079;

    public static int ic_vegetarian = 2131231080;

    public static int ic_yellow_gus = 2131231081;

    public static int ic_yellow_star_filled = 2131231082;

    public static int join_phone_sticker = 2131231083;

    public static int limited_time_tag = 2131231085;

    public static int loading_bag = 2131231086;

    public static int loyalty_card_background = 2131231088;

    public static int mac_cheese_sticker = 2131231101;

    public static int menu_category_reorder = 2131231112;

    public static int new_bag = 2131231151;

    public static int new_tag = 2131231152;

    public static int order_details_food = 2131231167;

    public static int p_coin = 2131231168;

    public static int p_coin_with_crown = 2131231169;

    public static int p_sideways_coin = 2131231170;

    public static int perks_coin = 2131231175;

    public static int perks_coin_sticker = 2131231176;

    public static int perks_coin_with_crown = 2131231177;

    public static int perks_coins_background = 2131231178;

    public static int perks_crown = 2131231179;

    public static int perks_logo_small = 2131231180;

    public static int perks_loyalty_mask = 2131231181;

    public static int perks_mask = 2131231182;

    public static int perks_status_background = 2131231183;

    public static int pickles_sticker = 2131231184;

    public static int potbelly_chef = 2131231200;

    public static int potbelly_guest_logo = 2131231201;

    public static int potbelly_logo_small = 2131231202;

    public static int potbelly_pattern = 2131231203;

    public static int potbelly_perk_logo_cta = 2131231204;

    public static int potbelly_perks_logo = 2131231205;

    public static int potbelly_perks_logo_yellow_crown = 2131231206;

    public static int potbelly_small_boss_level = 2131231207;

    public static int potbelly_small_pro_level = 2131231208;

    public static int potbelly_small_rookie_level = 2131231209;

    public static int potbelly_tier_level_boss = 2131231210;

    public static int potbelly_tier_level_pro = 2131231211;

    public static int potbelly_tier_level_rookie = 2131231212;

    public static int property_large_logo = 2131231213;

    public static int property_menu_logo_small = 2131231214;

    public static int reward_carousel = 2131231223;

    public static int reward_coins_carousel = 2131231224;

    public static int salad_sticker = 2131231225;

    public static int sandwich_coin = 2131231226;

    public static int sandwich_sideways_coin = 2131231227;

    public static int sandwich_sticker = 2131231228;

    public static int shortbread_sticker = 2131231235;

    public static int signin_logo = 2131231236;

    public static int smiley_sticker = 2131231237;

    public static int smily_jar_sticker = 2131231238;

    public static int soup_sticker = 2131231239;

    public static int splash_screen_animation = 2131231240;

    public static int splash_screen_logo = 2131231241;

    public static int stacked_coins = 2131231242;

    public static int stove_sticker = 2131231243;

    public static int success_checkbox = 2131231443;

    public static int twice_coins_tag = 2131231447;
  }

  public static final class font {
    private font() {}

    public static int big_papa = 2131296256;

    public static int lato = 2131296270;

    public static int lato_bold = 2131296271;

    public static int pb_chicken_finger = 2131296272;
  }

  public static final class plurals {
    private plurals() {}

    public static int add_item = 2131886080;

    public static int add_item_now = 2131886081;

    public static int basket_icon_ada = 2131886082;

    public static int item_quantity = 2131886083;

    public static int order_confirmation_items_count = 2131886085;

    public static int plus_item_quantity = 2131886089;

    public static int profile_order_history_plus_item_quantity = 2131886090;
  }

  public static final class raw {
    private raw() {}

    public static int congrats_animation = 2131951616;

    public static int full_screen_loading = 2131951619;

    public static int loading_bag = 2131951620;

    public static int map_style = 2131951621;
  }

  public static final class string {
    private string() {}

    public static int accessibility_collapse = 2132017182;

    public static int accessibility_collapsed = 2132017183;

    public static int accessibility_expand = 2132017184;

    public static int accessibility_expanded = 2132017185;

    public static int accessibility_info_icon = 2132017186;

    public static int active_button = 2132017187;

    public static int add_gift_card = 2132017188;

    public static int add_gift_card_card_number_error = 2132017189;

    public static int add_gift_card_card_number_label = 2132017190;

    public static int add_gift_card_pin_error = 2132017191;

    public static int add_gift_card_pin_info = 2132017192;

    public static int add_gift_card_pin_label = 2132017193;

    public static int add_item_description = 2132017194;

    public static int add_items = 2132017195;

    public static int add_more = 2132017196;

    public static int add_more_items = 2132017197;

    public static int add_payment_method_title = 2132017198;

    public static int add_to_bag = 2132017199;

    public static int add_to_bag_cta = 2132017200;

    public static int additional_notes = 2132017203;

    public static int address = 2132017204;

    public static int address_unavailable_for_delivery = 2132017205;

    public static int address_unavailable_for_delivery_details = 2132017206;

    public static int advance = 2132017207;

    public static int advance_v2 = 2132017208;

    public static int allow_background_location_description = 2132017209;

    public static int allow_background_location_title = 2132017210;

    public static int already_have_an_account = 2132017211;

    public static int also_included = 2132017212;

    public static int always_allow = 2132017213;

    public static int amenities_title = 2132017214;

    public static int annual_coins = 2132017220;

    public static int app_name = 2132017221;

    public static int app_version = 2132017222;

    public static int are_you_sure_want_delete = 2132017224;

    public static int asap = 2132017225;

    public static int at = 2132017226;

    public static int authenticated_card_number = 2132017228;

    public static int authenticated_menu_ada = 2132017229;

    public static int authenticated_scan_description = 2132017230;

    public static int authenticated_scan_qr_code = 2132017231;

    public static int authenticated_scan_qr_code_error = 2132017232;

    public static int authenticated_scan_title = 2132017233;

    public static int available_rewards_bottom_sheet_expiration_date = 2132017237;

    public static int available_rewards_offer = 2132017238;

    public static int available_rewards_offer_info = 2132017239;

    public static int back_ada = 2132017240;

    public static int back_to_sign_in = 2132017241;

    public static int basket_being_temperamental = 2132017242;

    public static int basket_icon_ada = 2132017243;

    public static int biometric_enroll_confirm = 2132017244;

    public static int biometric_enroll_dismiss = 2132017245;

    public static int biometric_enroll_message = 2132017246;

    public static int biometric_enroll_prompt_subtitle = 2132017247;

    public static int biometric_enroll_prompt_title = 2132017248;

    public static int biometric_enroll_title = 2132017249;

    public static int biometric_fingerprint_required_error = 2132017250;

    public static int biometric_key_invalidated_error = 2132017251;

    public static int biometric_more_info_allow = 2132017252;

    public static int biometric_more_info_first = 2132017253;

    public static int biometric_more_info_header = 2132017254;

    public static int biometric_more_info_second = 2132017255;

    public static int biometric_passwd_mismatch_error = 2132017256;

    public static int biometric_prompt_cancel = 2132017257;

    public static int biometric_prompt_subtitle = 2132017258;

    public static int biometric_prompt_title = 2132017259;

    public static int biometric_signin_generic_error = 2132017260;

    public static int biometric_toggle_description = 2132017261;

    public static int biometric_toggle_title = 2132017262;

    public static int bldg_suite_apt_optional = 2132017263;

    public static int building_your_bag = 2132017269;

    public static int building_your_bag_description = 2132017270;

    public static int calorie_advice = 2132017278;

    public static int calories = 2132017279;

    public static int calories_shown_per_serving = 2132017280;

    public static int cancel_my_size_change = 2132017281;

    public static int card_suffix = 2132017283;

    public static int cart_cta_redeem = 2132017286;

    public static int cart_details = 2132017288;

    public static int cart_details_ada = 2132017289;

    public static int cart_drawer_clear_bag_dialog_message = 2132017290;

    public static int cart_drawer_screen = 2132017291;

    public static int cart_duplicate = 2132017292;

    public static int cart_duplicate_ada = 2132017293;

    public static int cart_edit = 2132017295;

    public static int cart_edit_ada = 2132017296;

    public static int cart_minus = 2132017298;

    public static int cart_minus_ada = 2132017299;

    public static int cart_only_utensils_error = 2132017300;

    public static int cart_plus = 2132017301;

    public static int cart_plus_ada = 2132017302;

    public static int cart_redeem_applied_reward_toast = 2132017307;

    public static int cart_redeem_cannot_apply_reward = 2132017308;

    public static int cart_redeem_saving_with_reward = 2132017309;

    public static int cart_remove_ada = 2132017310;

    public static int cart_reward_applied_to_bag = 2132017312;

    public static int cart_upsell_header = 2132017316;

    public static int catering_card_title = 2132017319;

    public static int catering_deliver_note_minimum_required = 2132017320;

    public static int catering_delivery_to = 2132017321;

    public static int catering_delivery_to_address = 2132017322;

    public static int catering_pickup = 2132017323;

    public static int catering_pickup_from_store = 2132017324;

    public static int catering_pickup_header = 2132017325;

    public static int change_delivery_selection_ada = 2132017329;

    public static int change_handoff_missing_items_description = 2132017330;

    public static int change_my_order_details = 2132017331;

    public static int change_order_details = 2132017332;

    public static int change_payment = 2132017334;

    public static int change_pickup_selection_ada = 2132017335;

    public static int change_time = 2132017336;

    public static int check_your_inbox = 2132017340;

    public static int check_your_inbox_description = 2132017341;

    public static int checkout = 2132017342;

    public static int checkout_add_credit_debit_card = 2132017343;

    public static int checkout_card_expires = 2132017344;

    public static int checkout_card_number = 2132017345;

    public static int checkout_credit_card = 2132017346;

    public static int checkout_custom_tip_placeholder = 2132017347;

    public static int checkout_details_label = 2132017348;

    public static int checkout_discount_label = 2132017349;

    public static int checkout_estimated_tax_label = 2132017350;

    public static int checkout_faster_next_time = 2132017351;

    public static int checkout_gift_card = 2132017352;

    public static int checkout_gift_card_does_not_support_tip = 2132017353;

    public static int checkout_google_pay = 2132017354;

    public static int checkout_header_title = 2132017355;

    public static int checkout_not_enough_funds = 2132017356;

    public static int checkout_payment_header = 2132017357;

    public static int checkout_place_order = 2132017358;

    public static int checkout_remaining_balance = 2132017359;

    public static int checkout_save_tip_button = 2132017360;

    public static int checkout_tip_fifteen_percent = 2132017361;

    public static int checkout_tip_label = 2132017362;

    public static int checkout_tip_none = 2132017363;

    public static int checkout_tip_other = 2132017364;

    public static int checkout_tip_question = 2132017365;

    public static int checkout_tip_ten_percent = 2132017366;

    public static int checkout_tip_twenty_percent = 2132017367;

    public static int checkout_total_label = 2132017368;

    public static int choice_of_description = 2132017369;

    public static int choose_a_different_method = 2132017370;

    public static int choose_a_keeper = 2132017371;

    public static int choose_a_rewards_add_item_or_remove_rewards = 2132017372;

    public static int choose_header = 2132017373;

    public static int choose_payment_method = 2132017374;

    public static int clear_bag = 2132017375;

    public static int clear_bag_start_catering = 2132017376;

    public static int clear_bag_start_new_order = 2132017377;

    public static int clear_bag_start_non_catering = 2132017378;

    public static int clear_bag_transfer_order_description = 2132017379;

    public static int clear_text_ada = 2132017380;

    public static int close_ada = 2132017382;

    public static int closed = 2132017385;

    public static int coin_history = 2132017386;

    public static int coin_history_empty_state = 2132017387;

    public static int coin_history_empty_state_description = 2132017388;

    public static int coin_history_info = 2132017390;

    public static int coin_rewards_bottom_sheet_replacement_warning = 2132017391;

    public static int coin_rewards_congrats_modal_message = 2132017392;

    public static int coin_rewards_congrats_modal_redeem_in_shop_cta = 2132017393;

    public static int coin_rewards_congrats_modal_redeem_online_cta = 2132017394;

    public static int coin_rewards_list_bottom_sheet_message = 2132017395;

    public static int coin_rewards_list_bottom_sheet_title = 2132017396;

    public static int coin_rewards_list_bottom_sheet_title_2 = 2132017397;

    public static int coin_rewards_list_earn_coins_message = 2132017398;

    public static int coin_rewards_list_keep_earning_coins_message = 2132017399;

    public static int coins_earned = 2132017400;

    public static int coins_earned_title = 2132017401;

    public static int coins_expired = 2132017402;

    public static int coins_expired_title = 2132017403;

    public static int coins_redeemed_title = 2132017404;

    public static int confirm_biometric_signin_subtitle = 2132017434;

    public static int confirm_biometric_signin_title = 2132017435;

    public static int confirm_passwd_hint = 2132017437;

    public static int contact_info_title = 2132017439;

    public static int continue_to_menu = 2132017440;

    public static int could_not_load_previous_order = 2132017442;

    public static int couldnt_load_menu_description = 2132017443;

    public static int couldnt_load_menu_title = 2132017444;

    public static int create_account_cta = 2132017445;

    public static int create_account_screen = 2132017446;

    public static int cta_apply = 2132017447;

    public static int cta_cancel = 2132017448;

    public static int cta_continue = 2132017449;

    public static int cta_dismiss = 2132017450;

    public static int cta_ok = 2132017451;

    public static int cta_okay = 2132017452;

    public static int cta_retry = 2132017453;

    public static int cta_save = 2132017454;

    public static int current_schedule_no_longer_available = 2132017455;

    public static int currently_unavailable_online_orders = 2132017456;

    public static int customize_minus_ada = 2132017457;

    public static int customize_plus_ada = 2132017458;

    public static int delete_account = 2132017463;

    public static int deliver_note_minimum_required = 2132017464;

    public static int deliver_to = 2132017465;

    public static int delivering_to = 2132017466;

    public static int delivery = 2132017467;

    public static int delivery_address = 2132017468;

    public static int delivery_address_bldg_ste_apt = 2132017469;

    public static int delivery_fee_label = 2132017470;

    public static int delivery_hours_title = 2132017471;

    public static int delivery_instructions = 2132017472;

    public static int delivery_mode_from = 2132017473;

    public static int delivery_to = 2132017474;

    public static int delivery_to_address = 2132017475;

    public static int discount_applied = 2132017479;

    public static int discount_applied_label = 2132017480;

    public static int discount_applied_potbelly_regular = 2132017481;

    public static int discount_name_applied = 2132017482;

    public static int discount_shows_when_items_in_bag = 2132017483;

    public static int do_this_later = 2132017484;

    public static int dont_have_any_favorites_yet = 2132017485;

    public static int dont_have_any_favorites_yet_description = 2132017486;

    public static int dont_have_any_favorites_yet_guest = 2132017487;

    public static int dressing_description = 2132017488;

    public static int drive_thru = 2132017489;

    public static int drive_thru_order_from_store = 2132017490;

    public static int drive_thru_pick_up_button = 2132017491;

    public static int earn_10_coin_dollar_spent = 2132017493;

    public static int earn_10_coin_dollar_spent_default = 2132017494;

    public static int edit_product = 2132017495;

    public static int email_error = 2132017496;

    public static int email_hint = 2132017497;

    public static int enter_promo_code = 2132017499;

    public static int enter_promo_code_error = 2132017500;

    public static int error = 2132017501;

    public static int error_default_card = 2132017504;

    public static int error_deleting_card = 2132017505;

    public static int estimate_delivery_time = 2132017511;

    public static int estimate_order_time = 2132017512;

    public static int estimate_pickup_time = 2132017513;

    public static int estimated_tax_label = 2132017514;

    public static int experience_order_id = 2132017518;

    public static int experience_survey_comment_placeholder = 2132017519;

    public static int experience_survey_description = 2132017520;

    public static int experience_survey_feedback_link = 2132017521;

    public static int experience_survey_pickup_estimate = 2132017522;

    public static int experience_survey_screen_title = 2132017523;

    public static int experience_survey_submit = 2132017524;

    public static int experience_survey_thank_you = 2132017525;

    public static int experience_survey_title = 2132017526;

    public static int expiration_date = 2132017527;

    public static int expiring_perk = 2132017528;

    public static int failed_to_load_order = 2132017532;

    public static int faqs = 2132017536;

    public static int favorite_ada = 2132017537;

    public static int favorites = 2132017538;

    public static int field_is_required = 2132017540;

    public static int find_a_location = 2132017541;

    public static int following_products_not_available = 2132017549;

    public static int following_products_not_available_v2 = 2132017550;

    public static int force_update_cta = 2132017551;

    public static int force_update_message = 2132017552;

    public static int force_update_title = 2132017553;

    public static int forgot_password = 2132017554;

    public static int free_original_sandwich_first_visit = 2132017555;

    public static int generic_10_dollar_error_message = 2132017564;

    public static int get_a_free_sandwich = 2132017568;

    public static int gift_cards = 2132017571;

    public static int go_to_settings = 2132017572;

    public static int greeting_title = 2132017581;

    public static int guest_scan_for_coins_description = 2132017582;

    public static int hamburger_menu_ada = 2132017583;

    public static int hamburger_profile_screen = 2132017584;

    public static int hamburger_sign_in_screen = 2132017585;

    public static int head_up = 2132017586;

    public static int home = 2132017589;

    public static int hyphen = 2132017591;

    public static int i_picked_up_my_order = 2132017592;

    public static int im_here = 2132017594;

    public static int im_on_my_way = 2132017595;

    public static int in_progress = 2132017596;

    public static int in_shop = 2132017597;

    public static int in_shop_pick_up_button = 2132017598;

    public static int inactive_button = 2132017599;

    public static int inline_error_generic = 2132017601;

    public static int investors = 2132017602;

    public static int is_default = 2132017603;

    public static int issue_applying_offer = 2132017604;

    public static int issue_applying_promo = 2132017605;

    public static int item_applied_with_discount = 2132017606;

    public static int item_out_of_hours_selected_shop = 2132017607;

    public static int item_out_of_stock_selected_shop = 2132017608;

    public static int item_out_of_stock_selected_shop_delivery = 2132017609;

    public static int item_position_ada = 2132017610;

    public static int item_removed_from_your_bag = 2132017611;

    public static int item_text_ada = 2132017612;

    public static int join_now = 2132017615;

    public static int join_perks = 2132017616;

    public static int keep_x_dressing = 2132017617;

    public static int level_add_selection = 2132017618;

    public static int level_remove_prefix_selection = 2132017619;

    public static int level_remove_selection = 2132017620;

    public static int level_up_description = 2132017621;

    public static int level_up_title = 2132017622;

    public static int location_permission_description = 2132017623;

    public static int location_permission_description_for_order_tracking = 2132017624;

    public static int location_permission_title = 2132017625;

    public static int location_permission_title_for_order_tracking = 2132017626;

    public static int location_tooltip_onboarding_description = 2132017627;

    public static int location_tooltip_onboarding_title = 2132017628;

    public static int location_tooltip_too_far_description = 2132017629;

    public static int location_tooltip_too_far_title = 2132017630;

    public static int loyalty_reward_button_title = 2132017631;

    public static int make_it_your_own = 2132017715;

    public static int make_vegetarian = 2132017716;

    public static int make_vegetarian_ada = 2132017717;

    public static int mandatory_section_toast = 2132017718;

    public static int maps_selected_marker_ada = 2132017719;

    public static int maps_unselected_marker_ada = 2132017720;

    public static int menu_add_product_add_to_bag_button = 2132017745;

    public static int menu_add_product_additional_icon = 2132017746;

    public static int menu_add_product_calories_label = 2132017747;

    public static int menu_add_product_mandatory_icon = 2132017748;

    public static int menu_add_product_recipient_label = 2132017749;

    public static int menu_add_product_special_instructions_label = 2132017750;

    public static int menu_items_appear_here = 2132017753;

    public static int menu_reorder_add_to_bag_cta_ada = 2132017757;

    public static int menu_reorder_favorite_name_dialog_message = 2132017758;

    public static int menu_reorder_favorite_name_dialog_text_field_label = 2132017759;

    public static int menu_reorder_favorite_name_dialog_title = 2132017760;

    public static int menu_reorder_favorite_orders = 2132017761;

    public static int menu_reorder_items_remaining = 2132017762;

    public static int menu_reorder_recently_ordered = 2132017763;

    public static int minimum_12_characters = 2132017764;

    public static int my_account = 2132017831;

    public static int navigation_back_ada = 2132017837;

    public static int nearby = 2132017839;

    public static int need_reset_password = 2132017840;

    public static int need_reset_password_description = 2132017841;

    public static int nevermind_dismiss = 2132017842;

    public static int new_favorites_dialog_button = 2132017843;

    public static int new_favorites_dialog_description = 2132017844;

    public static int new_favorites_dialog_title = 2132017845;

    public static int new_payment_add_checkout = 2132017846;

    public static int no_continue_to_checkout = 2132017847;

    public static int no_delivery_services_available = 2132017848;

    public static int no_delivery_services_available_title = 2132017849;

    public static int no_dismiss = 2132017850;

    public static int no_internet_description = 2132017851;

    public static int no_location_selected = 2132017852;

    public static int no_potbelly_shops_found = 2132017853;

    public static int no_potbelly_shops_found_description = 2132017854;

    public static int no_saved_cards = 2132017855;

    public static int no_thanks_utensils = 2132017856;

    public static int no_toppings_modal_continue_customizing = 2132017857;

    public static int no_toppings_modal_message = 2132017858;

    public static int no_toppings_modal_no_add_to_bag = 2132017859;

    public static int no_toppings_modal_title = 2132017860;

    public static int no_view_order_details = 2132017861;

    public static int notification_permission_description_for_order_tracking = 2132017869;

    public static int notification_permission_title_for_order_tracking = 2132017870;

    public static int nutrition_information = 2132017871;

    public static int offer = 2132017872;

    public static int offer_applied = 2132017873;

    public static int offer_dialog_close = 2132017874;

    public static int offer_dialog_more_details = 2132017875;

    public static int offer_title = 2132017876;

    public static int offer_valid = 2132017877;

    public static int ok_understand = 2132017878;

    public static int one_lowercase_letter = 2132017896;

    public static int one_number = 2132017897;

    public static int one_special_character = 2132017898;

    public static int one_uppercase_letter = 2132017899;

    public static int oops_sign_in_failure = 2132017900;

    public static int oops_something_went_wrong = 2132017901;

    public static int oops_there_was_an_error = 2132017902;

    public static int open = 2132017903;

    public static int optional_details = 2132017904;

    public static int options_aggregate_count = 2132017905;

    public static int order = 2132017906;

    public static int order_again = 2132017907;

    public static int order_already_placed_description = 2132017908;

    public static int order_already_placed_order_placed = 2132017909;

    public static int order_as_guest = 2132017910;

    public static int order_catering_delivery = 2132017911;

    public static int order_catering_screen = 2132017912;

    public static int order_confirmation = 2132017913;

    public static int order_confirmation_coins_description = 2132017914;

    public static int order_confirmation_coins_title = 2132017915;

    public static int order_confirmation_contact_us = 2132017916;

    public static int order_confirmation_drive_thru_instructions_flybuy_description = 2132017917;

    public static int order_confirmation_drive_thru_instructions_title = 2132017918;

    public static int order_confirmation_estimated_time_message = 2132017919;

    public static int order_confirmation_estimated_time_message_delivery = 2132017920;

    public static int order_confirmation_instructions_description = 2132017922;

    public static int order_confirmation_need_help = 2132017923;

    public static int order_confirmation_order_total = 2132017924;

    public static int order_confirmation_pickup_instructions_flybuy_description = 2132017925;

    public static int order_confirmation_pickup_instructions_title = 2132017926;

    public static int order_confirmation_schedule_time_message = 2132017928;

    public static int order_confirmation_schedule_time_message_delivery = 2132017929;

    public static int order_confirmation_successful_signup_description = 2132017930;

    public static int order_confirmation_successful_signup_title = 2132017931;

    public static int order_confirmation_today = 2132017932;

    public static int order_confirmation_view_map = 2132017933;

    public static int order_confirmation_your_order = 2132017934;

    public static int order_details = 2132017935;

    public static int order_drive_thru = 2132017936;

    public static int order_get_asap_button = 2132017938;

    public static int order_history = 2132017939;

    public static int order_in_shop = 2132017940;

    public static int order_it_again = 2132017941;

    public static int order_receipt_confirmation = 2132017942;

    public static int order_receipt_items_quantity = 2132017943;

    public static int order_receipt_items_quantity_ada = 2132017944;

    public static int order_receipt_items_title = 2132017945;

    public static int order_receipt_pickup_title = 2132017946;

    public static int order_receipt_tax_title = 2132017947;

    public static int order_receipt_time = 2132017948;

    public static int order_receipt_total_title = 2132017949;

    public static int order_schedule_button = 2132017950;

    public static int order_screen = 2132017951;

    public static int order_select_shop = 2132017952;

    public static int order_setup_details_ada = 2132017953;

    public static int order_setup_open_closed_indicator = 2132017954;

    public static int order_setup_opens_at = 2132017955;

    public static int order_setup_ordering_offline = 2132017956;

    public static int order_setup_ordering_temporarily_offline = 2132017957;

    public static int order_setup_shop_temporarily_closed = 2132017958;

    public static int order_setup_until = 2132017959;

    public static int order_status_title = 2132017960;

    public static int order_tracking_progress_created = 2132017961;

    public static int order_tracking_progress_preparing = 2132017962;

    public static int order_tracking_progress_ready = 2132017963;

    public static int out_of_items_description = 2132017964;

    public static int page_indicator_ada = 2132017965;

    public static int passwd_error = 2132017966;

    public static int passwd_hint = 2132017967;

    public static int password_invisible_ada = 2132017968;

    public static int password_must_contain = 2132017969;

    public static int password_visible_ada = 2132017971;

    public static int payment_declined_description = 2132017976;

    public static int payment_declined_title = 2132017977;

    public static int payment_method = 2132017981;

    public static int perks = 2132017982;

    public static int perks_coins_balance_title = 2132017983;

    public static int perks_coins_earned = 2132017984;

    public static int perks_coins_title = 2132017985;

    public static int perks_guest_benefits = 2132017986;

    public static int perks_guest_benefits_11_coins = 2132017987;

    public static int perks_guest_benefits_12_coins = 2132017988;

    public static int perks_guest_benefits_access_to_underground_menu = 2132017989;

    public static int perks_guest_benefits_app_only_offers = 2132017990;

    public static int perks_guest_benefits_cookie_or_dream_bar = 2132017991;

    public static int perks_guest_benefits_cookie_or_dream_bar_or_shake = 2132017992;

    public static int perks_guest_benefits_cookie_or_dream_bar_or_shake_or_entree = 2132017993;

    public static int perks_guest_benefits_earning = 2132017994;

    public static int perks_guest_benefits_free_birthday_perk = 2132017995;

    public static int perks_guest_benefits_member_statuses = 2132017996;

    public static int perks_guest_benefits_ten_coins = 2132017997;

    public static int perks_guest_benefits_two_x_coin_days = 2132017998;

    public static int perks_guest_description = 2132017999;

    public static int perks_guest_how_it_works_header = 2132018000;

    public static int perks_guest_step_one_description_cta_1 = 2132018001;

    public static int perks_guest_step_one_description_trailing_text = 2132018002;

    public static int perks_guest_step_one_title = 2132018003;

    public static int perks_guest_step_three_description = 2132018004;

    public static int perks_guest_step_three_title = 2132018005;

    public static int perks_guest_step_two_description = 2132018006;

    public static int perks_guest_step_two_title = 2132018007;

    public static int perks_guest_title = 2132018008;

    public static int perks_offer_apply_now_btn = 2132018009;

    public static int perks_offer_expiration_date = 2132018010;

    public static int perks_offer_order_now_btn = 2132018011;

    public static int perks_offers_bogo_description = 2132018012;

    public static int perks_offers_empty_state_description = 2132018013;

    public static int perks_offers_header = 2132018014;

    public static int perks_rewards_header = 2132018015;

    public static int perks_status_header = 2132018016;

    public static int perks_terms_of_use = 2132018017;

    public static int perks_tier_level = 2132018018;

    public static int pickup_location = 2132018019;

    public static int pickup_order_from_store = 2132018020;

    public static int please_include_utensils = 2132018149;

    public static int please_remove_unavailable_item_or_change_order_details = 2132018150;

    public static int please_remove_unavailable_items = 2132018151;

    public static int please_remove_unavailable_items_delivery = 2132018152;

    public static int please_schedule_time_range_of_item = 2132018153;

    public static int please_select_a_new_time = 2132018154;

    public static int please_select_time_within_hours = 2132018155;

    public static int postal_code_hint = 2132018156;

    public static int potbelly_logo_ada = 2132018157;

    public static int potbelly_perks_logo_ada = 2132018158;

    public static int privacy_policy = 2132018159;

    public static int product_didnt_load_description = 2132018161;

    public static int product_didnt_load_title = 2132018162;

    public static int product_expiration_date = 2132018163;

    public static int product_includes = 2132018164;

    public static int product_name_subtitle = 2132018165;

    public static int products_in_order = 2132018167;

    public static int profile_my_account_birthday = 2132018169;

    public static int profile_my_account_change_passwd_title = 2132018170;

    public static int profile_my_account_new_passwd_hint = 2132018171;

    public static int profile_my_account_notification_settings = 2132018172;

    public static int profile_my_account_passwd_placeholder = 2132018173;

    public static int profile_my_account_save_updates = 2132018174;

    public static int profile_my_account_updated_successfully = 2132018175;

    public static int profile_order_history_empty_state_instructions = 2132018176;

    public static int profile_order_history_empty_state_message = 2132018177;

    public static int profile_order_history_start_an_order = 2132018178;

    public static int profile_order_history_status_cancelled = 2132018179;

    public static int profile_order_history_status_completed = 2132018180;

    public static int profile_order_history_status_scheduled = 2132018181;

    public static int profile_potbelly_tier_logo_ada = 2132018182;

    public static int promo_applied = 2132018184;

    public static int quantity_item_of = 2132018185;

    public static int re_enter_card = 2132018188;

    public static int re_enter_password_to_confirm = 2132018189;

    public static int re_enter_password_to_confirm_error = 2132018190;

    public static int receipt = 2132018191;

    public static int recent_favorite_add_to_order = 2132018193;

    public static int redeem_catering_rewards_error = 2132018196;

    public static int redeem_in_shop_description = 2132018197;

    public static int redeem_in_shop_expiration_date = 2132018198;

    public static int redeem_in_shop_title = 2132018199;

    public static int redeem_one_perk_or_offer_per_purchase = 2132018200;

    public static int redo_customization_description = 2132018201;

    public static int refresh_or_check_later = 2132018202;

    public static int remove = 2132018203;

    public static int remove_card_ada = 2132018204;

    public static int remove_offer = 2132018205;

    public static int remove_offer_continue = 2132018206;

    public static int remove_promo_code = 2132018207;

    public static int remove_promo_continue = 2132018208;

    public static int remove_reward = 2132018209;

    public static int remove_reward_continue = 2132018210;

    public static int required = 2132018213;

    public static int restaurant_closed_right_now = 2132018214;

    public static int review_bundle = 2132018221;

    public static int review_my_bag = 2132018222;

    public static int review_selections = 2132018224;

    public static int reward = 2132018229;

    public static int reward_applied = 2132018230;

    public static int reward_customize = 2132018231;

    public static int rewards = 2132018232;

    public static int rewards_guidance_current_step = 2132018233;

    public static int rewards_guidance_customize_it = 2132018234;

    public static int rewards_guidance_pick_item = 2132018235;

    public static int rewards_guidance_pick_item_number = 2132018236;

    public static int rewards_guidance_review = 2132018237;

    public static int rewards_guidance_step = 2132018238;

    public static int rewards_guidance_step_progress = 2132018239;

    public static int rewards_guidance_title = 2132018240;

    public static int rewards_redeem_online_instructions = 2132018241;

    public static int save_card_for_future_use = 2132018242;

    public static int scan = 2132018243;

    public static int scan_for_coins_title = 2132018244;

    public static int scan_your_card = 2132018245;

    public static int schedule_my_order = 2132018246;

    public static int scheduled_delivery_time = 2132018247;

    public static int scheduled_pickup_time = 2132018248;

    public static int scheduled_to = 2132018249;

    public static int search_by_city_state_zip = 2132018250;

    public static int search_for_delivery_address = 2132018251;

    public static int security_page_button_cta = 2132018256;

    public static int security_page_message = 2132018257;

    public static int security_page_title = 2132018258;

    public static int select_a_location = 2132018259;

    public static int select_a_recent_address = 2132018260;

    public static int select_and_checkout = 2132018261;

    public static int select_and_continue = 2132018262;

    public static int select_delivery_selection_ada = 2132018263;

    public static int select_pickup_selection_ada = 2132018264;

    public static int select_time_button = 2132018265;

    public static int selected = 2132018266;

    public static int send_recovery_email = 2132018267;

    public static int services_and_amenities_title = 2132018268;

    public static int services_title = 2132018269;

    public static int shop_hours_title = 2132018270;

    public static int sign_in = 2132018274;

    public static int sign_out = 2132018275;

    public static int sign_out_dialog = 2132018276;

    public static int signin_generic_error = 2132018278;

    public static int signin_logo_ada = 2132018279;

    public static int signin_or_divider = 2132018280;

    public static int signin_reset_password = 2132018281;

    public static int signin_signup_description = 2132018282;

    public static int signin_welcome = 2132018283;

    public static int signup = 2132018284;

    public static int signup_ampersand = 2132018285;

    public static int signup_birthday_error = 2132018286;

    public static int signup_birthday_hint = 2132018287;

    public static int signup_birthday_placeholder = 2132018288;

    public static int signup_birthday_reason = 2132018289;

    public static int signup_confirm_passwd_error = 2132018290;

    public static int signup_firstname_hint = 2132018294;

    public static int signup_lastname_hint = 2132018295;

    public static int signup_legal_disclaimer = 2132018296;

    public static int signup_legal_disclaimer_description = 2132018297;

    public static int signup_logo_ada = 2132018298;

    public static int signup_optin_emails_description = 2132018299;

    public static int signup_optin_emails_label = 2132018300;

    public static int signup_optin_offers_promos_description = 2132018301;

    public static int signup_optin_offers_promos_label = 2132018302;

    public static int signup_passwd_hint_description = 2132018303;

    public static int signup_phone_number_error = 2132018304;

    public static int signup_phone_number_explanation = 2132018305;

    public static int signup_phone_number_hint = 2132018306;

    public static int signup_phone_number_hint_description = 2132018307;

    public static int signup_phone_number_placeholder = 2132018308;

    public static int signup_sms_toggle = 2132018309;

    public static int signup_sms_toggle_description = 2132018310;

    public static int signup_terms_of_use = 2132018311;

    public static int signup_tnc_cta = 2132018312;

    public static int signup_tnc_label = 2132018313;

    public static int signup_welcome_explanation = 2132018314;

    public static int signup_welcome_header = 2132018315;

    public static int sodium_warning = 2132018317;

    public static int sodium_warning_ada = 2132018318;

    public static int splash_screen = 2132018319;

    public static int start_order = 2132018321;

    public static int start_your_order = 2132018322;

    public static int store_address_placeholder = 2132018327;

    public static int store_details_title = 2132018328;

    public static int store_hours_placeholder = 2132018329;

    public static int store_name_placeholder = 2132018330;

    public static int sub_total_label = 2132018777;

    public static int subtotal_label = 2132018779;

    public static int success_exclamation = 2132018780;

    public static int suggested_for_you = 2132018781;

    public static int technical_issue_try_again = 2132018784;

    public static int three_dots_receipt = 2132018788;

    public static int tier_badge_description = 2132018789;

    public static int time_frame_text = 2132018790;

    public static int time_frame_text_catering = 2132018791;

    public static int tip_label = 2132018792;

    public static int tooltip_coins_title = 2132018793;

    public static int total_label = 2132018796;

    public static int trending_now = 2132018797;

    public static int try_again = 2132018798;

    public static int try_again_in_a_moment = 2132018799;

    public static int try_again_remove_offer = 2132018800;

    public static int try_again_remove_promo = 2132018801;

    public static int try_pickup_instead = 2132018802;

    public static int turn_on_my_location = 2132018803;

    public static int uh_oh_something_went_wrong = 2132018805;

    public static int undo = 2132018806;

    public static int update_location_settings = 2132018808;

    public static int update_location_settings_description = 2132018809;

    public static int update_location_settings_personalized_ordering = 2132018810;

    public static int update_order = 2132018811;

    public static int update_to_bag = 2132018814;

    public static int upsell_add_more = 2132018815;

    public static int upsell_cost_title = 2132018816;

    public static int upsell_go_to_bag = 2132018818;

    public static int upsell_screen_title = 2132018819;

    public static int use_biometrics = 2132018820;

    public static int use_card_button_text = 2132018821;

    public static int use_coins = 2132018822;

    public static int use_current_location = 2132018823;

    public static int utensils_dialog_title = 2132018824;

    public static int vegetarian = 2132018825;

    public static int vegetarian_ada = 2132018826;

    public static int view_all = 2132018827;

    public static int view_less = 2132018828;

    public static int view_more = 2132018829;

    public static int view_receipt = 2132018832;

    public static int warning_exclamation = 2132018837;

    public static int well_this_is_awkward = 2132018838;

    public static int were_sorry = 2132018839;

    public static int who_is_this_for = 2132018840;

    public static int whoops = 2132018841;

    public static int yes_change_handoff = 2132018842;

    public static int yes_change_selection = 2132018843;

    public static int yes_change_size = 2132018844;

    public static int yes_continue_menu = 2132018845;

    public static int yes_delete_card = 2132018846;

    public static int yes_please = 2132018847;

    public static int you_are_missing_an_item_for_your_reward = 2132018848;

    public static int you_have = 2132018849;

    public static int you_have_a_free = 2132018850;

    public static int your_location_not_shared = 2132018851;
  }

  public static final class style {
    private style() {}

    public static int PotBelly_Stripe = 2132083209;
  }
}
