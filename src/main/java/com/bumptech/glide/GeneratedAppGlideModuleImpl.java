/*
 * Hands Glide's setup calls to one GlideConfig made when the module is built; the context argument
 * is not used for that. It also supplies the factory Glide uses to build its request managers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.cytatix.operator.glide.GeneratedRequestManagerFactory;
import com.cytatix.operator.glide.GlideConfig;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide looks up by this name at start: it hands on to the app's GlideConfig and has
 * Glide build GlideRequests, so GlideApp's casts hold.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfig appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfig();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules declared in the manifest is decided by GlideConfig, not
        // here.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module is dropped from the ones Glide finds.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Returns a new factory on every call.
        return new GeneratedRequestManagerFactory();
    }
}
