package com.cytatix.operator;

/**
 * Resource IDs for views.
 */
public final class ViewIds {
    /**
     * Every field here that has a literal value is a compile-time constant, because it is a static
     * final int set from a literal. The Java compiler copies such a value into each class that
     * reads it, so a new value here only reaches classes that are recompiled against this file.
     * The values climb by exactly one per declaration, in the order the names appear. For example,
     * tv_need_renew is 0x7f090aad and tv_next, four declarations on, is 0x7f090ab1. Since the
     * values strictly increase, no two of them are equal. All of them share the upper half 0x7f09,
     * so only the low 16 bits tell entries apart. Each value is below 0x7fffffff, so it stays a
     * positive int with no sign overflow.
     */
    public static final int tv_need_renew = 0x7f090aad;
    public static final int tv_network_hint = 0x7f090aae;
    public static final int tv_new_version = 0x7f090aaf;
    public static final int tv_new_version_tips = 0x7f090ab0;
    /**
     * The step of one holds here: tv_new_version_tips is 0x7f090ab0, and this entry follows at
     * 0x7f090ab1.
     */
    public static final int tv_next = 0x7f090ab1;
    public static final int tv_no_agree = 0x7f090ab2;
    public static final int tv_no_category = 0x7f090ab3;
    public static final int tv_no_data;
    public static final int tv_no_history = 0x7f090ab5;
    public static final int tv_no_set = 0x7f090ab6;
    public static final int tv_no_use_title = 0x7f090ab7;
    public static final int tv_notify_immediately = 0x7f090ab8;
    public static final int tv_num = 0x7f090ab9;
    public static final int tv_num_precision = 0x7f090aba;
    public static final int tv_num_text = 0x7f090abb;
    public static final int tv_num_text_tip = 0x7f090abc;
    public static final int tv_num_tip = 0x7f090abd;
    public static final int tv_number = 0x7f090abe;
    public static final int tv_off_line = 0x7f090abf;
    public static final int tv_offer = 0x7f090ac0;
    public static final int tv_offer_text = 0x7f090ac1;
    public static final int tv_offer_unit = 0x7f090ac2;
    public static final int tv_offer_unit_text = 0x7f090ac3;
    public static final int tv_offline_product = 0x7f090ac4;
    public static final int tv_ok = 0x7f090ac5;
    public static final int tv_one = 0x7f090ac6;
    public static final int tv_online_product = 0x7f090ac7;
    public static final int tv_open = 0x7f090ac8;
    public static final int tv_open_official = 0x7f090ac9;
    public static final int tv_open_or_buy_time = 0x7f090aca;
    public static final int tv_opened = 0x7f090acb;
    public static final int tv_opera_name = 0x7f090acc;
    public static final int tv_operation = 0x7f090acd;
    public static final int tv_operator = 0x7f090ace;
    public static final int tv_operator_text = 0x7f090acf;
    public static final int tv_option = 0x7f090ad0;
    public static final int tv_order_amount = 0x7f090ad1;
    public static final int tv_order_batch = 0x7f090ad2;
    public static final int tv_order_count = 0x7f090ad3;
    public static final int tv_order_count_title = 0x7f090ad4;
    public static final int tv_order_date = 0x7f090ad5;
    public static final int tv_order_date_hint = 0x7f090ad6;
    public static final int tv_order_debt = 0x7f090ad7;
    public static final int tv_order_debt_title = 0x7f090ad8;
    public static final int tv_order_id = 0x7f090ad9;
    public static final int tv_order_invalid = 0x7f090ada;
    public static final int tv_order_money = 0x7f090adb;
    public static final int tv_order_no = 0x7f090adc;
    public static final int tv_order_no_text = 0x7f090add;
    public static final int tv_order_num = 0x7f090ade;
    public static final int tv_order_num_text = 0x7f090adf;
    public static final int tv_order_number = 0x7f090ae0;
    public static final int tv_order_number_and_handler = 0x7f090ae1;
    public static final int tv_order_number_text = 0x7f090ae2;
    public static final int tv_order_number_title = 0x7f090ae3;
    public static final int tv_order_payable_hint = 0x7f090ae4;
    public static final int tv_order_placing = 0x7f090ae5;
    public static final int tv_order_price = 0x7f090ae6;
    public static final int tv_order_qty = 0x7f090ae7;
    public static final int tv_order_quantity_threshold_unit = 0x7f090ae8;
    public static final int tv_order_receivable_hint = 0x7f090ae9;
    public static final int tv_order_record = 0x7f090aea;
    public static final int tv_order_remark = 0x7f090aeb;
    public static final int tv_order_state = 0x7f090aec;
    public static final int tv_order_status = 0x7f090aed;
    public static final int tv_order_time = 0x7f090aee;
    public static final int tv_order_tips = 0x7f090aef;
    public static final int tv_order_total = 0x7f090af0;
    public static final int tv_order_type = 0x7f090af1;
    public static final int tv_order_unit = 0x7f090af2;
    public static final int tv_order_unit_text = 0x7f090af3;
    public static final int tv_origin_price_unit = 0x7f090af4;
    public static final int tv_original_qty = 0x7f090af5;
    public static final int tv_other = 0x7f090af6;
    public static final int tv_other_account = 0x7f090af7;
    public static final int tv_other_expense = 0x7f090af8;
    public static final int tv_other_expense_text = 0x7f090af9;
    public static final int tv_other_hint = 0x7f090afa;
    public static final int tv_other_info = 0x7f090afb;
    public static final int tv_out = 0x7f090afc;
    public static final int tv_out_of_store = 0x7f090afd;
    public static final int tv_overflow = 0x7f090afe;
    public static final int tv_overhang = 0x7f090aff;
    /**
     * The low half rolls over from 0x0aff to 0x0b00 at this entry. Because this is plain
     * hexadecimal counting, the one-per-entry step carries across the boundary. A value placed by
     * hand must keep the sequence unbroken on both sides.
     */
    public static final int tv_overhang_title = 0x7f090b00;
    public static final int tv_paid_money;
    public static final int tv_particular = 0x7f090b02;
    public static final int tv_pay = 0x7f090b03;
    public static final int tv_pay_status = 0x7f090b04;
    public static final int tv_pay_time = 0x7f090b05;
    public static final int tv_pay_type;
    public static final int tv_pay_type_name = 0x7f090b07;
    public static final int tv_pay_type_name_left = 0x7f090b08;
    public static final int tv_pay_type_name_right = 0x7f090b09;
    public static final int tv_pay_way = 0x7f090b0a;
    public static final int tv_payable = 0x7f090b0b;
    public static final int tv_payable_money;
    public static final int tv_payment = 0x7f090b0d;
    public static final int tv_payment_goods = 0x7f090b0e;
    public static final int tv_pc_introduce = 0x7f090b0f;
    public static final int tv_pc_name = 0x7f090b10;
    public static final int tv_pc_price = 0x7f090b11;
    public static final int tv_pc_product_name = 0x7f090b12;
    public static final int tv_pc_status = 0x7f090b13;
    public static final int tv_pc_symbol = 0x7f090b14;
    public static final int tv_per_cent = 0x7f090b15;
    public static final int tv_percent = 0x7f090b16;
    public static final int tv_permission_name = 0x7f090b17;
    public static final int tv_person_name = 0x7f090b18;
    public static final int tv_phone = 0x7f090b19;
    public static final int tv_phone_or_email_login = 0x7f090b1a;
    public static final int tv_photo = 0x7f090b1b;
    public static final int tv_photo_album_choose = 0x7f090b1c;
    public static final int tv_photo_album_choose_hint = 0x7f090b1d;
    public static final int tv_photograph = 0x7f090b1e;
    public static final int tv_physical_stock = 0x7f090b1f;
    public static final int tv_pick_value = 0x7f090b20;
    public static final int tv_place_order = 0x7f090b21;
    public static final int tv_playing = 0x7f090b22;
    public static final int tv_port = 0x7f090b23;
    public static final int tv_port_code = 0x7f090b24;
    public static final int tv_port_introduce = 0x7f090b25;
    public static final int tv_port_name = 0x7f090b26;
    public static final int tv_port_number = 0x7f090b27;
    public static final int tv_port_price = 0x7f090b28;
    public static final int tv_port_product_name = 0x7f090b29;
    public static final int tv_port_status = 0x7f090b2a;
    public static final int tv_port_type = 0x7f090b2b;
    public static final int tv_port_unit = 0x7f090b2c;
    public static final int tv_precision = 0x7f090b2d;
    public static final int tv_precision_tip = 0x7f090b2e;
    public static final int tv_press = 0x7f090b2f;
    public static final int tv_preview = 0x7f090b30;
    public static final int tv_price;
    public static final int tv_price_change_hint = 0x7f090b32;
    public static final int tv_price_name = 0x7f090b33;
    public static final int tv_price_symbol = 0x7f090b34;
    public static final int tv_price_text = 0x7f090b35;
    public static final int tv_price_title = 0x7f090b36;
    public static final int tv_price_type = 0x7f090b37;
    public static final int tv_price_type_name = 0x7f090b38;
    public static final int tv_price_type_title = 0x7f090b39;
    public static final int tv_price_unit = 0x7f090b3a;
    public static final int tv_price_unit_name = 0x7f090b3b;
    public static final int tv_print = 0x7f090b3c;
    public static final int tv_print_count_title = 0x7f090b3d;
    public static final int tv_print_label = 0x7f090b3e;
    public static final int tv_print_number = 0x7f090b3f;
    public static final int tv_print_number_text = 0x7f090b40;
    public static final int tv_print_picking_order = 0x7f090b41;
    public static final int tv_print_total_count = 0x7f090b42;
    public static final int tv_print_total_count_title = 0x7f090b43;
    public static final int tv_print_type = 0x7f090b44;
    public static final int tv_print_unit_price_text = 0x7f090b45;
    public static final int tv_printer = 0x7f090b46;
    public static final int tv_printer_name = 0x7f090b47;
    public static final int tv_product = 0x7f090b48;
    public static final int tv_product_attr = 0x7f090b49;
    public static final int tv_product_attr_remark = 0x7f090b4a;
    public static final int tv_product_category = 0x7f090b4b;
    public static final int tv_product_category_title = 0x7f090b4c;
    public static final int tv_product_count = 0x7f090b4d;
    public static final int tv_product_count_title = 0x7f090b4e;
    public static final int tv_product_des = 0x7f090b4f;
    public static final int tv_product_detail = 0x7f090b50;
    public static final int tv_product_guide_know = 0x7f090b51;
    public static final int tv_product_hint = 0x7f090b52;
    public static final int tv_product_money = 0x7f090b53;
    public static final int tv_product_name = 0x7f090b54;
    public static final int tv_product_no = 0x7f090b55;
    public static final int tv_product_num = 0x7f090b56;
    public static final int tv_product_num_sum = 0x7f090b57;
    public static final int tv_product_number = 0x7f090b58;
    public static final int tv_product_price = 0x7f090b59;
    public static final int tv_product_price_sum = 0x7f090b5a;
    public static final int tv_product_qty = 0x7f090b5b;
    public static final int tv_product_remark = 0x7f090b5c;
    public static final int tv_product_sort = 0x7f090b5d;
    public static final int tv_product_text = 0x7f090b5e;
    public static final int tv_product_title = 0x7f090b5f;
    public static final int tv_product_total_count = 0x7f090b60;
    public static final int tv_product_total_qty = 0x7f090b61;
    public static final int tv_product_type_num = 0x7f090b62;
    public static final int tv_product_type_num_text = 0x7f090b63;
    public static final int tv_product_unit = 0x7f090b64;
    public static final int tv_product_unit_category = 0x7f090b65;
    public static final int tv_product_unit_text = 0x7f090b66;
    public static final int tv_production_date = 0x7f090b67;
    public static final int tv_profit = 0x7f090b68;
    public static final int tv_profit_count = 0x7f090b69;
    public static final int tv_profit_count_qty = 0x7f090b6a;
    public static final int tv_profit_have_count = 0x7f090b6b;
    public static final int tv_profit_or_loss = 0x7f090b6c;
    public static final int tv_profit_qty = 0x7f090b6d;
    public static final int tv_profit_title = 0x7f090b6e;
    public static final int tv_progress = 0x7f090b6f;
    public static final int tv_prompt = 0x7f090b70;
    public static final int tv_qrcode_hint = 0x7f090b71;
    public static final int tv_qty = 0x7f090b72;
    public static final int tv_qty_profit = 0x7f090b73;
    public static final int tv_qty_profit_profit = 0x7f090b74;
    public static final int tv_qty_title = 0x7f090b75;
    public static final int tv_qty_total = 0x7f090b76;
    public static final int tv_qty_total_spec = 0x7f090b77;
    public static final int tv_qty_unit = 0x7f090b78;
    public static final int tv_qty_unit_name = 0x7f090b79;
    public static final int tv_qty_unit_total = 0x7f090b7a;
    public static final int tv_qty_unit_total_and_shipped = 0x7f090b7b;
    /**
     * The order compares character codes, not words. The digit '1' (0x31) sorts below '_' (0x5F),
     * so tv_qualification1 (0x7f090b7c) comes before tv_qualification_paragraph1 (0x7f090b7d).
     */
    public static final int tv_qualification1 = 0x7f090b7c;
    public static final int tv_qualification_paragraph1 = 0x7f090b7d;
    public static final int tv_quantity = 0x7f090b7e;
    public static final int tv_quantity_unfold = 0x7f090b7f;
    public static final int tv_quantity_unit = 0x7f090b80;
    public static final int tv_question = 0x7f090b81;
    public static final int tv_rank = 0x7f090b82;
    public static final int tv_rate_explain = 0x7f090b83;
    public static final int tv_ratio = 0x7f090b84;
    public static final int tv_real_charge = 0x7f090b85;
    public static final int tv_real_charge_title = 0x7f090b86;
    public static final int tv_real_quantity = 0x7f090b87;
    public static final int tv_reality_stock = 0x7f090b88;
    public static final int tv_rebate = 0x7f090b89;
    public static final int tv_rebate_grant = 0x7f090b8a;
    public static final int tv_rebate_hint = 0x7f090b8b;
    public static final int tv_rebate_money = 0x7f090b8c;
    public static final int tv_rebate_qualification = 0x7f090b8d;
    public static final int tv_receivable;
    public static final int tv_receivable_money = 0x7f090b8f;
    public static final int tv_receive = 0x7f090b90;
    public static final int tv_receive_type = 0x7f090b91;
    public static final int tv_received;
    public static final int tv_received_money = 0x7f090b93;
    public static final int tv_recharge = 0x7f090b94;
    public static final int tv_recharge_total = 0x7f090b95;
    public static final int tv_recommend = 0x7f090b96;
    public static final int tv_recommend_hint = 0x7f090b97;
    public static final int tv_recommend_size = 0x7f090b98;
    public static final int tv_record_type = 0x7f090b99;
    public static final int tv_recording_hint_text = 0x7f090b9a;
    public static final int tv_red_dot = 0x7f090b9b;
    public static final int tv_refresh_cost = 0x7f090b9c;
    public static final int tv_refund = 0x7f090b9d;
    public static final int tv_refund_money;
    public static final int tv_refund_total = 0x7f090b9f;
    public static final int tv_relevance_order = 0x7f090ba0;
    public static final int tv_remain = 0x7f090ba1;
    public static final int tv_remain_width = 0x7f090ba2;
    public static final int tv_remark;
    public static final int tv_remark_after = 0x7f090ba4;
    public static final int tv_remark_before = 0x7f090ba5;
    public static final int tv_remark_change = 0x7f090ba6;
    public static final int tv_remark_text = 0x7f090ba7;
    public static final int tv_remark_title = 0x7f090ba8;
    public static final int tv_remove = 0x7f090ba9;
    public static final int tv_renew = 0x7f090baa;
    public static final int tv_renew_now = 0x7f090bab;
    public static final int tv_reset = 0x7f090bac;
    public static final int tv_residue_balance = 0x7f090bad;
    public static final int tv_residue_customer_balance = 0x7f090bae;
    public static final int tv_residue_stock = 0x7f090baf;
    public static final int tv_residue_stock1 = 0x7f090bb0;
    public static final int tv_residue_stock2 = 0x7f090bb1;
    public static final int tv_return = 0x7f090bb2;
    public static final int tv_revoke_message = 0x7f090bb3;
    public static final int tv_ride = 0x7f090bb4;
    public static final int tv_right = 0x7f090bb5;
    public static final int tv_robot_bad = 0x7f090bb6;
    public static final int tv_robot_feedback_msg = 0x7f090bb7;
    public static final int tv_robot_good = 0x7f090bb8;
    public static final int tv_rotate = 0x7f090bb9;
    public static final int tv_route = 0x7f090bba;
    public static final int tv_sale = 0x7f090bbb;
    public static final int tv_sale_authority = 0x7f090bbc;
    public static final int tv_sale_info = 0x7f090bbd;
    public static final int tv_sale_money = 0x7f090bbe;
    public static final int tv_sale_number = 0x7f090bbf;
    public static final int tv_sale_order_count = 0x7f090bc0;
    public static final int tv_sale_price = 0x7f090bc1;
    public static final int tv_sale_price_title = 0x7f090bc2;
    public static final int tv_sale_profit = 0x7f090bc3;
    public static final int tv_sale_quantity = 0x7f090bc4;
    public static final int tv_sale_quantity_title = 0x7f090bc5;
    public static final int tv_sale_remark = 0x7f090bc6;
    public static final int tv_sale_title = 0x7f090bc7;
    public static final int tv_sale_unit = 0x7f090bc8;
    public static final int tv_saleroom = 0x7f090bc9;
    public static final int tv_saleroom_text = 0x7f090bca;
    public static final int tv_sales_return_qty = 0x7f090bcb;
    public static final int tv_sales_return_total_qty = 0x7f090bcc;
    public static final int tv_sales_volume = 0x7f090bcd;
    public static final int tv_sales_volume_text = 0x7f090bce;
    public static final int tv_same_product_order = 0x7f090bcf;
    public static final int tv_save;
    /**
     * A name that is a prefix of another sorts first, so the bare tv_save comes before tv_save1.
     * tv_save1 (0x7f090bd1) is two above tv_same_product_order (0x7f090bcf), which leaves one slot
     * between them in the sequence.
     */
    public static final int tv_save1 = 0x7f090bd1;
    public static final int tv_save_and_copy = 0x7f090bd2;
    public static final int tv_save_and_placing = 0x7f090bd3;
    public static final int tv_save_draft = 0x7f090bd4;
    public static final int tv_save_image = 0x7f090bd5;
    public static final int tv_save_print = 0x7f090bd6;
    public static final int tv_save_share_image = 0x7f090bd7;
    public static final int tv_scan_bind = 0x7f090bd8;
    public static final int tv_scan_success = 0x7f090bd9;
    public static final int tv_search = 0x7f090bda;
    public static final int tv_segmentation = 0x7f090bdb;
    public static final int tv_select = 0x7f090bdc;
    public static final int tv_select_batch = 0x7f090bdd;
    public static final int tv_select_count = 0x7f090bde;
    public static final int tv_select_hint = 0x7f090bdf;
    public static final int tv_select_num = 0x7f090be0;
    public static final int tv_select_order_number = 0x7f090be1;
    public static final int tv_select_video_error = 0x7f090be2;
    public static final int tv_select_warehouse = 0x7f090be3;
    public static final int tv_selected = 0x7f090be4;
    public static final int tv_selected_spec = 0x7f090be5;
    public static final int tv_send = 0x7f090be6;
    public static final int tv_send_time = 0x7f090be7;
    public static final int tv_sent = 0x7f090be8;
    public static final int tv_service_phone = 0x7f090be9;
    public static final int tv_setting = 0x7f090bea;
    public static final int tv_setting_guide_jump = 0x7f090beb;
    public static final int tv_setting_guide_know = 0x7f090bec;
    public static final int tv_setting_text = 0x7f090bed;
    public static final int tv_share = 0x7f090bee;
    public static final int tv_share_corp_name = 0x7f090bef;
    public static final int tv_share_money = 0x7f090bf0;
    public static final int tv_share_number = 0x7f090bf1;
    public static final int tv_share_symbol = 0x7f090bf2;
    public static final int tv_share_time = 0x7f090bf3;
    public static final int tv_share_title = 0x7f090bf4;
    public static final int tv_shipped = 0x7f090bf5;
    public static final int tv_shipper = 0x7f090bf6;
    public static final int tv_shop = 0x7f090bf7;
    /**
     * This mixed-case name sorts before tv_shop_count because uppercase 'N' (0x4E) is below '_'
     * (0x5F). It takes 0x7f090bf8, one above tv_shop at 0x7f090bf7. This confirms that the
     * numbering follows character-code order, not case-insensitive order. Moving this name to its
     * case-insensitive spot would break the one-step sequence around it.
     */
    public static final int tv_shopName = 0x7f090bf8;
    public static final int tv_shop_count = 0x7f090bf9;
    public static final int tv_shopping_car = 0x7f090bfa;
    public static final int tv_should_receive = 0x7f090bfb;
    public static final int tv_show_more = 0x7f090bfc;
    public static final int tv_show_more1 = 0x7f090bfd;
    public static final int tv_show_more2 = 0x7f090bfe;
    public static final int tv_simple_order_debt = 0x7f090bff;
    /**
     * A second carry happens here, from 0x0bff to 0x0c00. As at the earlier boundary, the value is
     * simply one more than the entry before it.
     */
    public static final int tv_simple_order_debt_title = 0x7f090c00;
    public static final int tv_simple_title = 0x7f090c01;
    public static final int tv_simple_total_debt = 0x7f090c02;
    public static final int tv_simple_unit_name = 0x7f090c03;
    public static final int tv_single = 0x7f090c04;
    public static final int tv_single_hint = 0x7f090c05;
    public static final int tv_size = 0x7f090c06;
    public static final int tv_sku_name = 0x7f090c07;
    public static final int tv_sku_title = 0x7f090c08;
    public static final int tv_small_receive_authority = 0x7f090c09;
    public static final int tv_sms_code = 0x7f090c0a;
    public static final int tv_sort;
    public static final int tv_sort_num = 0x7f090c0c;
    public static final int tv_spec = 0x7f090c0d;
    public static final int tv_spec1 = 0x7f090c0e;
    public static final int tv_spec1_title = 0x7f090c0f;
    public static final int tv_spec2 = 0x7f090c10;
    public static final int tv_spec2_title = 0x7f090c11;
    public static final int tv_spec3 = 0x7f090c12;
    public static final int tv_spec_detail = 0x7f090c13;
    public static final int tv_spec_discount = 0x7f090c14;
    public static final int tv_spec_name = 0x7f090c15;
    public static final int tv_spec_price = 0x7f090c16;
    public static final int tv_spec_qty = 0x7f090c17;
    public static final int tv_spec_stock = 0x7f090c18;
    public static final int tv_spec_title = 0x7f090c19;
    public static final int tv_spec_total_count = 0x7f090c1a;
    public static final int tv_species = 0x7f090c1b;
    public static final int tv_species_title = 0x7f090c1c;
    public static final int tv_specification = 0x7f090c1d;
    public static final int tv_staff = 0x7f090c1e;
    public static final int tv_staff_account = 0x7f090c1f;
    public static final int tv_staff_name = 0x7f090c20;
    public static final int tv_staff_name1 = 0x7f090c21;
    public static final int tv_staff_order_auth = 0x7f090c22;
    public static final int tv_staff_role = 0x7f090c23;
    public static final int tv_staff_store = 0x7f090c24;
    public static final int tv_staff_title = 0x7f090c25;
    public static final int tv_staff_warehouse = 0x7f090c26;
    public static final int tv_staff_welcome = 0x7f090c27;
    public static final int tv_start = 0x7f090c28;
    public static final int tv_start_time = 0x7f090c29;
    public static final int tv_start_use = 0x7f090c2a;
    public static final int tv_start_using_time = 0x7f090c2b;
    public static final int tv_state = 0x7f090c2c;
    public static final int tv_state_filter = 0x7f090c2d;
    public static final int tv_state_text = 0x7f090c2e;
    public static final int tv_statistics = 0x7f090c2f;
    public static final int tv_statistics_text = 0x7f090c30;
    public static final int tv_status = 0x7f090c31;
    public static final int tv_stock = 0x7f090c32;
    public static final int tv_stock_assist = 0x7f090c33;
    public static final int tv_stock_count = 0x7f090c34;
    public static final int tv_stock_flow = 0x7f090c35;
    public static final int tv_stock_hint = 0x7f090c36;
    public static final int tv_stock_info = 0x7f090c37;
    public static final int tv_stock_less = 0x7f090c38;
    public static final int tv_stock_more = 0x7f090c39;
    public static final int tv_stock_num = 0x7f090c3a;
    public static final int tv_stock_num_text = 0x7f090c3b;
    public static final int tv_stock_number = 0x7f090c3c;
    public static final int tv_stock_state = 0x7f090c3d;
    public static final int tv_stock_tip = 0x7f090c3e;
    public static final int tv_stock_tip2 = 0x7f090c3f;
    public static final int tv_stock_title = 0x7f090c40;
    public static final int tv_stock_type = 0x7f090c41;
    public static final int tv_stock_warning_unit = 0x7f090c42;
    public static final int tv_stop_use = 0x7f090c43;
    public static final int tv_store;
    public static final int tv_store_code = 0x7f090c45;
    public static final int tv_store_code1 = 0x7f090c46;
    public static final int tv_store_code_number = 0x7f090c47;
    public static final int tv_store_code_number_hint = 0x7f090c48;
    public static final int tv_store_code_number_unit = 0x7f090c49;
    public static final int tv_store_code_paragraph1 = 0x7f090c4a;
    public static final int tv_store_code_spec = 0x7f090c4b;
    public static final int tv_store_filter = 0x7f090c4c;
    public static final int tv_store_name = 0x7f090c4d;
    public static final int tv_store_offline = 0x7f090c4e;
    public static final int tv_sub = 0x7f090c4f;
    public static final int tv_sub_price_name = 0x7f090c50;
    public static final int tv_sub_title = 0x7f090c51;
    public static final int tv_sub_unit = 0x7f090c52;
    public static final int tv_sub_unit_number = 0x7f090c53;
    public static final int tv_submit_button = 0x7f090c54;
    public static final int tv_subtitle = 0x7f090c55;
    public static final int tv_summary = 0x7f090c56;
    public static final int tv_supplier_balance = 0x7f090c57;
    public static final int tv_supplier_info = 0x7f090c58;
    public static final int tv_supplier_management_hint = 0x7f090c59;
    public static final int tv_supplier_name = 0x7f090c5a;
    public static final int tv_supplier_phone = 0x7f090c5b;
    public static final int tv_supplier_product_record = 0x7f090c5c;
    public static final int tv_supplies_num = 0x7f090c5d;
    public static final int tv_supply = 0x7f090c5e;
    public static final int tv_sure = 0x7f090c5f;
    public static final int tv_surplus = 0x7f090c60;
    public static final int tv_surplus_qty = 0x7f090c61;
    /**
     * This is the highest value shown. From 0x7f090aad at the top to 0x7f090c62 here is 0x1b5
     * (437) steps, which gives 438 slots. That matches the 438 names declared in this class, one
     * slot per name.
     */
    public static final int tv_switch_courier = 0x7f090c62;
}
