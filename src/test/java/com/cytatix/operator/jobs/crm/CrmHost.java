package com.cytatix.operator.jobs.crm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.widget.SettingEditItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.Predicate;

/** What the customer, supplier and money screens need beyond AppHost: their own input rows. */
abstract class CrmHost extends AppHost {

    /**
     * Starts the screen that the test comes back to (a list or the main screen). Unlike launch, it
     * stays resumed while the screens it starts are open, so that it shows what they changed when
     * they close.
     */
    static <T extends Activity> T launchHome(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** A customer the app adds as its customer form does, owing the opening debt. */
    static Customer addCustomer(String name, double openingDebt) {
        Customer customer = LocalManager.getInstance().createCustomer();
        customer.customerEntity.customerName = name;
        customer.customerEntity.initialDebt = openingDebt;
        return call("the customer " + name, cb -> KpApp.getAppComponent().getDataManager().getCorporationManager()
                .addCustomer(customer, Collections.emptyList(), false, cb));
    }

    /** A product of one unit at the price, stocked in the first warehouse, as the add-product screen saves it. */
    static long addProduct(String name, double price) {
        return addProduct(KpApp.getAppComponent().getDataManager(), name, price, 0, 100);
    }

    /**
     * An unpaid sale of qty of the product to the customer, as the customer list, the product
     * list's + button and the checkout screen place it.
     */
    static Order sell(Customer customer, long productId, double qty) {
        CrmHost.<ShoppingCart>call("the cart's customer", cb -> KpApp.getAppComponent().getDataManager()
                .getOrderManager().updateCartCustomer(customer.customerEntity, cb));
        return sell(productId, qty);
    }

    /** Types into one of the screens' SettingEditItem rows. */
    static void edit(Activity activity, int id, String text) {
        ((SettingEditItem) activity.findViewById(id)).getEditText().setText(text);
    }

    /** The text of a view in the header rows of a list of the screen. */
    static String headerText(Activity activity, int id) {
        return ((TextView) header(activity, id)).getText().toString();
    }

    /** A view in the header rows of a list of the screen. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static <T extends View> T header(Activity activity, int id) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, l -> l.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter) l.getAdapter()).getHeaderLayoutCount() > 0);
        layOut(list);
        return (T) list.getChildAt(0).findViewById(id);
    }

    static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until the screen closes itself, as it does after a save the server took. */
    static void awaitClosed(Activity activity) {
        await(activity.getClass().getSimpleName() + " to close", activity::isFinishing);
    }

    /**
     * The position of the data row of the list that shows the text, or -1. The list is laid out
     * tall enough for all its rows first (the placeholder layouts leave it little room).
     */
    @SuppressWarnings("rawtypes")
    static int rowOf(RecyclerView list, String text) {
        layOut(list);
        int first = list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i)) - first;
            if (position >= 0 && holds(list.getChildAt(i), text)) return position;
        }
        return -1;
    }

    /** The shown row of the list that holds the text, or null. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        int width = Math.max(list.getWidth(), 320);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 4000);
    }

    /** The shown row of a shown list of the screen that holds the text, or null. */
    static View shownRow(Activity activity, String text) {
        RecyclerView list = listWith(activity.getWindow().getDecorView(), text);
        return list == null ? null : row(list, text);
    }

    /** Taps the list row that shows the text, as the list's item click does. */
    @SuppressWarnings("rawtypes")
    static void tapRow(Activity activity, String text) {
        RecyclerView list = listWith(activity.getWindow().getDecorView(), text);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, rowOf(list, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a list of the screen shows the text in one of its rows. */
    static void awaitListed(Activity activity, String text) {
        await("\"" + text + "\" in a list of " + activity.getClass().getSimpleName(),
                () -> listed(activity, text));
    }

    static boolean listed(Activity activity, String text) {
        return listWith(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits for a shown dialog that says the text. */
    static Dialog awaitDialog(String text) {
        await("a dialog saying \"" + text + "\"", () -> shownDialog(text) != null);
        return shownDialog(text);
    }

    /** The shown dialog that says the text, or null. */
    static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) return dialog;
        }
        return null;
    }

    private static RecyclerView listWith(View view, String text) {
        if (view instanceof RecyclerView && view.isShown() && rowOf((RecyclerView) view, text) >= 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listWith(((ViewGroup) view).getChildAt(i), text);
            if (list != null) return list;
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
