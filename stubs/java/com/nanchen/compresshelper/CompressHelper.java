/*
 * Stand-in for CompressHelper (not served): the settings of an image compressor, built with its
 * Builder. The app builds one and never compresses with it, so the stand-in keeps no settings.
 */
package com.nanchen.compresshelper;

import android.content.Context;

public class CompressHelper {

    private CompressHelper() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /** The largest width in px; the stand-in keeps it nowhere. */
        public Builder setMaxWidth(float maxWidth) {
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper();
        }
    }
}
