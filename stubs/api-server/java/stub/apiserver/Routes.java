// Stand-in for the app's backend (API server stand-in): the table of the app's 542 endpoints
// (remote/KpOperatorApi) and the one generic handling that serves those without their own.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Handler;

/**
 * One line per endpoint: its path, the envelope shape its reply type in KpOperatorApi asks for
 * (VOID, OBJ, LIST, PAGE, ARRAY, BOOLEAN, LONG, INTEGER, STRING, or RAW for the replies read
 * without an envelope type) and how it is answered:
 * <ul>
 * <li>{@code -}: by its own handler (Account, Corp, Catalog, Parties, Orders, InStockTasks,
 * Deliveries, Money, Rebates, Offline, Bulletins, Print, FastOrders, Replenishment, CartBatch,
 * Batches, Combos, CorpData, CloudOrders, Visitors, ProductRecords or here), which Pushes follows with the push
 * the change calls for;</li>
 * <li>{@code list|page|get|upsert|update|delete TABLE ID}: generic records of a table keyed by
 * the id field: what upsert stores, list and get return, filtered by the request's fields;</li>
 * <li>{@code url}: the address of a plain page of the webview host;</li>
 * <li>{@code none}: the empty answer of its shape (no record, nothing done), for hosted services
 * the stand-in does not provide (server-side printing and rendering, an outside supplier's
 * delivery notes, the mini program and its cloud store, the product library, upper/lower
 * corporations, push delivery, WeChat codes, live selling, the vendor's own data).</li>
 * </ul>
 */
final class Routes {
    static final int NOT_FOUND = 100404;
    static final int TOKEN_EXPIRE = 100003;

    /** Calls made before a staff signs in. */
    private static final String[] PUBLIC = {"auth/", "config/", "basic/", "corp/server/"};

    /** Request fields that never select records in the generic lists. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("pageNum", "pageSize", "searchText",
            "startTime", "endTime", "sortKey", "sortDirection", "staffId", "corpId", "interfaceVersion", "requestTime",
            "version", "sysVersion", "source", "viewAll", "rangeType"));

    static final String[] TABLE = {
            "auth/qrcode/scan_wait_auth VOID -",
            "auth/app/bind OBJ -",
            "auth/account/bind_wx OBJ -",
            "auth/account/unbind_wx VOID -",
            "auth/notify/sms VOID -",
            "auth/app/login OBJ -",
            "auth/app/validate OBJ -",
            "auth/app/logout_corp VOID -",
            "auth/app/logout VOID -",
            "auth/app/exchange OBJ -",
            "auth/qrcode/check_scan OBJ -",
            "auth/notify/email VOID -",
            "corp/staff/validate OBJ -",
            "auth/account/phone_email/update OBJ -",
            "corp/staff/query_detail/id OBJ -",
            "corp/staff_conf/get OBJ -",
            "corp/staff_conf/staff_generic/get OBJ -",
            "corp/corporation/edit VOID -",
            "corp/staff_conf/staff_generic/update VOID -",
            "corp/staff/update VOID -",
            "corp/staff/profile/update VOID -",
            "corp/staff_conf/upsert_voice_broadcast OBJ -",
            "corp/corporation/setting/update_remote_print OBJ -",
            "product/product_combine/batch_query_price ARRAY -",
            "product/product_combine/add LONG -",
            "product/product_combine/update VOID -",
            "product/sale_product/search_barcode OBJ -",
            "product/stock_product/search_barcode OBJ -",
            "product/transfer_product/search_barcode OBJ -",
            "product/category/list LIST -",
            "product/search/category/count LIST -",
            "product/cp/product/get_upper_corp_category_list LIST none",
            "product/product_v2/update/on_and_off_shelves VOID -",
            "product/buy/list PAGE -",
            "product/query/category_name LIST -",
            "product/product_v2/query/product_info_exists BOOLEAN -",
            "product/default/or/search/list PAGE -",
            "product/query_modify_product OBJ -",
            "product/filter/init OBJ -",
            "product/default/or/search/list/sum OBJ -",
            "product/category/add VOID -",
            "product/category/update OBJ -",
            "product/category/recursive_add OBJ -",
            "product/category/delete VOID -",
            "product/category/update/list VOID -",
            "product/delete VOID -",
            "product/get_product_detail OBJ -",
            "product/specification/corporation LIST -",
            "product/spec/corporation/spec_id ARRAY -",
            "product/spec_info_edit VOID -",
            "product/spec_info_delete VOID -",
            "crm/customer/customer/query OBJ -",
            "crm/customer/customer/query_by_page_v2 PAGE -",
            "crm/customer/customer/query_sum OBJ -",
            "crm/customer/customer/register OBJ -",
            "crm/customer/customer/update VOID -",
            "crm/customer/match_customer_no BOOLEAN -",
            "crm/customer/customer/finance OBJ -",
            "crm/supplier/finance OBJ -",
            "basic/phone_location/query_location OBJ none",
            "basic/province/list LIST -",
            "basic/country/list LIST -",
            "basic/city/list LIST -",
            "basic/district/list LIST -",
            "crm/supplier/add/associated_supplier LONG none",
            "crm/supplier/validate_associated_supplier OBJ none",
            "crm/supplier/set/associated_supplier VOID none",
            "product/product_v2/add_spec_product LONG -",
            "crm/supplier/add VOID -",
            "crm/supplier/update VOID -",
            "crm/supplier/query_supplier_detail OBJ -",
            "crm/supplier/query_list PAGE -",
            "flow/financeflow/customer_finance PAGE -",
            "flow/financeflow/customer_finance_order_v1 PAGE -",
            "crm/customer/validate_del_customer VOID -",
            "flow/financeflow/customer_finance_order_detail_v1 PAGE -",
            "order/sale_order/debt_detail PAGE -",
            "flow/stockfinanceflow/supplier_balance_finance PAGE -",
            "corp/rela/sync_product_entry BOOLEAN none",
            "flow/stockfinanceflow/supplier_finance_order_detail PAGE -",
            "flow/stockfinanceflow/supplier_finance_order PAGE -",
            "stockorder/stockorder/debt_detail PAGE -",
            "flow/stockfinanceflow/share_supplier_check STRING -",
            "flow/financeflow/customer_balance_detail PAGE -",
            "flow/stockfinanceflow/supplier_balance_detail PAGE -",
            "flow/financeflow/share_customer_check STRING -",
            "crm/customer/customer/gathering_or_refund_v2 VOID -",
            "order/sale_order/query OBJ -",
            "stockorder/fast_order/submit VOID -",
            "stockorder/fast_order/page_fast_order_product PAGE -",
            "stockorder/fast_order/page_fast_order PAGE -",
            "stockorder/fast_order/fast_order_detail OBJ -",
            "stockorder/fast_order/status OBJ -",
            "stockorder/fast_order/delete_fast_order VOID -",
            "third/dl/query_delivery OBJ none",
            "third/dl/submit_fast_order VOID none",
            "flow/financeflow/query/order LIST -",
            "flow/financeflow/query/id OBJ -",
            "flow/financeflow/update VOID -",
            "flow/financeflow/summary/pay_type LIST -",
            "flow/financeflow/search/param PAGE -",
            "order/sale_order/query_base OBJ -",
            "flow/financeflow/print_detail/query OBJ -",
            "flow/financeflow/search/merge/param PAGE -",
            "flow/stockfinanceflow/query/id OBJ -",
            "flow/stockfinanceflow/query/order LIST -",
            "flow/stockfinanceflow/update VOID -",
            "flow/stockfinanceflow/search/param PAGE -",
            "crm/customer/corp/store/del_visit_list VOID -",
            "crm/customer/query_tourist_info OBJ none",
            "product/product_v2/query/place_an_order/batch_stock PAGE -",
            "product/query/product_sku_stock LIST -",
            "product/repair/product_stock VOID -",
            "product/product_v2/query/pro_batch_stock PAGE -",
            "product/info/extend OBJ -",
            "stockorder/stockorder_cart/single_prodcut OBJ -",
            "order/sale_order/cash OBJ -",
            "product/product_v2/add LONG -",
            "order/shopping_cart/product/start_batch_update OBJ -",
            "order/shopping_cart/product/batch_update OBJ -",
            "order/shopping_cart/product/batch_add RAW -",
            "order/shopping_cart/product/check_batch_add RAW -",
            "product/product_v2/update VOID -",
            "order/sale_order/update_address VOID -",
            "order/sale_order/product/query_list PAGE -",
            "product/cp/product/batch_cp_product STRING none",
            "product/cp/product/fast_cp_product_list PAGE none",
            "product/cp/product/get_multi_price_message STRING none",
            "product/cp/product/get_copy_setting OBJ none",
            "library/copy_product_by_id BOOLEAN none",
            "product/cp/product/set_copy_setting VOID none",
            "corp/print/template/list LIST list printTemplate templateId",
            "corp/print/template/cloud_store/list LIST list printTemplate templateId",
            "corp/print/template/query OBJ get printTemplate templateId",
            "corp/print/template/save OBJ upsert printTemplate templateId",
            "corp/print/template/save_preview LONG upsert printTemplate templateId",
            "corp/print/template/del VOID delete printTemplate templateId",
            "prt/product_label/print_label_template LIST none",
            "corp/print/label_template/local_list LIST list labelTemplate templateId",
            "corp/print/label_template/list LIST list labelTemplate templateId",
            "corp/print/label_template/add_or_update VOID upsert labelTemplate templateId",
            "corp/print/label_template/query OBJ get labelTemplate templateId",
            "corp/print/label_template/delete VOID delete labelTemplate templateId",
            "prt/product_label/generate LIST -",
            "corp/print_upload/save_device_print_setting VOID none",
            "prt/product_label/batch_generate LIST none",
            "prt/product_label/batch_generate_by_yun BOOLEAN none",
            "prt/product_label/generate_v2 LIST -",
            "prt/product_label/batch_generate_v2 LIST none",
            "prt/product_label/generate_by_yun BOOLEAN none",
            "prt/product_label/delivery_label_yun_print VOID none",
            "prt/product_label/delivery_label_print ARRAY none",
            "prt/remote_print/save VOID none",
            "order/sale_order/update_customer VOID -",
            "order/sale_order/update_customer/verify OBJ -",
            "crm/customer/query_customer_address_info LIST -",
            "crm/customer/address/add_or_update VOID -",
            "crm/customer/delete_address VOID -",
            "product/product_combine/query_combine_sku LIST -",
            "order/express/query_express OBJ -",
            "order/express/query_order_express LIST -",
            "order/express/add_order_express RAW -",
            "dvy/delivery/express/add_order_express RAW -",
            "order/express/delete_order_express VOID delete express expressId",
            "order/express/query_common_express LIST list express expressId",
            "order/express/query_express_corp LIST -",
            "order/order_extend/add_distribute VOID upsert distribute extendId",
            "order/order_extend/delete_distribute VOID delete distribute extendId",
            "order/order_extend/update_distribute VOID update distribute extendId",
            "order/sale_order/update_follow VOID -",
            "order/sale_order/update_follow/verify OBJ -",
            "order/shopping_cart/query OBJ -",
            "order/shopping_cart/update OBJ -",
            "order/shopping_cart/delete VOID -",
            "order/shopping_cart/update/product_price_index VOID none",
            "order/shopping_cart/reset OBJ -",
            "order/shopping_cart/product/query_list PAGE -",
            "order/shopping_cart/product/refresh OBJ -",
            "order/shopping_cart/product/add_update OBJ -",
            "product/stock/batch_update VOID -",
            "order/sale_order/operation/query/list LIST -",
            "order/sale_order/update_remark VOID -",
            "order/sale_order/delete_draft VOID -",
            "order/sale_order/confirm VOID -",
            "order/sale_order/obsolete VOID -",
            "stockorder/stockorder/obsolete VOID -",
            "order/sale_order/start_edit OBJ -",
            "stockorder/stockorder/entry_warehouse VOID -",
            "order/sale_order/clear_arrears_sale_order VOID -",
            "order/sale_order/validate_whole_order OBJ -",
            "product/check/batch/update_product OBJ -",
            "order/sale_order/validate_can_edit OBJ -",
            "order/shopping_cart/validate_whole_cart_v2 OBJ -",
            "transfer/transfer_order_cart/refresh_product OBJ -",
            "dvy/delivery/sale_order/check_product_warehouse LIST -",
            "stockorder/stockorder/query OBJ -",
            "transfer/transfer_order/query OBJ -",
            "transfer/transfer_order/page_product PAGE -",
            "transfer/transfer_order/page_list PAGE -",
            "corp/product/setting/check_change_model OBJ -",
            "transfer/transfer_order_cart/confirm_order_pre_post_validate VOID -",
            "transfer/transfer_order/validate_can_edit OBJ -",
            "stockorder/stockorder/validate_can_edit OBJ -",
            "transfer/transfer_order/confirm VOID -",
            "transfer/transfer_order/obsolete VOID -",
            "transfer/transfer_order_cart/query OBJ -",
            "transfer/transfer_order_cart/update OBJ -",
            "transfer/transfer_order_cart/validate_cart_product_stock OBJ -",
            "transfer/transfer_order_cart/validate_whole_cart OBJ -",
            "dvy/delivery/create_delivery_order OBJ -",
            "dvy/delivery/create_delivery_draft OBJ -",
            "corp/warehouse/update VOID -",
            "corp/warehouse/get_warehouses_by_staff LIST -",
            "stockorder/stockorder/update_stock_order_supplier VOID -",
            "stockorder/stockorder/clear_account VOID -",
            "stockorder/stockorder/clear_arrears_by_pay VOID -",
            "stockorder/stockorder/start_arrears_order VOID -",
            "dvy/delivery/page_delivery_task PAGE -",
            "basic/get_basic_application_properties LIST -",
            "dvy/delivery/page_delivery_order PAGE -",
            "dvy/delivery/one_delivery_order OBJ -",
            "dvy/delivery/delivery_order_detail LIST -",
            "dvy/delivery/delivery_order_detail_page PAGE -",
            "dvy/delivery/check_task_lock OBJ -",
            "dvy/delivery/delivery_operation LIST -",
            "dvy/delivery/del_delivery_lock VOID -",
            "dvy/delivery/obsolete_delivery_order VOID -",
            "dvy/delivery/remark_delivery_order VOID -",
            "prt/jolimark_print/get_pdf_base64_json OBJ none",
            "dvy/delivery/delivery_task_detail ARRAY -",
            "dvy/delivery/delivery_task_detail_page LIST -",
            "dvy/delivery/check_merge_delivery OBJ -",
            "dvy/delivery/merge_delivery_task PAGE -",
            "dvy/delivery/complete_merge_delivery VOID -",
            "dvy/delivery/sale_order/create_delivery_order OBJ -",
            "dvy/delivery/report_print VOID none",
            "third/express/list_express_corp PAGE -",
            "dvy/delivery/one_delivery_task OBJ -",
            "corp/warehouse/get_warehouses LIST -",
            "corp/warehouse/check_close OBJ -",
            "corp/warehouse/query_warehouse_staff LIST -",
            "order/sale_order/order_scan_pay OBJ -",
            "stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order VOID -",
            "order/sale_order/order_micro_pay OBJ -",
            "order/sale_order/query_pay_order OBJ -",
            "stockorder/stockorder/query_sum OBJ -",
            "order/sale_order/query_sum OBJ -",
            "product/outofstock/search_list PAGE -",
            "product/overstock/search_list PAGE -",
            "product/outofstock/list PAGE -",
            "product/outofstock/status BOOLEAN -",
            "stockorder/stockorder_cart/batch_add_for_outofstock RAW -",
            "stockorder/stockorder_cart/check_batch_add_for_outofstock OBJ -",
            "order/shopping_cart/product/delete OBJ -",
            "order/shopping_cart/validate_whole_cart OBJ -",
            "stockorder/stockorder_cart/validate_whole_cart OBJ -",
            "basic/bulletin/query_one OBJ get bulletin bulletinId",
            "basic/pay/merchant_info OBJ -",
            "product/category/check_reference OBJ -",
            "stockorder/stockorder/report_print VOID -",
            "basic/kp_log/add LONG upsert kpLog logId",
            "stockorder/stockorder/pay OBJ -",
            "corp/product/setting/update VOID -",
            "stockorder/stockorder/add OBJ -",
            "stockorder/stockorder/update OBJ -",
            "order/sale_order/query/unconfirm_cloud PAGE -",
            "order/sale_order/update OBJ -",
            "order/sale_order/add OBJ -",
            "corp/corporation/info OBJ -",
            "stockorder/stockorder_cart/add_or_update_product OBJ -",
            "stockorder/stockorder_cart/delete_product OBJ -",
            "stockorder/stockorder_cart/refresh_product OBJ -",
            "stockorder/stockorder_cart/update OBJ -",
            "product/query/recycle_product PAGE -",
            "product/product_v2/query/pro_attr_const ARRAY none",
            "corp/warehouse/add VOID -",
            "minimain/qrcode/encode STRING none",
            "minimain/qrcode/generate_qr_code STRING url",
            "auth/base/kp_mini_token OBJ -",
            "flow/financeflow/save_custom_flow VOID -",
            "flow/financeflow/delete_custom_flow VOID -",
            "corp/finance_flow_type/add VOID -",
            "corp/finance_flow_type/delete VOID delete flowType flowTypeId",
            "corp/pay_type/add VOID upsert payType payTypeId",
            "corp/pay_type/delete VOID delete payType payTypeId",
            "corp/pay_type/update VOID update payType payTypeId",
            "stockorder/stockorder/update_remark VOID -",
            "stockorder/stockorder_cart/reset OBJ -",
            "corp/corporation/setting/check_for_module VOID -",
            "corp/corporation/setting/update_for_module VOID -",
            "corp/finance_flow_type/update VOID update flowType flowTypeId",
            "marketing/marketing/app_scan_code OBJ -",
            "corp/corporation/guest_price/update VOID -",
            "prt/remote_print/stockInventory/save VOID none",
            "prt/remote_print/delivery/save VOID none",
            "prt/remote_print/transfer/save VOID none",
            "prt/remote_print/stock/save VOID none",
            "stockorder/stock_inventory/inventory_profit_deal VOID -",
            "stockorder/stock_inventory/update_inventory_order OBJ -",
            "stockorder/stock_inventory/add_inventory_product OBJ -",
            "stockorder/stock_inventory/create_inventory_order OBJ -",
            "stockorder/stock_inventory/del_inventory_product OBJ -",
            "stockorder/stock_inventory/inventory_product_page_list LIST -",
            "stockorder/stock_inventory/inventory_product_detail OBJ -",
            "stockorder/stock_inventory/add_print_count VOID -",
            "stockorder/stock_inventory/inventory_sheet_detail OBJ -",
            "stockorder/stock_inventory/inventory_sheet_page_list ARRAY -",
            "stats/stats/stock/query_day_stats OBJ -",
            "stats/stats/stock/query_product_stock_alarm_stats LIST -",
            "stats/stats/get_month_sale_stats OBJ -",
            "stats/stats/query_sale_stats_app OBJ -",
            "stats/stats/query_by_salesman PAGE -",
            "stats/stats/query_by_customer PAGE -",
            "stats/stats/query_by_product PAGE -",
            "stats/stats/stock/query_stock_order_stats OBJ -",
            "stats/stats/stock/query_stock_order_detail LIST -",
            "stockorder/stock_part/task/query OBJ -",
            "stockorder/stock_part/task_product/query LIST -",
            "stockorder/stock_part/order/update_remark BOOLEAN -",
            "corp/corporation/destroy_data OBJ -",
            "corp/corporation/destroy_data_check OBJ -",
            "corp/corporation/show/corp_no_annual_fee OBJ none",
            "task/order_task/export_saleorder_table_app STRING url",
            "task/stats_task/export_all_follow_sale_order_sku_flow_list STRING url",
            "marketing/marketing/rebate_orders LIST -",
            "marketing/marketing/rebate_orders_lock VOID -",
            "marketing/marketing/rebate_orders_unlock VOID -",
            "marketing/marketing/qrcode_rebate_customers PAGE -",
            "marketing/marketing/contract_rebate_sum OBJ -",
            "marketing/marketing/pay_up_rebate VOID -",
            "prt/remote_device/bind VOID upsert cloudPrinter deviceId",
            "prt/remote_device/setUsing VOID update cloudPrinter deviceId",
            "prt/remote_device/list LIST list cloudPrinter deviceId",
            "prt/remote_device/app_delete VOID delete cloudPrinter deviceId",
            "basic/bulletin/msg/query_summary OBJ -",
            "order/sale_order/charge_back OBJ -",
            "stockorder/stockorder/charge_back OBJ -",
            "basic/bulletin/record/report VOID none",
            "stockorder/stock_part/order/obsolete VOID -",
            "stockorder/stock_part/order/create OBJ -",
            "stockorder/stock_part/order/report_print VOID none",
            "basic/bulletin/config OBJ none",
            "stockorder/stock_part/task_lock/check OBJ -",
            "stockorder/stock_part/task_lock/release VOID -",
            "stockorder/stock_part/order/create_pre_valid OBJ -",
            "stockorder/stock_part/order_product/query_by_page ARRAY -",
            "stockorder/stock_part/order/query OBJ -",
            "stockorder/stock_part/order/query_by_page ARRAY -",
            "stockorder/stock_part/order_electronic/query OBJ -",
            "product/batch/recycle_product ARRAY -",
            "file/oss/corp/upload VOID -",
            "product/batch/update_product VOID -",
            "marketing/elec_template/query OBJ -",
            "marketing/self_service_order/query_by_page PAGE -",
            "marketing/self_service_order/query OBJ -",
            "marketing/min_program_bom/gather_redpack OBJ none",
            "basic/bulletin/msg/page_list PAGE -",
            "basic/bulletin/msg/mark VOID -",
            "crm/customer/corp/store/visit_list PAGE -",
            "corp/rela/upper_lower_share_url STRING url",
            "product/search_product_for_inventory PAGE -",
            "corp/rela/upper_corp_list LIST none",
            "corp/rela/count_traders_and_products OBJ -",
            "order/sale_order/add_up_print_count VOID -",
            "prt/remote_print/report VOID none",
            "transfer/transfer_order/add_up_print_count VOID -",
            "corp/staff/password/update VOID -",
            "corp/staff/password/reset VOID -",
            "corp/staff/password/auth OBJ -",
            "corp/staff/password/delete VOID -",
            "auth/app/belong_corporations LIST -",
            "auth/app/admin_login OBJ -",
            "corp/meta_data/industry_image LIST none",
            "corp/port/query_renewal_port LIST -",
            "marketing/self_service_order/polling OBJ -",
            "marketing/self_service_order/cancel VOID -",
            "marketing/marketing/update_qrcode_handler VOID -",
            "corp/staff/print_settings OBJ -",
            "prt/jolimark_print/get_pic_base64_json OBJ -",
            "prt/jolimark_print/product/get_pic_base64_json OBJ none",
            "prt/jolimark_print/stock/get_pic_base64_json OBJ none",
            "prt/jolimark_print/stockInventory/get_pic_base64_json OBJ none",
            "prt/jolimark_print/finance/get_pic_base64_json OBJ none",
            "prt/jolimark_print/delivery/get_pic_base64_json OBJ none",
            "prt/jolimark_print/transfer/get_pic_base64_json OBJ none",
            "prt/jolimark_print/get_w3m_res_by_text STRING none",
            "marketing/exhibition/get_recommend_live_list PAGE none",
            "crm/customer/cloud/store/visitor OBJ none",
            "product/cp/product/cp_product_detail OBJ -",
            "product/recently/list PAGE -",
            "product/recently/stock_list PAGE -",
            "crm/customer_tag/add_or_update VOID -",
            "crm/customer_tag/count_used_by_id INTEGER -",
            "crm/supplier/batch_delete VOID -",
            "corp/staff/query/param LIST -",
            "stockorder/stockorder/add_by_stockout VOID -",
            "crm/customer_company/add_member VOID -",
            "crm/customer_company/create_or_update VOID -",
            "corp/default_unit_rule/add_or_update VOID upsert unitRule ruleId",
            "marketing/self_service_order/create LONG -",
            "corp/staff/add VOID -",
            "crm/supplier/gathering_or_refund VOID -",
            "transfer/transfer_order/add OBJ -",
            "dvy/delivery/batch_create_delivery_order OBJ -",
            "marketing/marketing/bind_corp VOID -",
            "crm/customer/address_count_check OBJ -",
            "crm/customer_tag/count_check OBJ -",
            "basic/app_release/query/force_upgrade OBJ -",
            "crm/supplier/validate_del_supplier VOID -",
            "flow/financeflow/exist BOOLEAN -",
            "corp/corporation/setting/check_for_auxiliary_unit OBJ -",
            "corp/corporation/setting/check_for_batch OBJ -",
            "stockorder/stockorder/check_unpriced_product OBJ -",
            "corp/service/check VOID -",
            "corp/service/check_scan OBJ -",
            "corp/server/ping VOID -",
            "stockorder/stockorder_cart/validate_whole_cart_v1 OBJ -",
            "corp/default_unit_rule/count_check OBJ -",
            "transfer/transfer_order_cart/clear_batch_product_quantity OBJ -",
            "order/sale_order/close_pay_order VOID -",
            "corp/product/cloud/attr/update VOID none",
            "order/sale_order/copy_order OBJ -",
            "stockorder/stockorder/copy_stock_order OBJ -",
            "transfer/transfer_order/copy_order OBJ -",
            "crm/customer_company/delete VOID -",
            "crm/customer_tag/delete VOID -",
            "product/delete/list VOID -",
            "corp/staff/delete VOID -",
            "transfer/transfer_order_cart/delete_product OBJ -",
            "corp/default_unit_rule/delete VOID delete unitRule ruleId",
            "product/dl_batch/update_price VOID none",
            "product/update/sku_batch_no_stock VOID -",
            "transfer/transfer_order/start_edit OBJ -",
            "corp/staff/exchange_admin VOID -",
            "prt/remote_device/get_device_by_no OBJ get cloudPrinter deviceId",
            "basic/agent/staff/query_by_id OBJ none",
            "corp/product/cloud/attr/list LIST none",
            "config/cluster/config OBJ -",
            "product/product_combine/query/combine_assembly_stock LIST -",
            "crm/customer_company/query_members LIST -",
            "corp/industry_config/get_corp_template_app OBJ none",
            "corp/corporation/setting/list OBJ -",
            "basic/currency/list_v2 LIST -",
            "corp/mini_custom/litter_info OBJ none",
            "corp/wx_code/encode_custom OBJ none",
            "crm/customer_company/query OBJ -",
            "crm/customer_tag/list LIST -",
            "crm/customer_tag/used_customer_count OBJ -",
            "order/sale_order/query_arrears PAGE -",
            "stockorder/stockorder/query_arrears PAGE -",
            "order/sale_order/query/electronic_bill OBJ -",
            "corp/wx_code/encode OBJ none",
            "corp/finance_flow_type/list LIST list flowType flowTypeId",
            "basic/sys_industry/list LIST -",
            "auth/qrcode/query/login_data OBJ -",
            "order/sale_order/query_list PAGE -",
            "corp/pay_type/query/list LIST list payType payTypeId",
            "corp/pay_type/query/all LIST list payType payTypeId",
            "corp/port/query OBJ -",
            "corp/port/list_by_page PAGE -",
            "library/get_product_by_barcode OBJ -",
            "product/stock_product/search_or_list/sum OBJ -",
            "product/transfer_product/search_or_list/sum OBJ -",
            "corp/product/setting/get OBJ -",
            "notify/push/msg_list LIST -",
            "corp/corporation/wx/qr_code OBJ -",
            "product/sale/ranking/category OBJ -",
            "crm/customer_company/match_members LIST -",
            "flow/saleorderflow/search/param PAGE -",
            "corp/corporation/corp_exec/check LIST -",
            "flow/settle_record/detail OBJ get settleRecord settleRecordId",
            "flow/settle_record/list PAGE page settleRecord settleRecordId",
            "corp/staff/query_list LIST -",
            "stockorder/stockorder/query/electronic_bill OBJ -",
            "flow/skustockflow/page_list PAGE -",
            "stockorder/stockorder/page_product PAGE -",
            "stockorder/stockorder/operation_list LIST -",
            "stockorder/stockorder/page_list PAGE -",
            "product/stock_product/search_or_list PAGE -",
            "stockorder/stockorder_cart/query OBJ -",
            "stockorder/stockorder_cart/page_product PAGE -",
            "marketing/marketing/corp_bind_recode_list PAGE -",
            "corp/store/get_store_by_id OBJ -",
            "corp/store/get_stores LIST -",
            "product/transfer_product/search_or_list PAGE -",
            "transfer/transfer_order_cart/page_product PAGE -",
            "corp/default_unit_rule/list LIST list unitRule ruleId",
            "crm/customer/visit_customer_list PAGE -",
            "corp/corporation/trial_live VOID -",
            "crm/customer_modify/merge VOID -",
            "flow/settle_record/obsolete LIST -",
            "order/sale_order/ex_warehouse_sale_order VOID -",
            "prt/remote_print/finance/save VOID none",
            "order/sale_order/query_used_by_product_id_only_order BOOLEAN -",
            "corp/store/query_store_staff LIST -",
            "corp/store/query_store_staff_warehouse LIST -",
            "order/sale_order/clear_arrears_by_pay VOID -",
            "order/sale_order/refresh_cost VOID -",
            "order/sale_order/refund_sale_order VOID -",
            "stockorder/stockorder/refund_stock_order VOID -",
            "notify/push/register VOID none",
            "crm/customer_company/remove_member VOID -",
            "notify/deviceLogin/position/report VOID none",
            "transfer/transfer_order_cart/reset OBJ -",
            "corp/print_upload/save_order_print_event VOID none",
            "corp/store/save VOID -",
            "crm/customer/customer/update_visit_cloud_switch VOID -",
            "auth/app/show_port_manage OBJ -",
            "order/sale_order/start_clear_arrears_order VOID -",
            "stockorder/stockorder/start_edit OBJ -",
            "stockorder/stockorder_cart/batch/list OBJ none",
            "crm/customer/customer/update_customer_switch VOID -",
            "product/offline/categories/sync ARRAY -",
            "basic/offline/city/sync ARRAY -",
            "corp/offline/corp_and_setting/sync OBJ -",
            "basic/offline/country/sync ARRAY -",
            "corp/offline/finance_flow_type/sync ARRAY -",
            "crm/offline/customers/sync ARRAY -",
            "crm/offline/customer_tag/sync ARRAY -",
            "basic/offline/district/sync ARRAY -",
            "order/offline/sale_order/sync VOID -",
            "product/offline/products/sync ARRAY -",
            "basic/offline/province/sync ARRAY -",
            "corp/offline/staffs/sync ARRAY -",
            "corp/offline/stores/sync ARRAY -",
            "corp/offline/warehouses/sync ARRAY -",
            "corp/port/release_bind VOID -",
            "corp/corporation/setting/system/update VOID -",
            "corp/corporation/setting/update VOID -",
            "stockorder/stock_inventory/update_inventory_product VOID -",
            "corp/product/setting/update_attr VOID -",
            "corp/product/setting/update_product_flag VOID -",
            "corp/product/setting/update_price VOID -",
            "product/update/list VOID none",
            "corp/corporation/setting/update_sale_stock VOID -",
            "product/stock/update VOID -",
            "transfer/transfer_order/update OBJ -",
            "transfer/transfer_order_cart/add_or_update_product OBJ -",
            "transfer/transfer_order/update_remark VOID -",
            "corp/store/validate_store_count VOID -",
    };

    private Routes() {
    }

    static boolean isPublic(String path) {
        for (String p : PUBLIC) {
            if (path.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    static void register(ApiServer s) {
        for (String line : TABLE) {
            String[] f = line.split(" ");
            s.routes.put(f[0], new ApiServer.Route(f[1]));
        }
        s.account.register();
        Corp.register(s);
        Catalog.register(s);
        Parties.register(s);
        Orders.register(s);
        InStockTasks.register(s);
        Deliveries.register(s);
        Money.register(s);
        Rebates.register(s);
        Offline.register(s);
        Bulletins.register(s, s.account.file);
        Print.register(s);
        registerBasic(s);
        Replenishment.register(s);
        CartBatch.register(s);
        FastOrders.register(s);
        Batches.register(s);
        Combos.register(s);
        CorpData.register(s);
        CloudOrders.register(s);
        Visitors.register(s);
        ProductRecords.register(s);
        for (String line : TABLE) {
            String[] f = line.split(" ");
            ApiServer.Route r = s.routes.get(f[0]);
            if ("-".equals(f[2])) {
                if (r.handler == null) {
                    throw new IllegalStateException("no handler for " + f[0]);
                }
            } else {
                s.on(f[0], generic(s, f[1], f[2], f.length > 3 ? f[3] : null, f.length > 4 ? f[4] : null));
            }
        }
        Pushes.register(s);
    }

    /** The empty answer of a shape. */
    static Object empty(String shape, JsonObject request) {
        switch (shape) {
            case "OBJ":
            case "RAW":
                return new JsonObject();
            case "LIST":
            case "ARRAY":
                return new JsonArray();
            case "PAGE":
                return Store.page(new ArrayList<JsonObject>(), request);
            case "BOOLEAN":
                return false;
            case "LONG":
            case "INTEGER":
                return 0;
            case "STRING":
                return "";
            default:
                return null;
        }
    }

    /** Records of the table that match every request field they carry, and the search text. */
    private static List<JsonObject> matching(Store.Table t, JsonObject req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.search(t.all(), req, "createTime")) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                JsonElement v = e.getValue();
                if (NOT_FILTERS.contains(e.getKey()) || !r.has(e.getKey()) || v == null || !v.isJsonPrimitive()
                        || v.getAsJsonPrimitive().isNumber() && v.getAsDouble() == 0 || v.getAsString().isEmpty()) {
                    continue;
                }
                keep &= v.getAsString().equals(r.get(e.getKey()).isJsonPrimitive() ? r.get(e.getKey()).getAsString() : "");
            }
            if (keep) {
                out.add(r);
            }
        }
        return out;
    }

    private static Handler generic(ApiServer s, String shape, String op, String table, String idField) {
        Store.Table t = table == null ? null : s.store.table(table, idField);
        switch (op) {
            case "none":
                return c -> empty(shape, c.body);
            case "url":
                return c -> s.baseUrl() + "webview./" + c.path;
            case "list":
                return c -> Json.arr(matching(t, c.body));
            case "page":
                return c -> {
                    List<JsonObject> rows = matching(t, c.body);
                    Store.newestFirst(rows, "createTime");
                    return Store.page(rows, c.body);
                };
            case "get":
                return c -> {
                    JsonObject r = c.l(idField) != 0 ? t.get(c.l(idField)) : null;
                    if (r == null && c.l(idField) == 0) {
                        List<JsonObject> rows = matching(t, c.body);
                        r = rows.isEmpty() ? null : rows.get(0);
                    }
                    if (r == null) {
                        throw c.notFound(table);
                    }
                    return r;
                };
            case "upsert":
            case "update":
                return c -> {
                    JsonObject r = c.l(idField) != 0 ? t.get(c.l(idField)) : null;
                    if (r == null && (op.equals("update") || c.l(idField) != 0)) {
                        throw c.notFound(table);
                    }
                    if (r == null) {
                        r = Json.obj("corpId", c.corpId(), "createTime", System.currentTimeMillis());
                    }
                    Json.merge(r, c.body, idField, "corpId", "createTime");
                    r.addProperty("modifyTime", System.currentTimeMillis());
                    t.put(r);
                    return "LONG".equals(shape) ? (Object) t.id(r) : "VOID".equals(shape) ? null : r;
                };
            case "delete":
                return c -> {
                    List<Long> ids = c.ids(idField, idField + "s", "ids");
                    if (ids.isEmpty()) {
                        throw c.notFound(table);
                    }
                    for (Long id : ids) {
                        t.remove(id);
                    }
                    return null;
                };
            default:
                throw new IllegalStateException("unknown op " + op);
        }
    }

    // ------------------------------------------------------------------ basic data and the rest

    /** Regions: one country with a few provinces, cities and districts, enough to pick addresses. */
    private static final String[][] REGIONS = {
            {"Guangdong", "Guangzhou:Tianhe,Yuexiu", "Shenzhen:Futian,Nanshan"},
            {"Zhejiang", "Hangzhou:Xihu,Binjiang", "Yiwu:Choucheng,Futian"},
            {"Jiangsu", "Nanjing:Xuanwu,Qinhuai", "Suzhou:Gusu,Wuzhong"},
    };
    static final long COUNTRY_ID = 17230;
    static final String COUNTRY_NAME = "China";

    private static void registerBasic(ApiServer s) {
        Store st = s.store;
        Store.Table provinces = st.table("province", "provinceId");
        Store.Table cities = st.table("city", "cityId");
        Store.Table districts = st.table("district", "districtId");
        for (String[] p : REGIONS) {
            long pid = Json.l(provinces.put(Json.obj("provinceName", p[0], "countryId", COUNTRY_ID)), "provinceId");
            for (int i = 1; i < p.length; i++) {
                String[] city = p[i].split(":");
                long cid = Json.l(cities.put(Json.obj("cityName", city[0], "provinceId", pid)), "cityId");
                for (String d : city[1].split(",")) {
                    districts.put(Json.obj("districtName", d, "cityId", cid));
                }
            }
        }
        s.on("basic/country/list", c -> Json.arr(List.of(Json.obj("countryId", COUNTRY_ID, "countryName", COUNTRY_NAME))));
        s.on("basic/province/list", c -> Json.arr(provinces.where(r -> c.l("countryId") == 0 || Json.l(r, "countryId") == c.l("countryId"))));
        s.on("basic/city/list", c -> Json.arr(cities.where(r -> Json.l(r, "provinceId") == c.l("provinceId"))));
        s.on("basic/district/list", c -> Json.arr(districts.where(r -> Json.l(r, "cityId") == c.l("cityId"))));
        s.on("basic/currency/list_v2", c -> {
            JsonArray out = new JsonArray();
            String[][] currencies = {{"CNY", "¥", "Renminbi"}, {"USD", "$", "US dollar"}, {"EUR", "€", "Euro"}};
            for (String[] cur : currencies) {
                out.add(Json.obj("currencyAbbreviation", cur[0], "currencySymbol", cur[1], "currencyCountryNameEnUs", cur[2],
                        "currencyCountryNameZhCn", cur[2], "currencyCountryNameZhTw", cur[2]));
            }
            return out;
        });
        // The platform's industries (a corporation picks its main and second ones), named alike in every language.
        s.on("basic/sys_industry/list", c -> {
            JsonArray out = new JsonArray();
            String[] industries = {"Food and drink", "Clothing and shoes", "Household goods", "Hardware and tools",
                    "Stationery and office", "Electronics"};
            for (int i = 0; i < industries.length; i++) {
                out.add(Json.obj("industryId", 901 + i, "industryLevel", 1, "industryLevelSequence", i + 1,
                        "industryNameZhCn", industries[i], "industryNameZhTw", industries[i], "industryNameEnUs", industries[i]));
            }
            return out;
        });
        // The multipart body was kept by ApiServer under each file's name; the files. host serves it.
        s.on("file/oss/corp/upload", c -> {
            if (c.a("files").size() == 0) {
                throw new ApiError(220100, "no file in the upload");
            }
            return null;
        });
        // The app adds "kp.url" to the hosts whose pages get the session parameters: this server.
        s.on("basic/get_basic_application_properties", c -> {
            JsonArray out = new JsonArray();
            List<String> keys = new ArrayList<>();
            for (JsonElement k : c.a("keys")) {
                keys.add(k.getAsString());
            }
            if (keys.isEmpty() || keys.contains("kp.url")) {
                out.add(Json.obj("key", "kp.url", "value", "127.0.0.1:" + s.port()));
            }
            return out;
        });
        // No release is published here.
        s.on("basic/app_release/query/force_upgrade", c -> Json.obj("forceUpgradeFlag", 1));
        // Online payment needs a merchant account with the hosted payment service: none is set up,
        // so no payment is taken (the app reads 220006 as "no merchant").
        Handler noMerchant = c -> {
            throw new ApiError(220006, "no merchant account for online payment");
        };
        s.on("basic/pay/merchant_info", noMerchant);
        s.on("order/sale_order/order_scan_pay", noMerchant);
        s.on("order/sale_order/order_micro_pay", noMerchant);
        s.on("order/sale_order/query_pay_order", c -> Json.obj("orderId", c.l("orderId"), "payStatus", 4, "payAmount", 0));
        s.on("order/sale_order/close_pay_order", c -> null);
        // The shared product library is a hosted catalogue this server does not hold.
        s.on("library/get_product_by_barcode", c -> {
            throw new ApiError(NOT_FOUND, "the barcode is not in the product library");
        });
        s.on("product/sale/ranking/category", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject cat : st.table("category").where(r -> Json.l(r, "parentId") == 0)) {
                list.add(Json.obj("name", Json.s(cat, "categoryName"), "code", Json.l(cat, "categoryId"), "codeType", 1));
            }
            return Json.obj("list", list);
        });
        s.on("product/batch/update_product", c -> {
            Catalog.batchUpdate(st, c);
            return null;
        });
    }
}
