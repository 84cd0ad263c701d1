/*
 * Loads product and category records from the local Realm database on background tasks, parses
 * them from JSON, and keeps in-memory lists and indexes that the query methods read. load() posts
 * the work, and buildLoadTasks creates one category task plus either one product task or four
 * range loaders. sortAndIndex then orders the products by modifyTime, fills the id, barcode and
 * category indexes, and sets the ready flag. Queries gather the products of a category subtree,
 * filter them by the request, then sort a fresh list and deliver it to a Callback through an Rx
 * chain. Spec and SKU details are read from the database only on request.
 */
package com.cytatix.operator.k.presenter;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.f.g.Address;
import com.cytatix.operator.f.g.Brand;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.n2.ParallelRunner;
import com.cytatix.operator.utils.n2.ProductComparators;

import io.reactivex.Observable;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * 离线商品数据管理：缓存商品和分类，并提供本地查询
 */
public class OfflineProductManager extends BasePresenter {
  /** 缓存的分类列表 */
  private List<Category> categories;
  /**
   * 所有 分类下的产品
   *
   * <ul>
   *   <li>key 是 分类Id (-1 表示未分类)
   *   <li>value 是 对应分类下的所有商品
   * </ul>
   */
  private final Map<Long, List<Product>> productsByCategoryId = new HashMap<>();
  /** 所有的 商品 */
  private List<Product> allProducts;
  /** 产品的的条码列表,若产品无相应的条码。 则此集合中不出现对应的条码 */
  private final Map<String, List<Product>> productsByBarcode = new HashMap<>();
  /**
   * <ul>
   *   <li>KEY:产品的id值
   *   <li>VALUE:对应的产品
   * </ul>
   */
  private final Map<String, Product> productsById = new HashMap<>();

  /**
   * Filled by loadCategoryList from the same objects placed in categories, so the child links set
   * in buildCategoryTree are visible here; collectProductsByCategory walks the tree through this
   * map.
   */
  private final Map<Long, Category> categoriesById = new HashMap<>();

  /** 数据是否加载完成 */
  private volatile boolean loaded = false;

  /** 异步加载分类和商品数据并建立索引 */
  @Override
  public void load() {
    // Loading is posted to the handler, so load() returns before any data is read.
    handler.post(this::loadAsync);
  }

  /** 使用不同的 线程去加载 数据 */
  private void loadAsync() {
    // sortAndIndex is the action the runner is built around, and the load tasks are added before
    // start() is called; indexing reads the allProducts and categories fields that those tasks
    // set.
    ParallelRunner.Builder builder = ParallelRunner.builder(this::sortAndIndex);
    builder.addTask(buildLoadTasks());
    builder.start();
  }

  /**
   * 对产品按照修改时间排序 并建立索引
   *
   * <p>当产品数量大于 200时，<code>allProducts</code> 属性会先被初始化，这个时候是一个空的列表， 但是这些列表不会被计算在 {@linkplain #isReady()}
   * 是否就绪中，需要等到 整个数据都加载完成。
   */
  private void sortAndIndex() {
    // Sorting happens here rather than in the loaders because range loaders add products in
    // whatever order their threads run, so the list order is only defined after this sort.
    Collections.sort(allProducts, createComparator("modifyTime", 1));
    indexProducts(allProducts);
    // Set last, after indexing, and volatile, so a thread that reads true from isReady also sees
    // the filled indexes.
    loaded = true;
  }

  /**
   * 建立商品的 id 索引、条码索引和分类索引
   */
  private void indexProducts(List<Product> allProducts) {
    // Clearing first makes a repeated load replace the indexes instead of appending duplicate
    // category entries.
    productsByCategoryId.clear();
    productsById.clear();
    productsByBarcode.clear();

    // 建立 产品实例和产品号之间的对应关系,产品的条码索引， 对应产品 分类索引。
    for (int i = 0, indexSize = allProducts.size(); i < indexSize; i++) {
      Product p = allProducts.get(i);
      // Ids are stored as strings, so every lookup converts with String.valueOf, as getProductById
      // does.
      productsById.put(String.valueOf(p.productId), p);
      // Bit 0x100 of productStatus selects where the barcodes live: clear means the unit list
      // carries Barcode objects, and set means the database record holds a JSON list of barcode
      // strings.
      if ((p.productStatus & 0x100L) == 0) {
        //建立条码索引 , 产品本身的条码
        for (int j = 0; j < p.unitList.size(); j++) {
          // Units without a barcode list add nothing, so a product with no barcodes never appears
          // as a value in the barcode index.
          if (p.unitList.get(j).barcodeList != null) {
            indexBarcodes(productsByBarcode, p.unitList.get(j).barcodeList, p);
          }
        }
      }else {
        // 条码列表保存在数据库记录中
        Realm realm = getRealm();
        // A Realm instance is opened and closed for each such product, inside this loop.
        try {
          RealmQuery<Address> query = realm.where(Address.class);
          query.equalTo("id", p.productId);
          Address address = query.findFirst();
          if (address != null) {
            // parseList may yield null, in which case the product gets no barcode entries.
            List<String> bcs = parseList(address.getBarcodes(), String.class);
            if (bcs != null) {
              indexKeys(productsByBarcode, bcs, p);
            }
          }
        } finally {
          if (realm != null) {
            realm.close();
          }
        }
      }

      //建立 categoryId -> product 索引
      if (p.categoryList.isEmpty()) {
        // Products with no category go under key -1, which collectProductsByCategory answers
        // directly.
        addToCategoryIndex(productsByCategoryId, -1L, p);
      } else {
        // A product in several categories is added under each one, which is why the subtree
        // collection later removes duplicates with a set.
        for (int j = 0; j < p.categoryList.size(); j++) {
          addToCategoryIndex(productsByCategoryId, p.categoryList.get(j).categoryId, p);
        }
      }
    }
  }

  /**
   * Maps each barcode value to the products carrying it. Two products sharing a barcode both
   * appear in its list, while a product that repeats a barcode across its units is listed only
   * once because of the contains check.
   */
  private void indexBarcodes(
      Map<String, List<Product>> productsByBarcode, List<Barcode> barcodes, Product p) {
    for (int i = 0, barcodesSize = barcodes.size(); i < barcodesSize; i++) {
      if (!productsByBarcode.containsKey(barcodes.get(i).barcodeValue)) {
        productsByBarcode.put(barcodes.get(i).barcodeValue, new ArrayList<Product>());
      }
      List<Product> temp = productsByBarcode.get(barcodes.get(i).barcodeValue);
      if (!temp.contains(p)) {
        temp.add(p);
      }
    }
  }

  /**
   * Works like indexBarcodes, but for the plain strings read from the database record.
   */
  private void indexKeys(
      Map<String, List<Product>> productsByBarcode, List<String> bcs, Product p) {
    for (int i = 0, barcodesSize = bcs.size(); i < barcodesSize; i++) {
      if (!productsByBarcode.containsKey(bcs.get(i))) {
        productsByBarcode.put(bcs.get(i), new ArrayList<Product>());
      }
      List<Product> temp = productsByBarcode.get(bcs.get(i));
      if (!temp.contains(p)) {
        temp.add(p);
      }
    }
  }

  /**
   * Creates the list for a new category key on first use, then appends the product.
   */
  private void addToCategoryIndex(Map<Long, List<Product>> cateList, long id, Product p) {
    if (!cateList.containsKey(id)) {
      cateList.put(id, new ArrayList<Product>());
    }
    cateList.get(id).add(p);
  }

  /**
   * Always queues category loading; product loading is split when the database holds more than 200
   * product records.
   */
  private List<Runnable> buildLoadTasks() {
    List<Runnable> tasks = new ArrayList<>();
    tasks.add(this::loadCategories);
    //查询产品是否可以拆分多线程查询，产品个数超过 200 进行拆分。
    int sum = 0;
    Realm realm = getRealm();
    try {
      // The count uses a separate Realm opened on the calling thread, before any task runs.
      sum = realm.where(Address.class).findAll().size();
    } finally {
      if (realm != null) realm.close();
    }
    if (sum > 200) {
      // Created before the tasks so that all four loaders append to one shared list; loadProducts
      // instead replaces the field with its own list.
      allProducts = new ArrayList<>();
      int subLoadCount = 4;
      // Example: 1003 records give an item of 250 and ranges [0,250), [250,500), [500,750) and
      // [750,1003). The last range ends at sum, so the remainder of the division is not lost.
      int item = sum / subLoadCount;
      for (int i = 0; i < subLoadCount; i++) {
        if (i == subLoadCount - 1) {
          tasks.add(new ProductRangeLoader(allProducts, i * item, sum));
        } else {
          tasks.add(new ProductRangeLoader(allProducts, i * item, (i + 1) * item));
        }
      }
    } else {
      // With 200 or fewer records, a single task reads them all.
      tasks.add(this::loadProducts);
    }
    return tasks;
  }

  private void loadCategories() {
    // Runs as a load task, so categories stays null until it finishes.
    categories = loadCategoryList();
  }

  private void loadProducts() {
    allProducts = loadProductList();
  }

  /**
   * 从数据库加载所有商品
   */
  private List<Product> loadProductList() {
    // Each record's name field holds a product as JSON, which parseObject turns into a Product.
    Realm realm = getRealm();
    try {
      RealmResults<Address> list =
          realm.where(Address.class).findAll();
      Logger.logInfo("OfflineProductManager", "product list size:" + list.size());
      List<Product> allProducts = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        allProducts.add(parseObject(list.get(i).getName(), Product.class));
      }
      Logger.logInfo("OfflineProductManager", "load product list end:" + System.currentTimeMillis());
      return allProducts;
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  private Comparator<Product> createComparator(String key, int order) {
    return createSortComparator(key, order, 0);
  }

  private Comparator<Product> createSortComparator(String key, int order, int index) {
    return ProductComparators.productComparator(key, order, index);
  }

  /**
   * Links each category to its children by matching parentId against the node's categoryId,
   * breadth first from a fresh root Category. sortedCategories must hold the level 1, then level
   * 2, then level 3 entries, with the two indexes marking where levels 2 and 3 start, so each node
   * scans only the next level's slice. Example: 3, 5 and 7 categories at levels 1 to 3 give
   * indexes 3 and 8; a level-1 node scans [3,8) and a level-2 node scans [8,15).
   */
  private void buildCategoryTree(
      int level1StartIndex, int level2StartIndex, List<Category> sortedCategories) {
    Queue<Category> queue = new LinkedList<>();
    // 添加 所有分类的根节点
    queue.offer(new Category());
    while (!queue.isEmpty()) {
      List<Category> tmpChildren = new ArrayList<>();
      Category p = queue.poll();
      int start, end;
      // The root is treated as level 0 and searched against the level-1 slice.
      if (p.categoryLevel == 0) {
        start = 0;
        end = level1StartIndex;
      } else if (p.categoryLevel == 1) {
        start = level1StartIndex;
        end = level2StartIndex;
      } else if (p.categoryLevel == 2) {
        start = level2StartIndex;
        end = sortedCategories.size();
      } else {
        // A node of any other level scans the whole list.
        start = 0;
        end = sortedCategories.size();
      }
      for (int i = start; i < end; i++) {
        if (sortedCategories.get(i).parentId == p.categoryId) {
          tmpChildren.add(sortedCategories.get(i));
          // Level-3 entries are leaves here, so they are never queued.
          if (sortedCategories.get(i).categoryLevel != 3) {
            queue.offer(sortedCategories.get(i));
          }
        }
      }
      if (!tmpChildren.isEmpty()) {
        // child stores the child ids joined with commas, for example "12,15", which
        // collectProductsByCategory splits again. Nodes without children keep their child value
        // unchanged.
        p.childrenCount = tmpChildren.size();
        p.child = Stream.of(tmpChildren).map(t -> String.valueOf(t.categoryId)).collect(com.annimon.stream.Collectors.joining(","));
      }
    }
  }

  /**
   * 根据分类 id 收集该分类及其所有子分类下的商品
   *
   * @param categoryId -1 表示未分类的商品
   * @return 如果给定的分类不存在，返回所有的商品。
   */
  private List<Product> collectProductsByCategory(long categoryId) {
    // 不属于任何分类
    if (categoryId == -1) {
      // Uncategorised products are answered straight from the -1 index entry, without walking any
      // tree.
      return getCategoryProducts(categoryId);
    }
    Category category = categoriesById.get(categoryId);
    if (category == null) {
      // An unknown id falls back to category 0, which getCategoryProducts maps to the full product
      // list.
      return getCategoryProducts(0);
    }
    // Breadth-first walk over the category and all its descendants, following the comma-joined
    // child ids.
    Queue<Category> queue = new LinkedList<>();
    queue.offer(category);
    // A set, so that a product filed under both a category and one of its descendants is returned
    // once; because of this, the result order is not defined until sorting.
    Set<Product> target = new HashSet<>();
    while (!queue.isEmpty()) {
      Category p = queue.poll();
      // 查找 子节点
      if (!TextUtils.isEmpty(p.child)) {
        String[] ids = p.child.split(",");
        for (String id : ids) {
          queue.offer(categoriesById.get(Long.parseLong(id)));
        }
      }
      target.addAll(getCategoryProducts(p.categoryId));
    }
    return new ArrayList<>(target);
  }

  /**
   * 对产品的分类进行排序，并建立树形结构。
   *
   * <p>此方法在线程中执行
   */
  private List<Category> loadCategoryList() {
    // Each Brand record's name holds a category as JSON.
    Realm realm = getRealm();
    try {
      RealmResults<Brand> list =
          realm.where(Brand.class).findAll();
      Logger.logInfo("OfflineProductManager", "category list size:" + list.size());
      List<Category> categoryList = new ArrayList<>();
      // 第一级的
      List<Category> level1 = new ArrayList<>();
      // 第二级的
      List<Category> level2 = new ArrayList<>();
      // 第三级的
      List<Category> level3 = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        Brand brand = list.get(i);
        Category entity = parseObject(brand.getName(), Category.class);
        // Categories whose level is not 1, 2 or 3 fall through the switch and are left out of both
        // the list and the index.
        switch (entity.categoryLevel) {
          case 1:
            level1.add(entity);
            break;
          case 2:
            level2.add(entity);
            break;
          case 3:
            level3.add(entity);
            break;
        }
      }
      // level1StartIndex marks where the level-2 entries begin in categoryList, and
      // level2StartIndex marks where the level-3 entries begin.
      int level1StartIndex = level1.size();
      int level2StartIndex = level2.size() + level1StartIndex;
      categoryList.addAll(level1);
      categoryList.addAll(level2);
      categoryList.addAll(level3);
      // 建立树形结构
      buildCategoryTree(level1StartIndex, level2StartIndex, categoryList);
      // Indexed after the tree is built, so the indexed objects already carry their child links.
      for (Category c : categoryList) {
        categoriesById.put(c.categoryId, c);
      }
      return categoryList;
    } finally {
      if (realm != null) realm.close();
    }
  }

  /**
   * 筛选产品
   *
   * @param products categoryId 对应的所有产品
   */
  private List<Product> filterProducts(OfflineProductRequest request, List<Product> products) {
    if (TextUtils.isEmpty(request.searchContent)
        && request.maxPrice == null
        && request.minPrice == null
        && request.batchStatus == null
        && request.syncStatus == null
        && request.cloudStates == null
        && (request.filterRecommend == null || !request.filterRecommend)
        && (request.productBrand == null || request.productBrand.size() == 0)
        && (request.productManufacturer == null || request.productManufacturer.size() == 0)) {
      // With no filter set, a copy of the input list is returned. For category 0 or an indexed
      // category the input is a cached list, so the later in-place sort only reorders the copy.
      return new ArrayList<>(products);
    }

    // The keyword is trimmed and lower-cased once; the name, number and barcode checks lower-case
    // the other side as well.
    String key =
        TextUtils.isEmpty(request.searchContent)
            ? null
            : request.searchContent.trim().toLowerCase();

    List<String> brandList = request.productBrand;
    List<String> manufacturerList = request.productManufacturer;
    int brandCount = brandList == null ? 0 : brandList.size();
    int manufacturerCount = manufacturerList == null ? 0 : manufacturerList.size();
    // 1、过滤价格区间
    boolean isPriceRange = request.maxPrice != null || request.minPrice != null;
    double nonNullMinPrice = request.minPrice == null ? 0 : request.minPrice;
    double nonNullMaxPrice = request.maxPrice == null ? Double.MAX_VALUE : request.maxPrice;
    List<Product> target = new ArrayList<>();
    // Each filter skips the product with continue, so a product is kept only if it passes every
    // filter the request sets.
    for (int i = 0, size = products.size(); i < size; i++) {
      Product e = products.get(i);
      // 智能推荐中筛选不被推荐的
      if (request.filterRecommend != null
          && request.filterRecommend
          && (e.productStatus & 2L) == 0) {
        continue;
      }
      // 2、筛选云端状态
      if (request.cloudStates != null) {
        // Bit 1 of productStatus is the cloud flag: cloudStates 0 keeps products with it clear, 1
        // keeps those with it set, and any other value keeps all of them.
        if (request.cloudStates == 0 && (e.productStatus & 1L) != 0) {
          continue;
        } else if (request.cloudStates == 1 && (e.productStatus & 1L) == 0) {
          continue;
        }
      }
      if (isPriceRange) {
        // Prices are read from the first unit's price list at request.priceIndex.
        Product.Unit.Price p = e.unitList.get(0).priceList.get(request.priceIndex);
        // A multi-spec product must have its whole min-to-max span inside the range. With a range
        // of 10 to 50, a span of 8 to 30 is excluded even though part of it overlaps.
        if ((e.productStatus & Product.ProductStatus.MULTI_SPEC_PRICE) != 0) {
          if ((p.minPrice < nonNullMinPrice) || (p.maxPrice > nonNullMaxPrice)) {
            continue;
          }
        } else {
          if (p.price < nonNullMinPrice || p.price > nonNullMaxPrice) {
            continue;
          }
        }
      }
      // 4、筛选同步状态
      if (request.syncStatus != null && e.syncStatus != request.syncStatus) {
        continue;
      }

      // 6、筛选批号
      // 0:不启用批号 1:启用批号
      if (request.batchStatus != null) {
        // Bit 1 of batchStatus says whether batch numbers are enabled, and it is matched against
        // request value 0 or 1 in the same way as the cloud filter.
        if (request.batchStatus == 0 && (e.batchStatus & 1L) != 0) {
          continue;
        } else if (request.batchStatus == 1 && (e.batchStatus & 1L) == 0) {
          continue;
        }
      }
      // 品牌
      if (brandCount != 0) {
        // Whenever a brand list is given, a product without a brand is dropped, and a name must
        // match a list entry exactly; the manufacturer filter below works the same way.
        if (TextUtils.isEmpty(e.productBrand)
            || !Stream.of(brandList).anyMatch(name -> name.equals(e.productBrand))) {
          continue;
        }
      }
      // 制造商
      if (manufacturerCount != 0) {
        if (TextUtils.isEmpty(e.productManufacturer)
            || !Stream.of(manufacturerList).anyMatch(name -> name.equals(e.productManufacturer))) {
          continue;
        }
      }
      target.add(e);
    }
    if (TextUtils.isEmpty(key)) {
      // 没有搜索关键字时，直接返回筛选结果
      return new ArrayList<>(target);
    }
    // 按关键字搜索
    Set<Product> temp = new HashSet<>();
    List<Product> failedProduct = new ArrayList<>();
    // 先按产品的名字或编号匹配关键字，未匹配的产品再按条码匹配
    for (int i = 0; i < target.size(); i++) {
      Product p = target.get(i);
      if ((p.productName != null && p.productName.toLowerCase().contains(key))
          || (p.productNo != null && p.productNo.toLowerCase().contains(key))) {
        temp.add(p);
      } else {
        failedProduct.add(p);
      }
    }
    if (failedProduct.isEmpty()) {
      // 所有产品都已按名字或编号匹配到
      return new ArrayList<>(temp);
    } else {
      // 当有产品名字没有接近 key 时，需要去查询条码 中是否有 接近 key 字段的条码
      for (String bcKey : productsByBarcode.keySet()) {
        // Any barcode key that contains the keyword counts, so keyword "123" matches barcode
        // "6901234". Only products that passed the other filters and failed the name check are
        // added.
        if (bcKey.toLowerCase().contains(key)) {
          // 查找 失败的搜索条件中 是否有 这个产品,有的话就变成成功的。
          for (Product p : productsByBarcode.get(bcKey)) {
            if (failedProduct.contains(p)) {
              temp.add(p);
            }
          }
        }
      }
      // The results come from a set, so their order is fixed later by sortProducts.
      return new ArrayList<>(temp);
    }
  }

  /**
   * 1. 先按“createTime”进行默认的排序，
   *
   * <p>2. 再用请求中的【sortKey】进行排序
   */
  private List sortProducts(OfflineProductRequest sort, List products) throws Exception {
    // Collections.sort is stable, so sorting by createTime first keeps that order among products
    // that the request's sortKey treats as equal.
    Collections.sort(products, createSortComparator("createTime", 0, 0));
    Collections.sort(
        products,
        createSortComparator(sort.sortKey, sort.sortType, sort.priceIndex));
    return products;
  }

  public io.reactivex.disposables.Disposable queryProducts(
      final OfflineProductRequest request, final Callback<List<Product>> callback) {
    // Observable.just receives a list that is already computed, so the category walk runs on the
    // calling thread when queryProducts is called, while filtering and sorting run inside the
    // chain. The in-place sort only touches the new list that filterProducts returns.
    return Observable.just(collectProductsByCategory(request.categoryId))
        .map(products -> applyFilter(request, products))
        .map(products -> applySort(request, products))
        .compose(schedulerTransformer())
        .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
  }

  private List applyFilter(OfflineProductRequest request, List allProducts) throws Exception {
    return filterProducts(request, allProducts);
  }

  public List applySort(OfflineProductRequest req, List data) {
    try {
      sortProducts(req, data);
      return data;
    } catch (Throwable t) {
      // sneakyThrow rethrows the original exception unchecked, so the Rx map step reports it to
      // the error consumer without wrapping.
      throw sneakyThrow(t);
    }
  }

  /** 以非受检方式重新抛出异常 */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is not checked at run time, which lets a checked exception leave a method that
    // declares none.
    throw (T) thrown;
  }

  public io.reactivex.disposables.Disposable querySkuModels(
      final String queryId, final Callback<List<ProductSkuModel>> callback) {
    // Reads the list stored under queryId and then stores an empty list in its place, so each
    // saved list is handed out once and later queries read the empty list.
    return Observable.fromCallable(() -> {
              List res =
                  LocalManager.getInstance().getListWithScope(queryId, ProductSkuModel.class, false);
              LocalManager.getInstance().saveListWithScope(queryId, new ArrayList<>(), false);
              return res;
            })
        .compose(schedulerTransformer())
        .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
  }

  public io.reactivex.disposables.Disposable saveSkuModels(
      final String id, final List<ProductSkuModel> result, final Callback<VoidResp> callback) {
    // Stores result under id for querySkuModels to pick up; on success the callback receives
    // VoidResp.DEFAULT.
    return Observable.fromCallable(
            () -> {
              LocalManager.getInstance()
                  .saveListWithScope(id, result, false);
              return VoidResp.DEFAULT;
            })
        .compose(schedulerTransformer())
        .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
  }

  List<Product> getProductsByIds(List<Long> ids) {
    Realm realm = getRealm();
    try {
      List<Product> res = new ArrayList<>();
      for (long id : ids) {
        Product p = productsById.get(String.valueOf(id));
        RealmQuery<Address> query = realm.where(Address.class);
        query.equalTo("id", p.productId);
        Address c = query.findFirst();
        // Specs and SKUs are set on the object that deepCopy returns, not on the one held in
        // productsById.
        p = SerializeUtil.deepCopy(p);
        p.specDetailList = parseList(c.getCode(), Spec.class);
        p.productSkuModels = parseList(c.getRemark(), ProductSkuModel.class);
        // A missing SKU list becomes an empty list, so callers can iterate without a null check.
        if (p.productSkuModels == null) {
          p.productSkuModels = new ArrayList<>();
        }
        res.add(p);
      }
      return res;
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /** @return 是否加载完成 */
  @Override
  public boolean isReady() {
    return loaded;
  }

  public io.reactivex.disposables.Disposable queryChildCategories(
      final Category parent, final Callback<List<Category>> callback) {
    return Observable.just(getChildCategories(parent))
        .compose(schedulerTransformer())
        .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
  }

  private List<Category> getChildCategories(Category parent) {
    // A null parent means the top level, read as categories whose parentId is 0; the children are
    // ordered by categorySort, ascending.
    final long id = parent == null ? 0 : parent.categoryId;
    return Stream.of(categories)
        .filter(category -> category.parentId == id)
        .sorted((o1, o2) -> Integer.compare(o1.categorySort, o2.categorySort))
        .toList();
  }

  /** 根据给定的分类Id ，取得属于该分类的 全部产品 */
  private List<Product> getCategoryProducts(long categoryId) {
    if (categoryId == 0) {
      // Category 0 means all products, and the cached list itself is returned, not a copy.
      return allProducts;
    }
    List<Product> res = productsByCategoryId.get(categoryId);
    // An unknown category yields a new empty list.
    return res == null ? new ArrayList<Product>() : res;
  }

  public List<Category> getCategories() {
    return categories;
  }

  public io.reactivex.disposables.Disposable queryProductsByBarcode(
      final String barcode, final Callback<List<Product>> callback) {
    return Observable.just(getProductsByBarcode(barcode))
        .compose(schedulerTransformer())
        .subscribe(callback::onSuccess, callback::onError);
  }

  public List<Product> getProductsByBarcode(String barcode) {
    List<Product> products = productsByBarcode.get(barcode);
    // Returns the list held in the barcode index itself, or a new empty list for an unknown
    // barcode. The lookup is exact, unlike the keyword search in filterProducts.
    return products == null ? new ArrayList<Product>() : products;
  }

  public Product getProductById(long productId, boolean sync) {
    return getProduct(String.valueOf(productId), sync);
  }

  /** The products of the ids, in order, with their specs and SKUs (the ids must be known). */
  public List<Product> getProducts(List<Long> productIds) {
    return getProductsByIds(productIds);
  }

  /** 获取产品 {@link Product}，不加载规格信息 */
  public Product getProduct(String productId) {
    return getProduct(productId, false);
  }

  /**
   * 获取产品 {@link Product}
   *
   * @param sync 是否从数据库加载 规格信息 和 SKU 信息
   */
  public Product getProduct(String productId, boolean sync) {
    if (sync) {
      // With sync, the cached product is combined with the specs and SKUs from its database
      // record; otherwise the cached object is returned as it is.
      return loadProductDetail(productsById.get(productId));
    }
    return productsById.get(productId);
  }

  private Product loadProductDetail(Product p) {
    if (p == null) {
      return null;
    }
    Realm realm = getRealm();
    try {
      RealmQuery<Address> query = realm.where(Address.class);
      query.equalTo("id", p.productId);
      Address c = query.findFirst();
      // A product that is in memory but has no database record gives null rather than the cached
      // product.
      if (c == null) {
        return null;
      }
      p = SerializeUtil.deepCopy(p);
      p.specDetailList = parseList(c.getCode(), Spec.class);
      p.productSkuModels = parseList(c.getRemark(), ProductSkuModel.class);
      if (p.productSkuModels == null) {
        p.productSkuModels = new ArrayList<>();
      }
      return p;
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * 加载数据线程
   *
   * <p>每个线程会加载指定起始索引和结束索引之间的 商品数据 ,注意start～end 范围区间
   */
  private static class ProductRangeLoader implements Runnable {
    /**
     * Shared by all loaders of one load, and guarded by synchronizing on itself in addItem.
     */
    private final List<Product> items;
    private int start;
    private int end;

    private void addItem(Product p) {
      // ArrayList is not thread-safe, and four loaders append to it at the same time.
      synchronized (items) {
        items.add(p);
      }
    }
    /** start, end 为区间的 起始，结束索引 */
    private ProductRangeLoader(List<Product> items, int start, int end) {
      this.items = items;
      this.start = start;
      this.end = end;
    }
    /** 加载 [start, end) 区间内的商品 */
    @Override
    public void run() {
      // Each loader opens its own Realm on its own thread, since a Realm instance is confined to
      // the thread that opened it.
      Realm realm = RealmSessionManager.getInstance().getCorpRealm();
      try {
        Logger.logInfoFormat("OfflineProductManager", "load product list start: %d , end: %d", start, end);
        long time = System.currentTimeMillis();
        // Every loader runs the same query over all records and reads only its slice [start, end)
        // of the results.
        RealmResults<Address> addresses =
            realm.where(Address.class).findAll();
        for (int i = start; i < end; i++) {
          Address addr = addresses.get(i);
          Product product = com.alibaba.fastjson.JSON.parseObject(addr.getName(), Product.class);
          addItem(product);
        }
        Logger.logInfo("OfflineProductManager", "load product list end , time:" + (System.currentTimeMillis() - time));
      } finally {
        if (realm != null) {
          realm.close();
        }
      }
    }
  }
}
