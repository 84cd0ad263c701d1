/*
 * Static helpers that fetch Glide's request manager for a Context or a FragmentActivity and cast
 * it to GlideRequests, so callers get that type's request builders.
 */
package com.cytatix.operator.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests fromContext(@NonNull Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static GlideRequests fromActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }
}
