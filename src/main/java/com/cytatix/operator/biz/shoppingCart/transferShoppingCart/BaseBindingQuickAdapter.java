/*
 * Lets adapters for the quick-adapter library build their rows from a view binding instead of a
 * layout id. A subclass names a concrete binding type among its generic arguments and implements
 * convertBinding. When a holder is created, the binding class is found by reflection and its
 * static inflate(LayoutInflater, ViewGroup, boolean) is invoked. The resulting binding is kept on
 * the holder and handed back to convertBinding on every bind.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过反射实习对 viewBinding的支持
 */
public abstract class BaseBindingQuickAdapter<R extends ViewBinding, T> extends BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder<R>> {

    private Class<?> viewBindingClass;

    protected BaseBindingQuickAdapter() {
        // Layout id 0 is never inflated, because onCreateDefViewHolder is overridden to build
        // every holder from a binding.
        super(0);
    }

    public static class BaseBindingHolder<R extends ViewBinding> extends BaseViewHolder {

        protected R binding;

        public BaseBindingHolder(R binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract void convertBinding(BaseBindingHolder<R> helper, R binding, T item);

    @Override
    protected void convert(@NonNull BaseBindingHolder<R> helper, T item) {
        convertBinding(helper, helper.binding, item);
    }

    /**
     * Subclasses may override this to inflate their binding directly and skip the reflective
     * lookup.
     */
    protected R createItemBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateBinding(inflater, parent, viewType);
    }

    @Override
    protected BaseBindingHolder<R> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseBindingHolder<>(createItemBinding(LayoutInflater.from(mContext), parent, viewType));
    }

    private R inflateBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // The binding class is looked up once per adapter instance and then reused from
        // viewBindingClass.
        if (viewBindingClass == null) {
            viewBindingClass = findBindingClass();
        }
        if (viewBindingClass == null) {
            throw new RuntimeException("can't find class");
        }
        try {
            Method method = viewBindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // inflate is static, so the receiver is null; false leaves attaching the row to parent
            // to the RecyclerView. On any reflection failure the trace is printed and null is
            // returned.
            Object binding = method.invoke(null, layoutInflater, parent, false);
            return (R) binding;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private Class<?> findBindingClass() {
        // Only the direct superclass is examined, so the concrete adapter must extend
        // BaseBindingQuickAdapter itself with a concrete binding class; a type variable there is
        // not a Class and is skipped.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    if (ViewBinding.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                }
            }
        }
        return null;
    }
}
