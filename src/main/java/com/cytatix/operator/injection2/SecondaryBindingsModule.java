/*
 * Dagger module with no bindings; including it adds nothing to a component.
 */
package com.cytatix.operator.injection2;

import dagger.Module;

@Module
public abstract class SecondaryBindingsModule {
}
