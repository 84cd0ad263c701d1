/*
 * Builds new domain objects and paged-query requests, fills in the session's corp id and locally
 * generated ids, and stores small values under string keys. Every stored value ends up as a string
 * inside an Account record, found again by matching the key against that record's username field.
 * Objects go through JsonHelper as JSON, and lists are stored as JSON items joined by newlines.
 * Each storage call takes an isSharePref flag: false appends ".<staffId>" to the key so each staff
 * member gets a separate entry, and true uses the key as given. Most storage paths catch and log
 * their exceptions, so readers fall back to an empty or default value.
 */
package com.cytatix.operator.data;

import android.os.Process;
import android.text.TextUtils;

import com.cytatix.operator.f.Account;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class LocalManager {

    private final static LocalManager instance = new LocalManager();

    /**
     * Low byte of every id from generateId. It is read and changed only inside generateId's
     * synchronized block, and after the first call it cycles through 1..255.
     */
    private int idSequence;

    private LocalManager() {
        // Random(pid).nextInt(255) yields 0..254, so the first generateId produces 1..255. The
        // same process id always gives the same starting value.
        idSequence = new Random(Process.myPid()).nextInt(255);
    }

    public static LocalManager getInstance() {
        return instance;
    }

    public CustomerCompany createCustomerCompany() {
        CustomerCompany cus = new CustomerCompany();
        // Like every factory that reads getSession().getCorpId(), this assumes SessionManager
        // already holds a session.
        cus.corpId = SessionManager.getInstance().getSession().getCorpId();
        cus.cloudOrderAddressType = 0;
        return cus;
    }

    public CustomerPageRequest createCustomerPageRequest() {
        CustomerPageRequest req = new CustomerPageRequest();
        return req;
    }

    public District createDistrict() {
        District district = new District();
        return district;
    }

    public FinancePageRequest createFinancePageRequest() {
        FinancePageRequest req = new FinancePageRequest();
        req.maxTime = null;
        req.excludeIds = null;
        return req;
    }

    public FundPageRequest createFundPageRequest() {
        FundPageRequest req = new FundPageRequest();
        req.maxTime = null;
        req.excludeIds = null;
        req.pageModel = 1;
        req.sortDirection = 0;
        req.sortKey = null;
        req.searchText = null;
        req.bizTypes = null;
        req.customFlowTypes = null;
        req.payTypeId = null;
        req.storeId = null;
        return req;
    }

    public OrderFinanceReq createOrderFinanceReq() {
        return new OrderFinanceReq();
    }

    public OrderPageRequest createOrderPageRequest() {
        OrderPageRequest req = new OrderPageRequest();
        req.queryType = null;
        req.followId = null;
        req.maxTime = null;
        req.excludeIds = null;
        req.customerId = null;
        return req;
    }

    public PayType createPayType() {
        PayType item = new PayType();
        item.corpId = SessionManager.getInstance().getSession().getCorpId();
        // The id carries ModelType.PAY in its type byte. See generateId for the layout.
        item.sysSequence = generateId(ModelType.PAY);
        return item;
    }

    /**
     * Copies the arguments as given. unitIndex ties the price to the unit at that index, and
     * priceTypeId to its price type.
     */
    public Product.Unit.Price createPrice(int index, String priceName, double price, long priceId) {
        Product.Unit.Price priceItem = new Product.Unit.Price();
        priceItem.unitIndex = index;
        priceItem.name = priceName;
        priceItem.price = price;
        priceItem.priceTypeId = priceId;
        return priceItem;
    }

    public PrintTemplate createPrintTemplate() {
        PrintTemplate printTemplate = new PrintTemplate();
        printTemplate.corpId = SessionManager.getInstance().getSession().getCorpId();
        // getInstance() is this same singleton, so the id comes from the same shared counter as
        // every other generateId call.
        printTemplate.sysSequence = getInstance().generateId(ModelType.TEMPLATE);
        return printTemplate;
    }

    public Product createProduct() {
        Product product = new Product();
        product.corpId = SessionManager.getInstance().getSession().getCorpId();
        product.sysSequence = generateId(ModelType.PRODUCT);
        return product;
    }

    public ProductSkuModel createProductSkuModel() {
        ProductSkuModel product = new ProductSkuModel();
        product.cost = 0;
        product.limitPrice = 0;
        product.salesCommissions = 0;
        product.salesCommissionsType = 1;
        return product;
    }

    public Province createProvince() {
        Province province = new Province();
        return province;
    }

    public RankPageRequest createRankPageRequest() {
        RankPageRequest req = new RankPageRequest();
        req.categoryIndex = null;
        req.sortKey = "selectDeliverQuantity";
        return req;
    }

    public SaleFlowPageRequest createSaleFlowPageRequest() {
        SaleFlowPageRequest req = new SaleFlowPageRequest();
        req.maxTime = null;
        req.excludeIds = null;
        return req;
    }

    public SaleOrderData createSaleOrderData() {
        SaleOrderData flow = new SaleOrderData();
        flow.corpId = SessionManager.getInstance().getSession().getCorpId();
        return flow;
    }

    public Spec createSpec() {
        Spec element = new Spec();
        element.corpId = SessionManager.getInstance().getSession().getCorpId();
        element.sysSequence = generateId(ModelType.SPECIFICATIONTABLE);
        return element;
    }

    public SpecElement createSpecElement() {
        SpecElement element = new SpecElement();
        element.corpId = SessionManager.getInstance().getSession().getCorpId();
        return element;
    }

    public Staff createStaff() {
        Staff staff = new Staff();
        // A staff member takes seven ids in total: one for itself and one for each authority
        // below.
        staff.sysSequence = generateId(ModelType.STAFF);
        // createTime and modifyTime get the same millisecond value, so a new staff member starts
        // out unmodified.
        staff.createTime = staff.modifyTime = System.currentTimeMillis();
        staff.corpId = SessionManager.getInstance().getSession().getCorpId();
        staff.role = 4;

        staff.authorities = new ArrayList<>();
        // Adds six authorities, one for each group code from 3 to 8 inclusive. Each gets its own
        // id and the staff member's corp id.
        for (int i = 3; i < 9; i++) {
            Authority authority = new Authority();
            authority.sysSequence = generateId(ModelType.AUTHORITY);
            authority.corpId = staff.corpId;
            authority.authorityGroupCode = i;
            staff.authorities.add(authority);
        }
        return staff;
    }

    public StockOrderPageRequest createStockOrderPageRequest() {
        StockOrderPageRequest req = new StockOrderPageRequest();
        req.queryType = 5;
        req.followerId = null;
        req.maxTime = null;
        req.excludeIds = null;
        return req;
    }

    public StockOrderProduct createStockOrderProduct() {
        StockOrderProduct product = new StockOrderProduct();
        product.corpId = SessionManager.getInstance().getSession().getCorpId();
        return product;
    }

    public Store createStore() {
        Store store = new Store();
        store.corpId = SessionManager.getInstance().getSession().getCorpId();
        return store;
    }

    public Supplier createSupplier() {
        Supplier supplier = new Supplier();
        // Supplier ids are generated with ModelType.CUSTOMER, so they carry the same type byte as
        // customer ids.
        supplier.sysSequence = generateId(ModelType.CUSTOMER);
        supplier.corpId = SessionManager.getInstance().getSession().getCorpId();
        return supplier;
    }

    public SupplierPageRequest createSupplierPageRequest() {
        SupplierPageRequest pageRequest = new SupplierPageRequest();
        pageRequest.showDefaultSupplier = true;
        pageRequest.sortKey = "modifyTime";
        pageRequest.sortDirection = "DESC";
        pageRequest.hasTrade = true;
        return pageRequest;
    }

    public PageTransferOrderReq createTransferOrderReq() {
        PageTransferOrderReq req = new PageTransferOrderReq();
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        // The staff id comes from SessionManager directly, not from the session object.
        req.staffId = SessionManager.getInstance().getStaffId();
        req.followerId = null;
        req.fromWarehouseId = null;
        req.toWarehouseId = null;
        return req;
    }

    public TransferOrderProduct createTransferOrderProduct() {
        TransferOrderProduct product = new TransferOrderProduct();
        product.corpId = SessionManager.getInstance().getSession().getCorpId();
        return product;
    }

    /**
     * Moves value to the front of the newline-joined list stored under key, keeping at most limit
     * entries. Example with limit 3: [a,b,c] plus d drops c and gives [d,a,b]. [a,b,c] plus b
     * removes the old b, leaving [a,c], and gives [b,a,c].
     */
    public void addRecentLimited(String key, String value, int limit, boolean isSharePref) {
        try {
            List<String> items = new ArrayList<>(getStringList(key, isSharePref));
            // Removes only the first earlier copy of value, so re-adding an entry moves it instead
            // of duplicating it.
            items.remove(value);
            // Checked after the removal above, so re-adding an existing entry never trims the
            // list.
            if (items.size() >= limit) {
                items.remove(items.size() - 1);
            }
            items.add(0, value);
            saveStringList(key, items, isSharePref);
        } catch (Exception ex) {
            // Any failure is logged and leaves the stored list as it was. This includes remove(-1)
            // when limit is 0 and the list is empty.
            Logger.logThrowable(ex);
        }
    }

    public void addRecent(String key, String value, boolean isSharePref) {
        // Recent lists default to twenty entries.
        addRecentLimited(key, value, 20, isSharePref);
    }

    public VisitorPageRequest createVisitorPageRequest() {
        VisitorPageRequest req = new VisitorPageRequest();
        req.pageFlag = 1;
        req.visitRecordType = 1;
        return req;
    }

    public Product.Unit createUnit() {
        return new Product.Unit();
    }

    public void removeValue(String key) {
        // Uses the shared key with no staff suffix, so entries saved with isSharePref false are
        // not removed by this call.
        removeValueForUser(key, true);
    }

    /**
     * Empties the SKU lists that the product screens hand to each other under the
     * "local.big_data.sku_model" scopes, so an abandoned edit leaves none for the next one.
     */
    public void clearCache() {
        for (String scope : new String[]{"to_add_product", "to_barcode", "to_table_full",
                "to_sku_price_edit", "to_stock_flow", "to_batch_update_stock"}) {
            // The lists are saved per staff member, since isSharePref is false. An empty list is
            // written as an empty string, so the record stays, but getList then returns an empty
            // list.
            saveListWithScope("local.big_data.sku_model." + scope, new ArrayList<>(), false);
        }
    }

    public void saveObject(String key, Object value) {
        saveObjectWithScope(key, value, true);
    }

    /**
     * With isSharePref false the key gets the current staff id, matching what saveStringWithScope
     * wrote. Only the first Account whose username equals the key is deleted.
     */
    public void removeValueForUser(String key, boolean isSharePref) {
        try {
            if (!isSharePref) {
                key = String.format("%s.%d", key, SessionManager.getInstance().getStaffId());
            }
            RealmSessionManager.getInstance().deleteFirstByString(getDatabaseId(), Account.class, "username", key);
        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }
    }

    public void saveObjectWithScope(String key, Object value, boolean isSharePref) {
        // Nothing here catches an exception from toJson, unlike the save path below it.
        String json = JsonHelper.getInstance().toJson(value);
        saveStringWithScope(key, json, isSharePref);
    }

    /**
     * Packs an id into a long. The top byte holds ModelType.SEQUENCE's number, and bits 52 and 49
     * are always set. Bits 32-47 hold the low 16 bits of epoch seconds and bits 24-31 hold type's
     * number. Bits 16-23 hold the low 8 bits of the seconds, bits 8-15 a random value from 0 to
     * 254, and bits 0-7 the counter.
     */
    public long generateId(ModelType type) {
        synchronized (this) {
            // At 255 the counter resets to 0 and the increment below makes it 1, so the low byte
            // cycles 1..255 and is never 0.
            if (idSequence >= 0xff) {
                idSequence = 0;
            }
            idSequence++;
            Date date = new Date();
            long flags = 0x10000000000000L;
            flags |= ((long) ModelType.SEQUENCE.getNumber()) << 56;
            // & binds tighter than |, so this is 0x20000 | (seconds & 0xffff). Example: seconds
            // 0x12345678 gives 0x25678, which then lands in bits 32-49.
            flags |= (0x20000L | (date.getTime() / 1000L) & 0xffff) << 32;
            flags |= ((long) type.getNumber()) << 24;
            // Repeats the lowest byte of the seconds, 0x78 in the example above, in bits 16-23.
            flags |= ((date.getTime() / 1000L) & 0xff) << 16;
            flags |= idSequence & 0xff;
            // The seed mixes the time, the pid and the counter. nextInt(255) gives 0..254, which
            // fits in the byte at bits 8-15.
            Random r = new Random(date.getTime() + Process.myPid() + idSequence);
            long randomByte = r.nextInt(255);
            flags |= randomByte << 8;
            Logger.logInfoFormat("LocalManager", "generateId %s %d", type, flags);
            return flags;
        }
    }

    public void saveString(String key, String value) {
        saveStringWithScope(key, value, true);
    }

    public <T> T getObject(String key, Class<T> typeOfT) {
        return getObjectWithScope(key, typeOfT, true);
    }

    private int getDatabaseId() {
        return 2;
    }

    public void saveStringWithScope(String key, String value, boolean isSharePref) {
        // Shared keys ignore this id. Non-shared keys are suffixed with the staff id of whoever is
        // logged in at call time.
        long staffId = SessionManager.getInstance().getStaffId();
        saveStringForUser(key, value, isSharePref, staffId);
    }

    public <T> T getObjectWithScope(String key, Class<T> typeOfT, boolean isSharePref) {
        String value = getStoredString(key, isSharePref);
        // TextUtils.isEmpty covers both null and "", so a missing key returns null without
        // parsing.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return JsonHelper.getInstance().fromJson(value, typeOfT);
        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }
        return null;
    }

    public void saveStringForUser(String key, String value, boolean isSharePref, long userId) {
        try {
            if (!isSharePref) {
                // Example: key "recent" for user 42 becomes "recent.42".
                key = String.format("%s.%d", key, userId);
            }
            // The record is written through saveToCorp, while reads and deletes look it up by key
            // in the database given by getDatabaseId.
            Account account = new Account(key, value);
            RealmSessionManager.getInstance().saveToCorp(account);
        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }
    }

    public String getString(String key) {
        return getStringOrDefaultWithScope(key, true, "");
    }

    public void saveStringList(String key, List<String> list, boolean isSharePref) {
        try {
            // Items are joined with newlines, so an item containing "\n" comes back as several
            // items when read.
            String value = TextUtils.join("\n", list);
            saveStringWithScope(key, value, isSharePref);

        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }
    }

    public String getStringOrDefault(String key, String def) {
        return getStringOrDefaultWithScope(key, true, def);
    }

    public void saveList(String key, List<?> items) {
        saveListWithScope(key, items, true);
    }

    public String getStoredString(String key, boolean isSharePref) {
        long staffId = SessionManager.getInstance().getStaffId();
        String def = "";
        // A missing key reads as "", which getStringList and getObjectWithScope both treat as
        // empty.
        return getStringForUserOrDefault(key, isSharePref, staffId, def);
    }

    public void saveListWithScope(String key, List<?> items, boolean isSharePref) {
        // Each element is serialized on its own, so the stored string holds one JSON document per
        // line.
        List<String> serialized = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            serialized.add(JsonHelper.getInstance().toJson(items.get(i)));
        }
        saveStringList(key, serialized, isSharePref);
    }

    public String getStringForUser(String key, boolean isSharePref, long userId) {
        String def = "";
        return getStringForUserOrDefault(key, isSharePref, userId, def);
    }

    public String getStringForUserOrDefault(String key, boolean isSharePref, long userId, String def) {
        try {
            if (!isSharePref) {
                key = String.format("%s.%d", key, userId);
            }
            Account account = RealmSessionManager.getInstance().findFirstByString(getDatabaseId(), Account.class, "username", key);
            // A missing record falls through to def.
            if (account != null) {
                return account.getValue();
            }

        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }

        // def is returned both when the key is absent and when the lookup throws.
        return def;
    }

    public String getStringOrDefaultWithScope(String key, boolean isSharePref, String def) {
        long staffId = SessionManager.getInstance().getStaffId();
        return getStringForUserOrDefault(key, isSharePref, staffId, def);
    }

    public List<String> getStringList(String key, boolean isSharePref) {
        List<String> list = new ArrayList<>();
        try {
            String value = getStoredString(key, isSharePref);
            // An empty stored value gives an empty list, not [""].
            if (value == null || value.isEmpty()) {
                return list;
            }
            // String.split drops trailing empty strings. Saving ["a",""] stores "a\n" and reads
            // back as ["a"], and saving [""] reads back as [].
            String[] items = value.split("\n");
            for (String item : items) {
                list.add(item);
            }
        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }
        return list;
    }

    public <T> List<T> getList(String key, Class<T> typeOfT) {
        return getListWithScope(key, typeOfT, true);
    }

    public <T> List<T> getListWithScope(String key, Class<T> typeOfT, boolean isSharePref) {
        List<String> serialized = getStringList(key, isSharePref);
        List<T> deserialized = new ArrayList<>();
        for (String item : serialized) {
            try {
                // Each line is parsed on its own. A line that fails is logged and skipped, so the
                // remaining items still load.
                T obj = JsonHelper.getInstance().fromJson(item, typeOfT);
                deserialized.add(obj);
            } catch (Exception ex) {
                Logger.logThrowable(ex);
            }
        }
        return deserialized;
    }

    public AddCustomerFinanceRequest createCustomerFinanceRequest() {
        AddCustomerFinanceRequest req = new AddCustomerFinanceRequest();
        return req;
    }

    public AddSupplierFinanceRequest createSupplierFinanceRequest() {
        AddSupplierFinanceRequest req = new AddSupplierFinanceRequest();
        return req;
    }

    public Customer.Address createCustomerAddress() {
        return new Customer.Address();
    }

    public Category createCategory() {
        Category category = new Category();
        category.corpId = SessionManager.getInstance().getSession().getCorpId();
        return category;
    }

    public City createCity() {
        City city = new City();
        return city;
    }

    public Country createCountry() {
        Country country = new Country();
        return country;
    }

    /**
     * Needs getCurrentStaff to return a staff. A null staff throws here.
     */
    public CreateDvyOrderReq createDvyOrderReq() {
        CreateDvyOrderReq req = new CreateDvyOrderReq();
        Staff staff = SessionManager.getInstance().getCurrentStaff();
        req.followId = staff.staffId;
        req.followName = staff.staffName;
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        return req;
    }

    public Customer createCustomer() {
        Customer cus = new Customer();
        // The customer and its address share one id and one corp id. This relies on Customer's
        // constructor creating both entities.
        cus.customerEntity.sysSequence = generateId(ModelType.CUSTOMER);
        cus.addressEntity.sysSequence = cus.customerEntity.sysSequence;
        cus.customerEntity.corpId = SessionManager.getInstance().getSession().getCorpId();
        cus.addressEntity.corpId = cus.customerEntity.corpId;
        cus.customerEntity.cloudOrderAddressType = 0;
        return cus;
    }
}
