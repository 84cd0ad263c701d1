/*
 * Stand-in for Alibaba Sophix hot fix (not served; a hosted service): names, on a nested class of
 * the SophixApplication subclass, the application class that Sophix starts.
 */
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<? extends Application> value();
}
