/*
 * Holds the current corporation's offline reference data in memory. load posts initData to this
 * presenter's background thread, which reads the saved corp sync response and custom flow types
 * from LocalManager. It then parses the JSON names of stored Realm rows into customers, staff,
 * warehouses, stores and customer tags, derives the staff-filtered warehouse and store lists, and
 * finally sets ready. Getters and searchCustomers read these fields afterwards, so callers should
 * wait for isReady, since the fields stay null before that. CorpRead, CorpSettingRead and
 * ProductSettingRead share one CorpSessionProvider.
 */
package com.cytatix.operator.k.presenter;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.ui.session.SessionProvider;
import com.cytatix.operator.f.g.Color2;
import com.cytatix.operator.f.g.Department;
import com.cytatix.operator.f.g.Grade;
import com.cytatix.operator.f.g.Size;
import com.cytatix.operator.f.g.Unit;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 离线商户信息
 */

public class OfflineCorpManager extends BasePresenter {
    private static String TAG = "OfflineCorpManager";

    public static class EmptyHolder {
    }

    public static class StringHolder {
        public String value;

        public StringHolder() {
        }

        public StringHolder(String value) {
            this.value = value;
        }
    }

    public static class FlagHolder {
        public boolean flag;

        public FlagHolder(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * volatile because initData writes it on the background thread while isReady, and through it
     * ManagerRegistry.isAllReady, read it from other threads.
     */
    private volatile boolean ready = false;

    // Reads the live (not copied) settings of the registered corp manager
    public static class CorpSessionProvider implements SessionProvider {
        @Override
        public ProductSetting getProductSetting() {
            // Each call resolves the manager through the registry, so after a destroy and reload
            // it reads the new instance rather than the one that created this provider.
            return ManagerRegistry.getInstance().getCorpManager().productSetting;
        }

        @Override
        public CorporationSetting getCorporationSetting() {
            return ManagerRegistry.getInstance().getCorpManager().corporationSetting;
        }

        @Override
        public Corporation getCorporation() {
            return ManagerRegistry.getInstance().getCorpManager().corporation;
        }
    }

    /**
     * Every non-visitor customer, sorted by modifyTime with the newest first; the visitor is kept
     * apart in visitor.
     */
    private List<Customer> customers;
    private final CorpSessionProvider session = new CorpSessionProvider();
    private final CorpRead corpRead = new CorpRead(session);
    private final CorpSettingRead corpSettingRead = new CorpSettingRead(session);
    private final ProductSettingRead productSettingRead = new ProductSettingRead(session);
    private CorporationSetting corporationSetting;
    private Corporation corporation;
    private ProductSetting productSetting;
    private List<Warehouse> warehouseList;
    /**
     * allWarehouses narrowed to the ids listed for the current staff, in the staff's order.
     */
    private List<Warehouse> filteredWarehouses;
    private List<Store> stores;
    private List<Store> filteredStores;
    private List<CustomFlowType> customFlowTypes;
    private int pricePrecision;
    private int qualityPrecision;
    private List<PayType> payTypes;
    private Staff currentStaff;
    /**
     * Loaded warehouses minus those with status bit 2 set; allStores likewise drops stores whose
     * status equals 2.
     */
    private List<Warehouse> allWarehouses;
    private List<Store> allStores;
    private List<Staff> staffs;
    private Customer visitor;
    /**
     * initData appends titles to these final lists rather than replacing them.
     */
    private final List<String> brands = new ArrayList<>();
    private final List<String> manufacturers = new ArrayList<>();
    private List<CustomerTag> customerTags;

    private void initData() {
        // The sync response is read first because pricePrecision, qualityPrecision and
        // productSetting all come from it or its setting.
        CorpSyncResp corpSyncResp = loadCorpConfig();
        corporation = corpSyncResp.corporation;
        corporationSetting = corpSyncResp.setting;
        customFlowTypes = loadCustomFlowTypes();
        pricePrecision = corporationSetting.pricePrecision;
        qualityPrecision = corporationSetting.qualityPrecision;
        customers = loadCustomers();
        // Compares o2 to o1, so a customer with modifyTime 200 sorts before one with 100.
        Collections.sort(customers, (o1, o2) -> Long.compare(o2.customerEntity.modifyTime, o1.customerEntity.modifyTime));
        payTypes = filterPayTypes(corpSyncResp.payType);
        productSetting = buildProductSetting(corpSyncResp);
        List<ProAttrConstEntity> manufacturers_ = LocalManager.getInstance().getList("local.pro.manufacturer", ProAttrConstEntity.class);
        List<ProAttrConstEntity> brands_ = LocalManager.getInstance().getList("local.pro.brand", ProAttrConstEntity.class);
        for (ProAttrConstEntity entity : manufacturers_) {
            manufacturers.add(entity.getTitle());
        }
        for (ProAttrConstEntity entity : brands_) {
            brands.add(entity.getTitle());
        }
        // The all lists must be built before the staff filters below, which search allWarehouses
        // and allStores.
        warehouseList = loadWarehouses();
        allWarehouses = filterWarehousesByStatus(warehouseList, 2);
        stores = loadStores();
        allStores = filterStoresByStatus(stores, 2);
        staffs = loadStaffs();
        customerTags = loadCustomerTags();
        // currentStaff was set as a side effect of loadStaffs above, so that call must stay before
        // this one and before the filters that read the staff's ids.
        SessionManager.getInstance().setStaff(currentStaff);
        // For warehourseIds "3,7" this yields the warehouses whose id prints as "3" and then "7";
        // an id missing from allWarehouses contributes nothing, and a repeated id yields the
        // warehouse twice.
        filteredWarehouses = Stream.of(currentStaff.warehourseIds.split(",")).flatMap(this::warehouseFilter).toList();
        filteredStores = Stream.of(currentStaff.storeIds.split(",")).flatMap(this::storeFilter).toList();
        // Set last so that isReady turns true only after every field above is assigned.
        ready = true;
    }

    private List<PayType> filterPayTypes(List<PayType> payTypesArg) {
        // Keeps pay types with bit 0 of payTypeStatus set: status 3 stays, status 2 is dropped.
        return Stream.of(payTypesArg).filter(payType -> (payType.payTypeStatus & 1L) != 0L).toList();
    }

    private ProductSetting buildProductSetting(CorpSyncResp corpSyncResp) {
        ProductSetting productSetting = new ProductSetting();
        productSetting.attrList = corpSyncResp.attrList;
        productSetting.priceTypeList = corpSyncResp.priceTypeList;
        productSetting.productFlag = corpSyncResp.setting.productFlag;
        productSetting.showFlag = corpSyncResp.showFlag;
        // Stamps each price type with its position in the list, so the third entry gets index 2;
        // this writes into the list taken from the sync response.
        for (int i = 0; i < productSetting.priceTypeList.size(); i++) {
            productSetting.priceTypeList.get(i).index = i;
        }
        return productSetting;
    }


    @Override
    public void load() {
        super.load();
        // Returns at once; the data arrives when initData runs on the handler thread.
        handler.post(this::initData);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    private List<CustomerTag> loadCustomerTags() {
        List<CustomerTag> list = new ArrayList<>();
        // Closing the Realm when the block ends leaves the result usable, because each entity is
        // parsed from its name string into a plain object.
        try (Realm realm = getRealm()) {
            RealmResults<Department> defaultModels = realm.where(Department.class).findAll();
            Logger.logInfo(TAG, "customerTag list size:" + defaultModels.size());
            for (Department corpEntity : defaultModels) {
                CustomerTag customerTag = parseObject(corpEntity.getName(), CustomerTag.class);
                list.add(customerTag);
            }
        }
        return list;
    }

    private List<Staff> loadStaffs() {
        try (Realm realm = getRealm()) {
            List<Staff> list = new ArrayList<>();
            RealmResults<Color2> realmResults = realm.where(Color2.class).findAll();
            Logger.logInfo(TAG, "Staff list size:" + realmResults.size());
            for (Color2 defaultModel : realmResults) {
                Staff staff = parseObject(defaultModel.getName(), Staff.class);
                list.add(staff);
                // The staff whose id equals the session's staff id becomes currentStaff; if
                // several match, the last one read wins, and if none match, currentStaff keeps its
                // previous value.
                if (staff.staffId == SessionManager.getInstance().getStaffId()) {
                    this.currentStaff = staff;
                }
            }
            return list;
        }
    }

    private List<Store> loadStores() {
        List<Store> list = new ArrayList<>();
        try (Realm realm = getRealm()) {
            RealmResults<Size> defaultModels = realm.where(Size.class).findAll();
            Logger.logInfo(TAG, "Store list size:" + defaultModels.size());
            for (Size corpEntity : defaultModels) {
                Store store = parseObject(corpEntity.getName(), Store.class);
                list.add(store);
            }
        }
        return list;
    }

    private List<Warehouse> loadWarehouses() {
        try (Realm realm = getRealm()) {
            List<Warehouse> warehouseList = new ArrayList<>();
            RealmResults<Grade> defaultModels = realm.where(Grade.class).findAll();
            Logger.logInfo(TAG, "Warehouse list size:" + defaultModels.size());
            for (Grade corpEntity : defaultModels) {
                Warehouse warehouse = parseObject(corpEntity.getName(), Warehouse.class);
                warehouseList.add(warehouse);
            }
            return warehouseList;
        }
    }

    private List<Customer> loadCustomers() {
        List<Customer> list = new ArrayList<>();
        try (Realm realm = getRealm()) {
            RealmResults<Unit> defaultModels = realm.where(Unit.class).findAll();
            Logger.logInfo(TAG, "Customer list size:" + defaultModels.size());
            for (Unit corpEntity : defaultModels) {
                Customer customer = parseObject(corpEntity.getName(), Customer.class);
                // Visitor customers are left out of the returned list; the last one read becomes
                // visitor, and its address is replaced by a new empty Address.
                if (customer.isVisitor()) {
                    visitor = customer;
                    visitor.addressEntity = new Customer.Address();
                } else {
                    list.add(customer);
                }
            }
        }
        return list;
    }

    private List<CustomFlowType> loadCustomFlowTypes() {
        List<CustomFlowType> customFlowTypes = LocalManager.getInstance().getList("local.offline.corp.custom.flow", CustomFlowType.class);
        return customFlowTypes;
    }

    private CorpSyncResp loadCorpConfig() {
        return LocalManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    private List<Customer> filterByHandler(List<Customer> customers) {
        // Without permission 2L, only customers whose handlerStaffId equals the current staff's id
        // remain; with it, the list passes through unchanged.
        if (!AuthorityUtils.canOrder(2L)) {
            return Stream.of(customers)
                    .filter(this::isHandledByCurrentStaff)
                    .toList();
        } else {
            return customers;
        }
    }

    private boolean isHandledByCurrentStaff(Customer c) {
        return c.customerEntity.handlerStaffId == this.currentStaff.staffId;
    }

    public CorpRead getCorpRead() {
        return corpRead;
    }

    public CorpSettingRead getCorpSettingRead() {
        return corpSettingRead;
    }

    public Corporation getCorporation() {
        return SerializeUtil.deepCopy(corporation);
    }

    public CorporationSetting getCorporationSetting() {
        return SerializeUtil.deepCopy(corporationSetting);
    }

    public ProductSettingRead getProductSettingRead() {
        return productSettingRead;
    }

    public Disposable searchCustomers(String customerField, Callback<List<Customer>> callback) {
        // filterCustomers runs right away on the calling thread because its result is the argument
        // to just. filterByHandler then runs on this presenter's thread via subscribeOn, and the
        // callback fires on the main thread.
        return Observable.just(filterCustomers(customerField))
                .map(this::filterByHandler)
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, callback::onError);
    }

    private List<Customer> filterCustomers(String nameField) {
        // A null or empty query returns the stored list itself, unfiltered.
        if (TextUtils.isEmpty(nameField)) {
            return customers;
        }
        return Stream.of(customers)
                .filter(customer -> {
                    // A customer matches when any of these fields contains the query as a
                    // case-sensitive substring, checked in this order until one succeeds.
                    if (customer.customerEntity.companyName != null && customer.customerEntity.companyName.contains(nameField)) {
                        return true;
                    }
                    if (customer.customerEntity.customerName.contains(nameField)) {
                        return true;
                    }
                    if (customer.customerEntity.customerNo != null && customer.customerEntity.customerNo.contains(nameField)) {
                        return true;
                    }
                    if (customer.customerEntity.customerPhone != null && customer.customerEntity.customerPhone.contains(nameField)) {
                        return true;
                    }
                    if (customer.customerEntity.remark != null && customer.customerEntity.remark.contains(nameField)) {
                        return true;
                    }
                    if (customer.addressEntity != null && customer.addressEntity.getAddress() != null && customer.addressEntity.getAddress().contains(nameField)) {
                        return true;
                    }
                    return customer.addressList != null && Stream.of(customer.addressList)
                            .anyMatch(address -> address.getAddress() != null && address.getAddress().contains(nameField));
                })
                .toList();
    }

    public Customer getCustomerById(long customerId) {
        // The visitor is not in customers, so its id gives null here, as does any unknown id.
        return Stream.of(customers)
                .filter(item -> item.customerEntity.customerId == customerId)
                .findFirst()
                .orElse(null);
    }

    public Store getDefaultStore() {
        // single requires exactly one store with storeStatus 1 among allStores; none or several
        // raise an exception instead of returning.
        return Stream.of(allStores)
                .filter(store -> store.storeStatus == 1)
                .single();
    }

    public Warehouse getDefaultWarehouse() {
        // Here the default is chosen by bit 0 of warehouseStatus, so status 3 or 5 qualifies, and
        // again exactly one match is required.
        return Stream.of(allWarehouses)
                .filter(storage -> (storage.warehouseStatus & 1L) != 0L)
                .single();
    }

    public ProductSetting getProductSetting() {
        return SerializeUtil.deepCopy(productSetting);
    }

    public CustomFlowType getSalesFlowType() {
        return customerTags == null ? null : (CustomFlowType) customFlowTypes.stream().filter(type -> type.flowTag == 1L).findFirst().orElse(null);
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public int getQualityPrecision() {
        return qualityPrecision;
    }

    public List<PayType> getPayTypes() {
        return SerializeUtil.deepCopy(payTypes);
    }

    public Staff getCurrentStaff() {
        return currentStaff;
    }

    public List<Warehouse> getWarehouses() {
        return SerializeUtil.deepCopy(filteredWarehouses);
    }

    public List<Store> getStores() {
        return SerializeUtil.deepCopy(filteredStores);
    }

    public boolean hasMultipleWarehouses() {
        // Counts allWarehouses, not the staff-filtered list, so a staff limited to one of two
        // active warehouses still gets true.
        return allWarehouses.size() > 1;
    }

    public boolean hasMultipleStores() {
        return allStores.size() > 1;
    }

    private Stream warehouseFilter(String wid) {
        // Ids are compared as strings, so "7" matches warehouseId 7 but " 7" with a space does
        // not.
        return Stream.of(allWarehouses)
                .filter(storage -> wid.equals(String.valueOf(storage.warehouseId)));
    }

    private Stream storeFilter(String sid) {
        return Stream.of(allStores)
                .filter(store -> sid.equals(String.valueOf(store.storeId)));
    }

    /**
     * Keeps warehouses that share no bit with the mask: with mask 2, status 1 stays while status 3
     * (3 & 2 = 2) is dropped.
     */
    public List<Warehouse> filterWarehousesByStatus(List<Warehouse> warehouseList, int warehouseStatus) {
        return Stream.of(warehouseList)
                .filter(warehouse -> (warehouseStatus & warehouse.warehouseStatus) == 0L)
                .toList();
    }

    private List<Store> filterStoresByStatus(List<Store> storeList, int storeStatus) {
        // Unlike the warehouse filter, this compares the whole status for equality, so status 2 is
        // dropped but status 3 is kept.
        return Stream.of(storeList)
                .filter(store -> store.storeStatus != storeStatus)
                .toList();
    }

    public List<Warehouse> getWarehousesFiltered(boolean filtered) {
        // When filtered is true, staff warehouses with status bit 4 set are removed as well.
        return filtered ? SerializeUtil.deepCopy(filterWarehousesByStatus(filteredWarehouses, 4)) : getWarehouses();
    }

    public List<CustomerTag> getCustomerTags() {
        return SerializeUtil.deepCopy(customerTags);
    }

    public Customer getVisitor() {
        return visitor;
    }

    public Customer getVisitorCustomer() {
        return getVisitor();
    }

    public CorpSettingRead getCorpSetting() {
        return getCorpSettingRead();
    }
}
