/*
 * Holds a boolean flag and a product selection that screens sharing this ViewModel can set and
 * observe; callers write through the setters and watch through the read-only getters.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.util.LongSparseArray;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytatix.operator.pojo.ProductExtend;

public class ChoiceCommonViewModel extends ViewModel {
    private final MutableLiveData<Boolean> boolState = new MutableLiveData<>();
    /**
     * Each set replaces the whole pair, so observers get the long-keyed products and the integer
     * together.
     */
    private final MutableLiveData<Pair<LongSparseArray<ProductExtend>, Integer>> productSelection = new MutableLiveData<>();

    public LiveData<Pair<LongSparseArray<ProductExtend>, Integer>> getProductSelection() {
        return productSelection;
    }

    public LiveData<Boolean> getBoolState() {
        return boolState;
    }

    /**
     * 设值bool状态
     */
    public void setBoolState(Boolean state) {
        // setValue must be called on the main thread, and observers are notified even when the
        // value repeats.
        boolState.setValue(state);
    }

    /**
     * 选择商品
     */
    public void setProductSelection(Pair<LongSparseArray<ProductExtend>, Integer> pairData) {
        productSelection.setValue(pairData);
    }
}
