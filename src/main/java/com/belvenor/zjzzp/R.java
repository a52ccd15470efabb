package com.belvenor.zjzzp;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060021;

    public static final int common_color = 0x7f06002f;

    public static final int line_black_color = 0x7f06006b;

    public static final int line_color = 0x7f06006c;

    public static final int line_red_color = 0x7f06006d;

    public static final int nav_color = 0x7f0600c3;

    public static final int order_btn_text = 0x7f0600c8;

    public static final int purple_200 = 0x7f060109;

    public static final int purple_500 = 0x7f06010a;

    public static final int purple_700 = 0x7f06010b;

    public static final int right_alert_color = 0x7f06010d;

    public static final int selector_order_text = 0x7f060114;

    public static final int selector_tab_text = 0x7f060115;

    public static final int splash_color = 0x7f060116;

    public static final int teal_200 = 0x7f06011e;

    public static final int teal_700 = 0x7f06011f;

    public static final int theme_color = 0x7f060122;

    public static final int title_black_color = 0x7f060123;

    public static final int title_gray_color = 0x7f060124;

    public static final int title_red_color = 0x7f060125;

    public static final int title_theme_color = 0x7f060126;

    public static final int view_color = 0x7f060145;

    public static final int white = 0x7f060147;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;

    public static final int activity_vertical_margin = 0x7f070053;

    public static final int button_height = 0x7f070055;

    public static final int button_round = 0x7f070056;

    public static final int camera_round = 0x7f070057;

    public static final int cell_border = 0x7f07005b;

    public static final int dp_10 = 0x7f070098;

    public static final int dp_12 = 0x7f070099;

    public static final int dp_16 = 0x7f07009a;

    public static final int dp_20 = 0x7f07009b;

    public static final int dp_28_tab = 0x7f07009c;

    public static final int dp_4 = 0x7f07009d;

    public static final int dp_8 = 0x7f07009f;

    public static final int enter_icon_size = 0x7f0700a0;

    public static final int import_round = 0x7f0700ce;

    public static final int kind_btn_round = 0x7f0700d2;

    public static final int line_height = 0x7f0700d3;

    public static final int next_round = 0x7f0701ba;

    public static final int normal_dp_12 = 0x7f0701bb;

    public static final int normal_dp_14 = 0x7f0701bc;

    public static final int normal_dp_20 = 0x7f0701bd;

    public static final int normal_dp_30 = 0x7f0701be;

    public static final int normal_dp_52 = 0x7f0701bf;

    public static final int normal_dp_58 = 0x7f0701c0;

    public static final int normal_dp_60 = 0x7f0701c1;

    public static final int order_btn_round = 0x7f0701d1;

    public static final int pay_round = 0x7f0701d2;

    public static final int sp_12 = 0x7f0701d8;

    public static final int sp_14 = 0x7f0701d9;

    public static final int sp_16 = 0x7f0701da;

    public static final int sp_18 = 0x7f0701db;

    public static final int sp_20 = 0x7f0701dc;

    public static final int sp_24 = 0x7f0701dd;

    public static final int tab_round = 0x7f0701de;

    private dimen() {}
  }

  public static final class drawable {
    public static final int a_home_tarbar_title = 0x7f080007;

    public static final int a_main_tab_bgcolor = 0x7f080008;

    public static final int a_order_item_border = 0x7f080009;

    public static final int a_select_media_item_border = 0x7f08000a;

    public static final int a_selector_icon_home = 0x7f08000b;

    public static final int a_selector_icon_mine = 0x7f08000c;

    public static final int a_selector_icon_news = 0x7f08000d;

    public static final int ahome_hot_item_border = 0x7f08005d;

    public static final int aicon_home_n = 0x7f08005e;

    public static final int aicon_home_s = 0x7f08005f;

    public static final int aicon_mine_n = 0x7f080060;

    public static final int aicon_mine_s = 0x7f080061;

    public static final int aicon_news_n = 0x7f080062;

    public static final int aicon_news_s = 0x7f080063;

    public static final int alert_bg = 0x7f080064;

    public static final int alert_btn_left_pressed = 0x7f080065;

    public static final int alert_btn_right_pressed = 0x7f080066;

    public static final int alert_btn_single_pressed = 0x7f080067;

    public static final int alertdialog_left_selector = 0x7f080068;

    public static final int alertdialog_right_selector = 0x7f080069;

    public static final int alertdialog_single_selector = 0x7f08006a;

    public static final int bg_a_next_btn_bgcolor = 0x7f08006d;

    public static final int bg_camera_finish_btn_l = 0x7f08006e;

    public static final int bg_camera_finish_btn_r = 0x7f08006f;

    public static final int bg_chongyin_btn = 0x7f080070;

    public static final int bg_common_corners_25 = 0x7f080071;

    public static final int bg_common_corners_26 = 0x7f080072;

    public static final int bg_dialog_border = 0x7f080073;

    public static final int bg_edit_dialog = 0x7f080074;

    public static final int bg_home_head_bottom_rl = 0x7f080075;

    public static final int bg_home_head_bottom_rr = 0x7f080076;

    public static final int bg_input_admin_shape = 0x7f080077;

    public static final int bg_layout_right_btn = 0x7f080078;

    public static final int bg_login_able = 0x7f080079;

    public static final int bg_login_selector = 0x7f08007a;

    public static final int bg_login_unable = 0x7f08007b;

    public static final int bg_loyout_left_btn = 0x7f08007c;

    public static final int bg_main_login = 0x7f08007d;

    public static final int bg_mine_head_0 = 0x7f08007e;

    public static final int bg_mine_head_bottom_r = 0x7f08007f;

    public static final int bg_next_btn = 0x7f080080;

    public static final int bg_order_select_line = 0x7f080081;

    public static final int bg_theme_color_5 = 0x7f080082;

    public static final int bg_view_bot = 0x7f080083;

    public static final int bg_white_10 = 0x7f080084;

    public static final int black_back = 0x7f080085;

    public static final int btn_check = 0x7f080088;

    public static final int btn_radio_off = 0x7f08008d;

    public static final int btn_radio_on = 0x7f080090;

    public static final int btn_take_photo = 0x7f080093;

    public static final int camera_icon = 0x7f080094;

    public static final int edit_black_icon = 0x7f08009a;

    public static final int edit_blue_icon = 0x7f08009b;

    public static final int edit_red_icon = 0x7f08009c;

    public static final int edit_white_icon = 0x7f08009d;

    public static final int home_back = 0x7f0800ed;

    public static final int home_btn_small = 0x7f0800ee;

    public static final int home_hot_camera = 0x7f0800ef;

    public static final int home_kindbtn_bgcolor = 0x7f0800f0;

    public static final int home_kindbtn_titlecolor = 0x7f0800f1;

    public static final int home_type_1 = 0x7f0800f2;

    public static final int home_type_2 = 0x7f0800f3;

    public static final int home_type_3 = 0x7f0800f4;

    public static final int home_type_4 = 0x7f0800f5;

    public static final int home_type_5 = 0x7f0800f6;

    public static final int home_type_6 = 0x7f0800f7;

    public static final int home_type_7 = 0x7f0800f8;

    public static final int home_type_8 = 0x7f0800f9;

    public static final int ic_address = 0x7f0800fa;

    public static final int ic_arrow_right_grey = 0x7f0800fb;

    public static final int ic_camera = 0x7f0800fc;

    public static final int ic_camera_turn = 0x7f0800fd;

    public static final int ic_cancel = 0x7f0800fe;

    public static final int ic_child_1 = 0x7f080100;

    public static final int ic_child_10 = 0x7f080101;

    public static final int ic_child_11 = 0x7f080102;

    public static final int ic_child_12 = 0x7f080103;

    public static final int ic_child_13 = 0x7f080104;

    public static final int ic_child_14 = 0x7f080105;

    public static final int ic_child_15 = 0x7f080106;

    public static final int ic_child_16 = 0x7f080107;

    public static final int ic_child_2 = 0x7f080108;

    public static final int ic_child_3 = 0x7f080109;

    public static final int ic_child_4 = 0x7f08010a;

    public static final int ic_child_5 = 0x7f08010b;

    public static final int ic_child_6 = 0x7f08010c;

    public static final int ic_child_7 = 0x7f08010d;

    public static final int ic_child_8 = 0x7f08010e;

    public static final int ic_child_9 = 0x7f08010f;

    public static final int ic_dashboard_black_24dp = 0x7f080112;

    public static final int ic_edit_off = 0x7f080113;

    public static final int ic_edit_on = 0x7f080114;

    public static final int ic_home_black_24dp = 0x7f080116;

    public static final int ic_launcher_background = 0x7f080119;

    public static final int ic_launcher_foreground = 0x7f08011a;

    public static final int ic_logistice_check_off = 0x7f08011b;

    public static final int ic_logistice_check_on = 0x7f08011c;

    public static final int ic_man_1 = 0x7f08011d;

    public static final int ic_man_10 = 0x7f08011e;

    public static final int ic_man_11 = 0x7f08011f;

    public static final int ic_man_12 = 0x7f080120;

    public static final int ic_man_13 = 0x7f080121;

    public static final int ic_man_14 = 0x7f080122;

    public static final int ic_man_15 = 0x7f080123;

    public static final int ic_man_2 = 0x7f080124;

    public static final int ic_man_3 = 0x7f080125;

    public static final int ic_man_4 = 0x7f080126;

    public static final int ic_man_5 = 0x7f080127;

    public static final int ic_man_6 = 0x7f080128;

    public static final int ic_man_7 = 0x7f080129;

    public static final int ic_man_8 = 0x7f08012a;

    public static final int ic_man_9 = 0x7f08012b;

    public static final int ic_meiyan_cancel = 0x7f08012c;

    public static final int ic_meiyan_select = 0x7f08012d;

    public static final int ic_notifications_black_24dp = 0x7f080132;

    public static final int ic_order_send_off = 0x7f080133;

    public static final int ic_order_send_on = 0x7f080134;

    public static final int ic_water = 0x7f080135;

    public static final int ic_woman_1 = 0x7f080136;

    public static final int ic_woman_10 = 0x7f080137;

    public static final int ic_woman_11 = 0x7f080138;

    public static final int ic_woman_12 = 0x7f080139;

    public static final int ic_woman_13 = 0x7f08013a;

    public static final int ic_woman_14 = 0x7f08013b;

    public static final int ic_woman_15 = 0x7f08013c;

    public static final int ic_woman_16 = 0x7f08013d;

    public static final int ic_woman_17 = 0x7f08013e;

    public static final int ic_woman_2 = 0x7f08013f;

    public static final int ic_woman_3 = 0x7f080140;

    public static final int ic_woman_4 = 0x7f080141;

    public static final int ic_woman_5 = 0x7f080142;

    public static final int ic_woman_6 = 0x7f080143;

    public static final int ic_woman_7 = 0x7f080144;

    public static final int ic_woman_8 = 0x7f080145;

    public static final int ic_woman_9 = 0x7f080146;

    public static final int icon_cell_liked = 0x7f080147;

    public static final int login_btn_title_color = 0x7f080150;

    public static final int login_selector = 0x7f080151;

    public static final int login_selector_normal = 0x7f080152;

    public static final int login_selector_selected = 0x7f080153;

    public static final int mine_edit_icon = 0x7f08015e;

    public static final int mine_list6 = 0x7f08015f;

    public static final int mine_list_1 = 0x7f080160;

    public static final int mine_list_2 = 0x7f080161;

    public static final int mine_list_3 = 0x7f080162;

    public static final int mine_list_4 = 0x7f080163;

    public static final int mine_list_5 = 0x7f080164;

    public static final int mine_rigth_icon = 0x7f080165;

    public static final int order_btn_selector = 0x7f08017d;

    public static final int order_btn_state_c = 0x7f08017e;

    public static final int order_btn_state_n = 0x7f08017f;

    public static final int order_btn_state_s = 0x7f080180;

    public static final int pay_btn_notmal = 0x7f080181;

    public static final int pay_btn_select = 0x7f080182;

    public static final int place_icon = 0x7f080189;

    public static final int right_small_icon = 0x7f0801c7;

    public static final int selector_edit = 0x7f0801c8;

    public static final int shap_radius15_8f9bfe = 0x7f0801ca;

    public static final int shap_radius15_stoke_8f9bfe = 0x7f0801cb;

    public static final int shape_bg_address = 0x7f0801cc;

    public static final int shape_bg_chongyin_bottom_order = 0x7f0801cd;

    public static final int shape_bg_chongyin_center_order = 0x7f0801ce;

    public static final int shape_bg_chongyin_order_just_one = 0x7f0801cf;

    public static final int shape_bg_chongyin_top_order = 0x7f0801d0;

    public static final int shape_bg_edit_address = 0x7f0801d1;

    public static final int shape_bg_logistics = 0x7f0801d2;

    public static final int shape_bg_order_addversion = 0x7f0801d3;

    public static final int shape_bg_order_photo = 0x7f0801d4;

    public static final int shape_bg_size_info = 0x7f0801d5;

    public static final int shape_bg_sumit_order = 0x7f0801d6;

    public static final int shape_bg_sure = 0x7f0801d7;

    public static final int shape_bg_window_tip = 0x7f0801d8;

    public static final int shape_divider = 0x7f0801d9;

    public static final int shape_loading = 0x7f0801da;

    public static final int shape_order_title = 0x7f0801db;

    public static final int shape_round_black_dot = 0x7f0801dc;

    public static final int shape_round_blue_dot = 0x7f0801dd;

    public static final int shape_round_red_dot = 0x7f0801de;

    public static final int shape_round_white_dot = 0x7f0801df;

    public static final int shape_tip = 0x7f0801e0;

    public static final int slice = 0x7f0801e1;

    public static final int trans_bg = 0x7f0801e7;

    public static final int vip_normal_border = 0x7f0801fd;

    public static final int vip_select_border = 0x7f0801fe;

    private drawable() {}
  }

  public static final class id {
    public static final int addCamera = 0x7f0a005c;

    public static final int addCamera_layout = 0x7f0a005d;

    public static final int add_version = 0x7f0a005e;

    public static final int add_version_price = 0x7f0a005f;

    public static final int address_icon = 0x7f0a0060;

    public static final int ahome_recyclerview = 0x7f0a0061;

    public static final int akind_icon = 0x7f0a0062;

    public static final int akind_title = 0x7f0a0063;

    public static final int al_des = 0x7f0a0064;

    public static final int al_left_btn = 0x7f0a0065;

    public static final int al_msg = 0x7f0a0066;

    public static final int al_right_btn = 0x7f0a0067;

    public static final int al_save_btn = 0x7f0a0068;

    public static final int al_title = 0x7f0a0069;

    public static final int albumBtn = 0x7f0a006a;

    public static final int album_icon = 0x7f0a006b;

    public static final int alipay_btn = 0x7f0a006e;

    public static final int banner_view = 0x7f0a0085;

    public static final int big_icon = 0x7f0a008b;

    public static final int bottom_line = 0x7f0a008e;

    public static final int btnCancel = 0x7f0a0094;

    public static final int btnSubmit = 0x7f0a0097;

    public static final int btnSure = 0x7f0a0098;

    public static final int btn_commit = 0x7f0a009a;

    public static final int btn_neg = 0x7f0a009b;

    public static final int btn_pos = 0x7f0a009c;

    public static final int cameraBtn = 0x7f0a00a0;

    public static final int camera_helper = 0x7f0a00a1;

    public static final int camera_taking = 0x7f0a00a2;

    public static final int center_name = 0x7f0a00ab;

    public static final int center_size = 0x7f0a00ac;

    public static final int check_lin = 0x7f0a00b1;

    public static final int chongyin_btn = 0x7f0a00b9;

    public static final int contentLayout = 0x7f0a00c7;

    public static final int delivery_detail_address = 0x7f0a00dc;

    public static final int delivery_name = 0x7f0a00dd;

    public static final int delivery_phone = 0x7f0a00de;

    public static final int delivery_region = 0x7f0a00df;

    public static final int dianzi_btn = 0x7f0a00e8;

    public static final int edit_cell_icon = 0x7f0a00fe;

    public static final int edit_cell_title = 0x7f0a00ff;

    public static final int edit_comment = 0x7f0a0100;

    public static final int edit_list_view = 0x7f0a0101;

    public static final int edit_slider_right = 0x7f0a0103;

    public static final int edit_view = 0x7f0a0104;

    public static final int empty = 0x7f0a0106;

    public static final int emptyImg = 0x7f0a0107;

    public static final int enter_view = 0x7f0a010d;

    public static final int file_size = 0x7f0a0143;

    public static final int file_size2 = 0x7f0a0144;

    public static final int first_version = 0x7f0a014a;

    public static final int first_version_price = 0x7f0a014b;

    public static final int goods_detail = 0x7f0a015d;

    public static final int goods_name = 0x7f0a015e;

    public static final int goods_size = 0x7f0a015f;

    public static final int hd_pixel_size = 0x7f0a0166;

    public static final int hint_view = 0x7f0a0169;

    public static final int home_banner_img = 0x7f0a016c;

    public static final int home_header = 0x7f0a016d;

    public static final int home_kind_cell_btn = 0x7f0a016e;

    public static final int home_recyclerview = 0x7f0a016f;

    public static final int home_size_title = 0x7f0a0170;

    public static final int home_size_value = 0x7f0a0171;

    public static final int icon = 0x7f0a0176;

    public static final int icon_alipay = 0x7f0a0177;

    public static final int icon_view = 0x7f0a0179;

    public static final int icon_wechat = 0x7f0a017a;

    public static final int id_view = 0x7f0a017b;

    public static final int image_view = 0x7f0a0180;

    public static final int img_line = 0x7f0a0188;

    public static final int img_login_title = 0x7f0a0189;

    public static final int iv1 = 0x7f0a0195;

    public static final int iv2 = 0x7f0a0196;

    public static final int iv3 = 0x7f0a0197;

    public static final int iv4 = 0x7f0a0198;

    public static final int ivArrow = 0x7f0a0199;

    public static final int ivCamera = 0x7f0a019a;

    public static final int ivClothes = 0x7f0a019b;

    public static final int ivCopy1 = 0x7f0a019c;

    public static final int ivEdit = 0x7f0a019d;

    public static final int ivIsSelect = 0x7f0a01a0;

    public static final int ivPhoto = 0x7f0a01a1;

    public static final int ivState = 0x7f0a01a4;

    public static final int kind_list_View = 0x7f0a01b4;

    public static final int lLayout_bg = 0x7f0a01b5;

    public static final int layout_180 = 0x7f0a01b8;

    public static final int layout_360 = 0x7f0a01b9;

    public static final int layout_90 = 0x7f0a01ba;

    public static final int layout_add = 0x7f0a01bb;

    public static final int layout_address = 0x7f0a01bc;

    public static final int layout_alipay = 0x7f0a01bd;

    public static final int layout_base_view = 0x7f0a01bf;

    public static final int layout_bottom_View = 0x7f0a01c0;

    public static final int layout_camera_helper = 0x7f0a01c1;

    public static final int layout_cancel_btn = 0x7f0a01c2;

    public static final int layout_center = 0x7f0a01c3;

    public static final int layout_center_View = 0x7f0a01c4;

    public static final int layout_empty = 0x7f0a01c5;

    public static final int layout_left = 0x7f0a01c6;

    public static final int layout_left_view = 0x7f0a01c7;

    public static final int layout_order_deladdress = 0x7f0a01c8;

    public static final int layout_order_delname = 0x7f0a01c9;

    public static final int layout_order_footer = 0x7f0a01ca;

    public static final int layout_order_header = 0x7f0a01cb;

    public static final int layout_order_send = 0x7f0a01cc;

    public static final int layout_order_total = 0x7f0a01cd;

    public static final int layout_post = 0x7f0a01ce;

    public static final int layout_right = 0x7f0a01cf;

    public static final int layout_right_view = 0x7f0a01d0;

    public static final int layout_user_id = 0x7f0a01d3;

    public static final int layout_user_mobile = 0x7f0a01d4;

    public static final int layout_user_name = 0x7f0a01d5;

    public static final int layout_vcode = 0x7f0a01d6;

    public static final int layout_weiixn = 0x7f0a01d8;

    public static final int ld_pixel_size = 0x7f0a01d9;

    public static final int left_name = 0x7f0a01dc;

    public static final int left_size = 0x7f0a01dd;

    public static final int line0 = 0x7f0a01df;

    public static final int line1 = 0x7f0a01e0;

    public static final int line2 = 0x7f0a01e1;

    public static final int listView = 0x7f0a01e5;

    public static final int llArea = 0x7f0a01e7;

    public static final int llBottom = 0x7f0a01e8;

    public static final int llCount = 0x7f0a01e9;

    public static final int llEdit = 0x7f0a01ea;

    public static final int llSure = 0x7f0a01eb;

    public static final int ll_bt = 0x7f0a01ec;

    public static final int login_VCode = 0x7f0a01f5;

    public static final int login_account = 0x7f0a01f6;

    public static final int login_btn = 0x7f0a01f7;

    public static final int login_check = 0x7f0a01f8;

    public static final int login_get_code = 0x7f0a01f9;

    public static final int mHomeIcon = 0x7f0a01fa;

    public static final int mHomeTab = 0x7f0a01fb;

    public static final int mHomeTabLine = 0x7f0a01fc;

    public static final int mHomeTabTitle = 0x7f0a01fd;

    public static final int mMineIcon = 0x7f0a01fe;

    public static final int mMineTab = 0x7f0a01ff;

    public static final int mMineTabLine = 0x7f0a0200;

    public static final int mMineTabTitle = 0x7f0a0201;

    public static final int mOrderIcon = 0x7f0a0202;

    public static final int mOrderTab = 0x7f0a0203;

    public static final int mOrderTabLine = 0x7f0a0204;

    public static final int mOrderTabTitle = 0x7f0a0205;

    public static final int main_page_view = 0x7f0a0207;

    public static final int mine_title_key_view = 0x7f0a0226;

    public static final int mine_title_value_view = 0x7f0a0227;

    public static final int mobile_navigation = 0x7f0a022b;

    public static final int myRv = 0x7f0a024d;

    public static final int nav_left_item = 0x7f0a0250;

    public static final int nav_right = 0x7f0a0251;

    public static final int nav_title = 0x7f0a0252;

    public static final int nav_view = 0x7f0a0253;

    public static final int navigation_home = 0x7f0a0259;

    public static final int navigation_mine = 0x7f0a025a;

    public static final int navigation_order = 0x7f0a025b;

    public static final int num_text = 0x7f0a0269;

    public static final int open_btn = 0x7f0a0270;

    public static final int order_address = 0x7f0a0275;

    public static final int order_copy = 0x7f0a0276;

    public static final int order_deladdress = 0x7f0a0277;

    public static final int order_delname = 0x7f0a0278;

    public static final int order_detail_recyclerview = 0x7f0a0279;

    public static final int order_icon = 0x7f0a027a;

    public static final int order_leftBtn = 0x7f0a027b;

    public static final int order_num = 0x7f0a027c;

    public static final int order_number = 0x7f0a027d;

    public static final int order_paymoney = 0x7f0a027e;

    public static final int order_price = 0x7f0a027f;

    public static final int order_recyclerview = 0x7f0a0280;

    public static final int order_rightBtn = 0x7f0a0281;

    public static final int order_send = 0x7f0a0282;

    public static final int order_state = 0x7f0a0283;

    public static final int order_status = 0x7f0a0284;

    public static final int order_time = 0x7f0a0285;

    public static final int order_title = 0x7f0a0286;

    public static final int order_total = 0x7f0a0287;

    public static final int order_view = 0x7f0a0288;

    public static final int outImageView = 0x7f0a0289;

    public static final int pay_btn = 0x7f0a0297;

    public static final int pay_status = 0x7f0a0298;

    public static final int post_order_btn = 0x7f0a02a5;

    public static final int previewView = 0x7f0a02a6;

    public static final int preview_view = 0x7f0a02a8;

    public static final int privacy = 0x7f0a02a9;

    public static final int pru_size = 0x7f0a02ad;

    public static final int punch_size = 0x7f0a02be;

    public static final int recyclerView = 0x7f0a02e4;

    public static final int refreshLayout = 0x7f0a02e6;

    public static final int relativeIv = 0x7f0a02e7;

    public static final int right_name = 0x7f0a02ed;

    public static final int right_size = 0x7f0a02ef;

    public static final int rlAddress = 0x7f0a02f0;

    public static final int rlBar = 0x7f0a02f1;

    public static final int rootView = 0x7f0a02f4;

    public static final int rvClose = 0x7f0a02fa;

    public static final int rvOrder = 0x7f0a02fb;

    public static final int save_btn = 0x7f0a02fd;

    public static final int save_to_album = 0x7f0a0300;

    public static final int sb = 0x7f0a0302;

    public static final int send_content = 0x7f0a031a;

    public static final int send_icon = 0x7f0a031b;

    public static final int send_status = 0x7f0a031c;

    public static final int send_time = 0x7f0a031d;

    public static final int send_type = 0x7f0a031e;

    public static final int size_list_View = 0x7f0a0326;

    public static final int splash_policy_btn = 0x7f0a0332;

    public static final int splash_policy_declare_content = 0x7f0a0333;

    public static final int sum_textview = 0x7f0a034c;

    public static final int sure_btn = 0x7f0a034f;

    public static final int tab_layout = 0x7f0a0352;

    public static final int temp_line = 0x7f0a0360;

    public static final int title_180 = 0x7f0a037e;

    public static final int title_360 = 0x7f0a037f;

    public static final int title_90 = 0x7f0a0380;

    public static final int title_view = 0x7f0a0384;

    public static final int top_line = 0x7f0a038d;

    public static final int tv = 0x7f0a0398;

    public static final int tvAdd = 0x7f0a0399;

    public static final int tvCancel = 0x7f0a039b;

    public static final int tvConfirm = 0x7f0a039d;

    public static final int tvContent1 = 0x7f0a039e;

    public static final int tvContent3 = 0x7f0a039f;

    public static final int tvCount = 0x7f0a03a0;

    public static final int tvExplain = 0x7f0a03a1;

    public static final int tvName = 0x7f0a03a2;

    public static final int tvPrice = 0x7f0a03a3;

    public static final int tvSize = 0x7f0a03a5;

    public static final int tvSub = 0x7f0a03a6;

    public static final int tvSure = 0x7f0a03a7;

    public static final int tvTip = 0x7f0a03a8;

    public static final int tvTitle = 0x7f0a03a9;

    public static final int tv_agree = 0x7f0a03aa;

    public static final int tv_and = 0x7f0a03ab;

    public static final int tv_right = 0x7f0a03b5;

    public static final int tv_rl = 0x7f0a03b6;

    public static final int tv_title = 0x7f0a03b8;

    public static final int tv_toolbar = 0x7f0a03b9;

    public static final int tv_user_agreement = 0x7f0a03bb;

    public static final int txt_msg = 0x7f0a03bc;

    public static final int txt_title = 0x7f0a03bd;

    public static final int user = 0x7f0a03c7;

    public static final int user_hint = 0x7f0a03c8;

    public static final int user_icon = 0x7f0a03c9;

    public static final int user_id = 0x7f0a03ca;

    public static final int user_id_key = 0x7f0a03cb;

    public static final int user_id_text = 0x7f0a03cc;

    public static final int user_id_value = 0x7f0a03cd;

    public static final int user_mobile = 0x7f0a03ce;

    public static final int user_mobile_key = 0x7f0a03cf;

    public static final int user_mobile_value = 0x7f0a03d0;

    public static final int user_name = 0x7f0a03d1;

    public static final int userinfo_icon = 0x7f0a03d2;

    public static final int vcode_btn = 0x7f0a03d5;

    public static final int vcode_key = 0x7f0a03d6;

    public static final int vcode_value = 0x7f0a03d7;

    public static final int webView = 0x7f0a03e7;

    public static final int wechat_btn = 0x7f0a03e8;

    private id() {}
  }

  public static final class layout {
    public static final int a_activity_main = 0x7f0d0000;

    public static final int a_goods_list_activity = 0x7f0d0001;

    public static final int a_goods_list_head_view = 0x7f0d0002;

    public static final int a_home_fragment = 0x7f0d0003;

    public static final int a_home_item_banner_cell = 0x7f0d0004;

    public static final int a_home_item_hot_cell = 0x7f0d0005;

    public static final int a_home_item_hot_head_cell = 0x7f0d0006;

    public static final int a_home_item_kind_cell = 0x7f0d0007;

    public static final int a_mine_fragment = 0x7f0d0008;

    public static final int a_mine_item_head_cell = 0x7f0d0009;

    public static final int a_mine_item_order_cell = 0x7f0d000a;

    public static final int a_mine_item_type_cell = 0x7f0d000b;

    public static final int a_mine_order_activity = 0x7f0d000c;

    public static final int a_news_fragment = 0x7f0d000d;

    public static final int ac_edit_address = 0x7f0d002a;

    public static final int ac_huanzhuang = 0x7f0d002b;

    public static final int ac_tes = 0x7f0d002c;

    public static final int activity_camera = 0x7f0d002d;

    public static final int activity_chongyin_order = 0x7f0d002e;

    public static final int activity_customer_service = 0x7f0d002f;

    public static final int activity_dianzi_order = 0x7f0d0030;

    public static final int activity_edit_photo = 0x7f0d0031;

    public static final int activity_feed_back = 0x7f0d0032;

    public static final int activity_login = 0x7f0d0033;

    public static final int activity_main = 0x7f0d0034;

    public static final int activity_order_send = 0x7f0d0035;

    public static final int activity_orderdetail = 0x7f0d0036;

    public static final int activity_prepay = 0x7f0d0037;

    public static final int activity_process_photo = 0x7f0d0038;

    public static final int activity_save_photo = 0x7f0d0039;

    public static final int activity_select_media = 0x7f0d003a;

    public static final int activity_select_more_size_ = 0x7f0d003b;

    public static final int activity_size_list = 0x7f0d003c;

    public static final int activity_splash = 0x7f0d003d;

    public static final int activity_take_photo = 0x7f0d003e;

    public static final int activity_userinfo = 0x7f0d003f;

    public static final int activity_vip_center = 0x7f0d0040;

    public static final int activity_webview = 0x7f0d0041;

    public static final int common_enter_icon_view = 0x7f0d0043;

    public static final int edit_meifu_cell = 0x7f0d0054;

    public static final int fragment_home = 0x7f0d0060;

    public static final int fragment_mine = 0x7f0d0061;

    public static final int fragment_order = 0x7f0d0062;

    public static final int home_head_cell = 0x7f0d0063;

    public static final int home_hotsize_cell = 0x7f0d0064;

    public static final int home_kind_list_view = 0x7f0d0065;

    public static final int home_size_list_cell = 0x7f0d0066;

    public static final int home_size_list_view = 0x7f0d0067;

    public static final int home_size_type_cell = 0x7f0d0068;

    public static final int item_chongying_order = 0x7f0d006a;

    public static final int item_clothes = 0x7f0d006b;

    public static final int item_dianzi_footer = 0x7f0d006c;

    public static final int item_dianzi_order = 0x7f0d006d;

    public static final int item_logistics = 0x7f0d006e;

    public static final int item_order_address_cell = 0x7f0d006f;

    public static final int item_order_addversion_cell = 0x7f0d0070;

    public static final int item_order_send_cell = 0x7f0d0071;

    public static final int item_photo = 0x7f0d0072;

    public static final int item_select_mdedia_photo_spec = 0x7f0d0073;

    public static final int item_select_media_advice = 0x7f0d0074;

    public static final int item_select_media_banner = 0x7f0d0075;

    public static final int item_select_media_banner_cell = 0x7f0d0076;

    public static final int item_select_more_size = 0x7f0d0077;

    public static final int item_size_list_cell = 0x7f0d0078;

    public static final int layout_dialog_service = 0x7f0d007d;

    public static final int layout_select_logistics = 0x7f0d007e;

    public static final int line_separation = 0x7f0d007f;

    public static final int mine_head_cell = 0x7f0d008e;

    public static final int mine_type_cell = 0x7f0d008f;

    public static final int mine_vip_cell = 0x7f0d0090;

    public static final int order_detail_goods_cell = 0x7f0d00bd;

    public static final int order_detail_head_cell = 0x7f0d00be;

    public static final int order_detail_price_cell = 0x7f0d00bf;

    public static final int order_list_cell = 0x7f0d00c0;

    public static final int order_list_view = 0x7f0d00c1;

    public static final int tabbar_item = 0x7f0d00e4;

    public static final int view_edittext_dialog = 0x7f0d00fe;

    public static final int view_ios_alert_dialog = 0x7f0d00ff;

    public static final int view_logout_alertdialog = 0x7f0d0100;

    public static final int view_no_data = 0x7f0d0101;

    public static final int window_loading = 0x7f0d0102;

    public static final int window_photo_edit = 0x7f0d0103;

    public static final int window_tip = 0x7f0d0104;

    public static final int window_tip2 = 0x7f0d0105;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int alipay = 0x7f0f0000;

    public static final int banner_1 = 0x7f0f0001;

    public static final int banner_2 = 0x7f0f0002;

    public static final int banner_3 = 0x7f0f0003;

    public static final int banner_4 = 0x7f0f0004;

    public static final int btn_return = 0x7f0f0005;

    public static final int camera_close = 0x7f0f0006;

    public static final int camera_helper = 0x7f0f0007;

    public static final int camera_icon = 0x7f0f0008;

    public static final int cell_back_img = 0x7f0f0009;

    public static final int cell_enter = 0x7f0f000a;

    public static final int customer_service_img = 0x7f0f000b;

    public static final int dayan = 0x7f0f000c;

    public static final int default_icon = 0x7f0f000d;

    public static final int edit_slider_right_icon = 0x7f0f000e;

    public static final int home_head = 0x7f0f000f;

    public static final int hongrun = 0x7f0f0010;

    public static final int ic_laun = 0x7f0f0011;

    public static final int ic_launcher = 0x7f0f0012;

    public static final int ic_launcher_round = 0x7f0f0013;

    public static final int icon_home_mine_h = 0x7f0f0014;

    public static final int icon_home_mine_n = 0x7f0f0015;

    public static final int icon_home_recommend_h = 0x7f0f0016;

    public static final int icon_home_recommend_n = 0x7f0f0017;

    public static final int icon_home_video_h = 0x7f0f0018;

    public static final int icon_home_video_n = 0x7f0f0019;

    public static final int img_copy = 0x7f0f001a;

    public static final int kaiyanjiao = 0x7f0f001b;

    public static final int liangyan = 0x7f0f001c;

    public static final int login_bg = 0x7f0f001d;

    public static final int meibai = 0x7f0f001e;

    public static final int mine_head_icon = 0x7f0f001f;

    public static final int mine_kind_comment = 0x7f0f0020;

    public static final int mine_kind_fankui = 0x7f0f0021;

    public static final int mine_kind_out = 0x7f0f0022;

    public static final int mine_kind_pri = 0x7f0f0023;

    public static final int mine_kind_pro = 0x7f0f0024;

    public static final int mopi = 0x7f0f0025;

    public static final int my_ic_laun = 0x7f0f0026;

    public static final int nazhunag = 0x7f0f0027;

    public static final int nodata = 0x7f0f0028;

    public static final int nvzhuang = 0x7f0f0029;

    public static final int pic_login_title = 0x7f0f002a;

    public static final int pic_login_title_hint = 0x7f0f002b;

    public static final int quxiao = 0x7f0f002c;

    public static final int shoushen = 0x7f0f002d;

    public static final int wechat = 0x7f0f002e;

    public static final int zuixing = 0x7f0f002f;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 0x7f100000;

    private navigation() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13001d;

    public static final int string_and = 0x7f130111;

    public static final int string_error_msg = 0x7f130112;

    public static final int string_input_account_hint = 0x7f130113;

    public static final int string_input_password_hint = 0x7f130114;

    public static final int string_login = 0x7f130115;

    public static final int string_login_agreement = 0x7f130116;

    public static final int string_user_agreement = 0x7f130117;

    public static final int string_user_policy = 0x7f130118;

    public static final int title_home = 0x7f130119;

    public static final int title_mine = 0x7f13011a;

    public static final int title_order = 0x7f13011b;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogStyle = 0x7f140002;

    public static final int AppBackTheme = 0x7f140009;

    public static final int Theme_BeautifulPhoto = 0x7f1401fd;

    public static final int add_dialog = 0x7f140334;

    public static final int button_title_style = 0x7f140335;

    public static final int nav_title_style = 0x7f140337;

    public static final int title_C000000_F14 = 0x7f14033a;

    public static final int title_C000000_F16 = 0x7f14033b;

    public static final int title_C33_F12 = 0x7f14033c;

    public static final int title_C33_F14 = 0x7f14033d;

    public static final int title_C666666_F12 = 0x7f14033e;

    public static final int title_C66_F14 = 0x7f14033f;

    public static final int title_C99_BF14 = 0x7f140340;

    public static final int title_C99_F14 = 0x7f140341;

    public static final int title_CFF0000_BF14 = 0x7f140342;

    public static final int title_CFF0000_F12 = 0x7f140343;

    public static final int title_CFF0000_F14 = 0x7f140344;

    public static final int title_bold_000000_F14 = 0x7f140345;

    public static final int title_bold_000000_F20 = 0x7f140346;

    public static final int title_bold_131E58 = 0x7f140347;

    public static final int title_bold_C101F5B_F14 = 0x7f140348;

    public static final int title_bold_C101F5B_F16 = 0x7f140349;

    public static final int title_bold_C101F5B_F20 = 0x7f14034a;

    public static final int title_bold_C101F5B_F24 = 0x7f14034b;

    public static final int title_bold_C33_F14 = 0x7f14034c;

    public static final int title_bold_C33_F16 = 0x7f14034d;

    public static final int title_bold_C33_F18 = 0x7f14034e;

    public static final int title_bold_C99_BF16 = 0x7f14034f;

    public static final int title_bold_CFF0000_F16 = 0x7f140350;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int file_paths = 0x7f160002;

    public static final int network_security_config = 0x7f160004;

    private xml() {}
  }
}
