/*
 * Text-only tab entry for the FlycoTabLayout tab bar: the label is the tab title, and both icon
 * getters return 0, which is not a valid resource ID.
 */
package com.cytatix.operator.image;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {
    public String label;

    public TabItem(String label) {
        this.label = label;
    }

    @Override
    public String getTabTitle() {
        return label;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
