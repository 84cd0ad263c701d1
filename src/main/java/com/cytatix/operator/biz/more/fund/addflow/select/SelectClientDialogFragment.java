/*
 * Bottom-sheet dialog fragment for picking a target from two tabs, client and supplier, each page
 * a TargetClientFragment. The view binding exists between onCreateView and onDestroyView, and
 * requireBinding throws outside that span. onViewCreated first fills the tab strip and pager, then
 * wires listeners so each control moves the other, and finally opens both at initialTab. The close
 * icon dismisses the dialog allowing state loss.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.databinding.DialogSelectClientBinding;
import com.cytatix.operator.image.TabItem;
import com.branovo.operator.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SelectClientDialogFragment extends DialogFragment {

  static {
    new Companion(null);
  }

  /**
   * Index of the tab and page opened first; 0 is client and 1 supplier, matching the order used in
   * setupAdapters.
   */
  private final int initialTab;
  private DialogSelectClientBinding binding;
  private HashMap viewCache;

  public SelectClientDialogFragment(int initialTab) {
    super();
    this.initialTab = initialTab;
  }

  /**
   * Throws NullPointerException instead of returning null, so any use before onCreateView or after
   * onDestroyView fails at once.
   */
  private DialogSelectClientBinding requireBinding() {
    DialogSelectClientBinding current = binding;
    if (current == null) {
      throw new NullPointerException();
    }
    return current;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DialogSelectClientBinding.inflate(inflater, container, false);
    return requireBinding().getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Adapters go first so that the jump to initialTab at the end of setupListeners has tabs and
    // pages to select.
    setupAdapters();
    setupListeners();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the destroyed view hierarchy be released while the fragment itself
    // lives on.
    binding = null;
    this.clearViewCache();
  }

  private void setupListeners() {
    requireBinding().cancelImage
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // dismissAllowingStateLoss avoids the exception plain dismiss raises when the click
            // arrives after the fragment's state has been saved.
            dismissAllowingStateLoss();
          }
        });
    // Choosing a tab pages the pager to the same index, and the page listener below moves the tab
    // back, keeping both indexes in step whichever one the user touches.
    requireBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        ViewPager viewPager = SelectClientDialogFragment.getBindingOf(SelectClientDialogFragment.this).vpList;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.vpList");
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    requireBinding().vpList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

      @Override
      public void onPageSelected(int position) {
        CommonTabLayout tabLayout = SelectClientDialogFragment.getBindingOf(SelectClientDialogFragment.this).tabLayout;
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "binding.tabLayout");
        tabLayout.setCurrentTab(position);
      }
    });
    // Tab and pager are each set to initialTab directly rather than relying on one listener to
    // move the other.
    CommonTabLayout tabLayout = requireBinding().tabLayout;
    Intrinsics.checkExpressionValueIsNotNull(tabLayout, "binding.tabLayout");
    tabLayout.setCurrentTab(initialTab);
    ViewPager viewPager = requireBinding().vpList;
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.vpList");
    viewPager.setCurrentItem(initialTab);
  }

  private void setupAdapters() {
    CommonTabLayout tabLayout = requireBinding().tabLayout;
    // Tab titles and pager titles use the same two strings in the same order, and the pages are
    // made with arguments 0 and 1, so tab index, page index and fragment argument line up.
    tabLayout
        .setTabData(CollectionsKt.arrayListOf(new com.flyco.tablayout.listener.CustomTabEntity[]{
            new TabItem(getString(R.string.client)),
            new TabItem(getString(R.string.supplier))
        }));
    ViewPager viewPager = requireBinding().vpList;
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.vpList");
    // Pages live in the child fragment manager, so they are tied to this dialog fragment's
    // lifecycle.
    viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), CollectionsKt.arrayListOf(new String[]{
        getString(R.string.client),
        getString(R.string.supplier)
    }), CollectionsKt.listOf(new TargetClientFragment[]{
        TargetClientFragment.factory.newInstance(0),
        TargetClientFragment.factory.newInstance(1)
    })));
  }


  /**
   * Static route the anonymous listeners use to reach the binding; it throws exactly as
   * requireBinding does once the view is gone.
   */
  public static final DialogSelectClientBinding getBindingOf(SelectClientDialogFragment $this) {
    return $this.requireBinding();
  }

  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }

  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Context context = getContext();
    if (context == null) {
      throw new NullPointerException();
    }
    return new BottomFragmentDialog(context);
  }
}
