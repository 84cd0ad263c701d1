package com.cytatix.operator.jobs.sales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderPageRequest;

import java.util.List;

/** What the sales tests set up through the app's own managers: a product, a customer, the order list. */
abstract class SalesHost extends AppHost {

    static Customer addCustomer(DataManager dm, String name) {
        Customer customer = new Customer();
        customer.customerEntity.customerName = name;
        return AppHost.<Customer>call("the customer", cb -> dm.getCorporationManager().addCustomer(customer, null, false, cb));
    }

    /** The customer picked for the cart, as the customer list does. */
    static void chooseCustomer(DataManager dm, Customer customer) {
        AppHost.<ShoppingCart>call("the cart's customer", cb -> dm.getOrderManager().updateCartCustomer(customer.customerEntity, cb));
    }

    /**
     * A sale of qty of the product to the cart's customer, placed as the list's + button and the
     * checkout screen place it, with received paid in the first pay type.
     */
    static Order placeOrder(DataManager dm, long productId, double qty, double received) {
        addToCart(dm, productId, qty);
        return checkOut(dm, received);
    }

    /** The order as the detail screen loads it. */
    static Order order(DataManager dm, long orderId) {
        return AppHost.<ApiRespExt<Order, SaleOrderExt>>call("the order", cb -> dm.getOrderManager().getOrderWithPrint(orderId, false, false, cb)).data;
    }

    /** The first page of the sale order list of a query type (OrderPageRequest.OrderType), as the order tab loads it. */
    static List<Order> saleOrders(DataManager dm, int queryType) {
        OrderPageRequest request = new OrderPageRequest();
        request.queryType = queryType;
        return page(dm.getOrderManager().getSaleOrderPager(), request);
    }

    /** The first visible text view under view whose text holds text. */
    static View findText(View view, String text) {
        return findText(view, text, false);
    }

    /** The first visible text view under view whose text is (exact) or holds text. */
    static View findText(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the first shown view of that id under view, or null. */
    static String shownText(View view, int id) {
        View found = find(view, id);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    /** The first shown view of that id under view. */
    static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
