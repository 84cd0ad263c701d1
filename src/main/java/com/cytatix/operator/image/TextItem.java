/*
 * Serializable text holder with enabled and highlighted flags; toString returns the text so list
 * adapters show it. The no-argument form leaves text empty and both flags false.
 */
package com.cytatix.operator.image;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TextItem implements Serializable {
    public String text = "";
    public boolean enabled;
    public boolean highlighted;


    public TextItem() {
    }

    public TextItem(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public String toString() {
        return text;
    }
}
