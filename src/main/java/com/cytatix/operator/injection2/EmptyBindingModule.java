/*
 * Dagger module with no bindings; listing it in a component adds nothing to the graph.
 */
package com.cytatix.operator.injection2;

import dagger.Module;

@Module
public abstract class EmptyBindingModule {

}
