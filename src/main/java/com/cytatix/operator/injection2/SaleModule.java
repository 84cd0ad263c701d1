/*
 * Empty Dagger module; installed on SaleSubcomponent, it adds no bindings.
 */
package com.cytatix.operator.injection2;

import dagger.Module;

@Module
public abstract class SaleModule {
}
