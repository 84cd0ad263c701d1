/*
 * Stand-in for CompressHelper (not served): the settings of an image compressor, built with its
 * Builder (largest width and height in px).
 */
package com.nanchen.compresshelper;

import android.content.Context;

public class CompressHelper {

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;

    private CompressHelper(Builder builder) {
        this.context = builder.context;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
    }

    public static class Builder {
        private final Context context;
        private float maxWidth = 720f;
        private float maxHeight = 960f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
