/*
 * Injector for OfflinePrintEntryActivity; create binds the activity through @BindsInstance, and
 * inject resolves its annotated fields using this subcomponent's bindings plus the parent's.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflinePrintEntryActivitySubcomponent extends AndroidInjector<OfflinePrintEntryActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OfflinePrintEntryActivity> {
    @Override
    AndroidInjector<OfflinePrintEntryActivity> create(@BindsInstance OfflinePrintEntryActivity instance);
  }
}
