/*
 * Glide calls this factory through RequestManagerRetriever each time it creates a request manager.
 * It hands back a GlideRequests built from the same glide, lifecycle, tree node and context, so
 * callers get that subclass.
 */
package com.cytatix.operator.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Builds GlideRequests wherever Glide builds a request manager.
 */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Nothing is cached here; Glide's retriever decides when a new manager is needed.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
