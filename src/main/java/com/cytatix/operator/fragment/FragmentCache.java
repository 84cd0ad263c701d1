/*
 * Keeps one lazily created fragment instance per screen name, so repeated requests for a screen
 * reuse the same object instead of building a new one. getFragment maps a name string to a cached
 * field and constructs the fragment on its first request. restoreState refills those same fields
 * by reading fragment tags from a saved Bundle and looking them up in the FragmentManager given to
 * the constructor. Both methods share the cached fields, so calling restoreState first lets
 * getFragment return the restored instances; called the other way round, getFragment builds new
 * instances that restoreState then replaces.
 */
package com.cytatix.operator.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytatix.operator.biz.HomeFragment;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;

public class FragmentCache {

    /**
     * Used only by restoreState to turn saved tags back into fragment objects; getFragment never
     * reads it.
     */
    private final FragmentManager fragmentManager;

    public FragmentCache(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Each field caches one screen's fragment and stays null until getFragment creates it or
     * restoreState finds it by tag; productListFragment serves two names.
     */
    private Fragment homeFragment;
    private Fragment productListFragment;
    private Fragment orderShoppingCartFragment;
    private Fragment stockOrderShoppingCartFragment;
    private Fragment orderFragment;
    private Fragment stockOrderFragment;
    private Fragment customerFragment;
    private Fragment supplierFragment;
    private Fragment deliveryListFragment;
    private Fragment deliveryOrderListFragment;
    private Fragment allotShoppingCartFragment;
    private Fragment warehouseOrderFragment;
    private Fragment stockCountFragment;

    // offline
    private Fragment offlineShoppingCartFragment;
    private Fragment offlineCustomerFragment;
    private Fragment offlineProductListFragment;
    private Fragment offlineOrderListFragment;

    /**
     * Returns the cached fragment for a screen name, creating and caching it on first use. Names
     * match exactly and case-sensitively. An unknown name returns null and caches nothing, and a
     * null name throws NullPointerException from the String switch. Example: the first call with
     * "OrderFragment" builds an OrderFragment, and a second call returns that same object.
     */
    public Fragment getFragment(String className) {
        // Stays null when no case matches, which makes null the result for unrecognised names.
        Fragment fragment = null;
        switch (className) {
            case "HomeFragment":
                if (homeFragment == null) {
                    // The chained assignment stores the new instance in both the cache field and
                    // the return variable, so the next call with this name takes the else branch.
                    fragment = homeFragment = new HomeFragment();
                } else {
                    fragment = homeFragment;
                }
                break;
            // Both names resolve to the one shared MainProductListFragment, so the product list
            // requested under either name is the same instance with the same state.
            case "ProductListFragment":
            case "StockProductListFragment":
                if (productListFragment == null) {
                    fragment = productListFragment = new MainProductListFragment();
                } else {
                    fragment = productListFragment;
                }
                break;
            // The key differs from the class built: this name creates a ShoppingCartFragment, and
            // restoreState reads it back under the same key.
            case "OrderShoppingCartFragment":
                if (orderShoppingCartFragment == null) {
                    fragment = orderShoppingCartFragment = new ShoppingCartFragment();
                } else {
                    fragment = orderShoppingCartFragment;
                }
                break;
            case "OrderFragment":
                if (orderFragment == null) {
                    fragment = orderFragment = new OrderFragment();
                } else {
                    fragment = orderFragment;
                }
                break;
            case "CustomerFragment":
                if (customerFragment == null) {
                    fragment = customerFragment = new CustomerFragment();
                } else {
                    fragment = customerFragment;
                }
                break;
            case "StockOrderShoppingCartFragment":
                if (stockOrderShoppingCartFragment == null) {
                    fragment = stockOrderShoppingCartFragment = new StockShoppingCartFragment();
                } else {
                    fragment = stockOrderShoppingCartFragment;
                }
                break;
            // Kept in a slot apart from orderFragment, so an OrderFragment and a
            // StockOrderListFragment can both be cached at the same time.
            case "StockOrderFragment":
                if (stockOrderFragment == null) {
                    fragment = stockOrderFragment = new StockOrderListFragment();
                } else {
                    fragment = stockOrderFragment;
                }
                break;
            case "SupplierFragment":
                if (supplierFragment == null) {
                    fragment = supplierFragment = new SupplierListFragment();
                } else {
                    fragment = supplierFragment;
                }
                break;
            case "DeliveryListFragment":
                if (deliveryListFragment == null) {
                    fragment = deliveryListFragment = new DeliveryListFragment();
                } else {
                    fragment = deliveryListFragment;
                }
                break;
            case "DeliveryOrderListFragment":
                if (deliveryOrderListFragment == null) {
                    fragment = deliveryOrderListFragment = new DeliveryOrderListFragment();
                } else {
                    fragment = deliveryOrderListFragment;
                }
                break;

            // Creates a TransferShoppingCartFragment under this key, which is also the key
            // restoreState uses to find it again.
            case "AllotShoppingCartFragment":
                if (allotShoppingCartFragment == null) {
                    fragment = allotShoppingCartFragment = new TransferShoppingCartFragment();
                } else {
                    fragment = allotShoppingCartFragment;
                }
                break;
            case "WarehouseOrderFragment":
                if (warehouseOrderFragment == null) {
                    fragment = warehouseOrderFragment = new WarehouseOrderFragment();
                } else {
                    fragment = warehouseOrderFragment;
                }
                break;
            case "StockCountFragment":
                if (stockCountFragment == null) {
                    fragment = stockCountFragment = new StockCountFragment();
                } else {
                    fragment = stockCountFragment;
                }
                break;
            // Offline screens follow the same lazy pattern with their own fields, so an offline
            // cart and an online cart are never the same instance.
            case "OfflineShoppingCartFragment":
                if (offlineShoppingCartFragment == null) {
                    fragment = offlineShoppingCartFragment = new OfflineShoppingCartFragment();
                } else {
                    fragment = offlineShoppingCartFragment;
                }
                break;
            case "OfflineCustomerFragment":
                if (offlineCustomerFragment == null) {
                    fragment = offlineCustomerFragment = new OfflineCustomerListFragment();
                } else {
                    fragment = offlineCustomerFragment;
                }
                break;
            case "OfflineProductListFragment":
                if (offlineProductListFragment == null) {
                    fragment = offlineProductListFragment = new OfflineProductListFragment();
                } else {
                    fragment = offlineProductListFragment;
                }
                break;
            case "OfflineOrderListFragment":
                if (offlineOrderListFragment == null) {
                    fragment = offlineOrderListFragment = new OfflineOrderListFragment();
                } else {
                    fragment = offlineOrderListFragment;
                }
                break;
        }
        // Returns either a cached instance, a newly built one that is now cached, or null for an
        // unmatched name.
        return fragment;
    }


    /**
     * Refills cache fields from a saved Bundle whose values are fragment tags keyed by screen
     * name. A null bundle does nothing, and a missing or empty value leaves that field as it was.
     * A tag that the FragmentManager cannot find sets the field to null, so getFragment later
     * creates a new instance. "StockProductListFragment" has no key and is covered by
     * "ProductListFragment", because both names share one field.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // TextUtils.isEmpty treats a missing key, which yields null, and an empty string
            // alike, so only non-empty tags reach findFragmentByTag.
            if (!TextUtils.isEmpty(savedInstanceState.getString("HomeFragment"))) {
                homeFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("HomeFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("ProductListFragment"))) {
                productListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("ProductListFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("OrderShoppingCartFragment"))) {
                orderShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OrderShoppingCartFragment"));
            }
            // "StockOrderFragment" has no key of its own. Its instance is restored through this
            // key and placed in its own stockOrderFragment slot by type.
            if (!TextUtils.isEmpty(savedInstanceState.getString("OrderFragment"))) {
                Fragment restoredOrder = fragmentManager.findFragmentByTag(savedInstanceState.getString("OrderFragment"));
                // instanceof is false for a null lookup result, so an unfound tag falls to the
                // else branch and clears orderFragment while stockOrderFragment keeps its value.
                // Example: a tag that resolves to a StockOrderListFragment fills only
                // stockOrderFragment.
                if (restoredOrder instanceof StockOrderListFragment) {
                    stockOrderFragment = restoredOrder;
                } else {
                    orderFragment = restoredOrder;
                }
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("CustomerFragment"))) {
                customerFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("CustomerFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("StockOrderShoppingCartFragment"))) {
                stockOrderShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("StockOrderShoppingCartFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("SupplierFragment"))) {
                supplierFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("SupplierFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("DeliveryListFragment"))) {
                deliveryListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("DeliveryListFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("DeliveryOrderListFragment"))) {
                deliveryOrderListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("DeliveryOrderListFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("AllotShoppingCartFragment"))) {
                allotShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("AllotShoppingCartFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("WarehouseOrderFragment"))) {
                warehouseOrderFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("WarehouseOrderFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("StockCountFragment"))) {
                stockCountFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("StockCountFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineShoppingCartFragment"))) {
                offlineShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineShoppingCartFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineCustomerFragment"))) {
                offlineCustomerFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineCustomerFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineProductListFragment"))) {
                offlineProductListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineProductListFragment"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineOrderListFragment"))) {
                // This is the last of sixteen keys; each lookup runs on its own, so one unfound
                // tag does not stop the others from being restored.
                offlineOrderListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineOrderListFragment"));
            }
        }
    }

}
