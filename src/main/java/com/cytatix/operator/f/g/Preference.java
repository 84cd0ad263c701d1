/*
 * Realm model for a settings row keyed by a private id, holding two booleans, enabled and visible.
 * The constructor attaches the Realm context when the object is a proxy, and the public is/set
 * methods forward to the realmGet$/realmSet$ accessors.
 */
package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_cytatix_operator_f_g_PreferenceRealmProxyInterface;

/**
 * <p>
 * 应用设置
 * </p>
 */
public class Preference extends RealmObject implements com_cytatix_operator_f_g_PreferenceRealmProxyInterface {

    /**
     * id is the primary key and has no public wrapper; it is reached only via
     * realmGet$id/realmSet$id, and Realm holds at most one Preference per id.
     */
    @PrimaryKey
    private long id;

    private boolean enabled;
    private boolean visible;

    public Preference() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * isEnabled/setEnabled go through realmGet$enabled/realmSet$enabled and isVisible/setVisible
     * go through realmGet$visible/realmSet$visible, so a proxy's overrides apply. Both flags
     * start false on an unmanaged instance.
     */
    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public boolean isVisible() {
        return realmGet$visible();
    }

    /**
     * On a managed object this setter, like setVisible, must run inside a Realm write transaction.
     */
    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Declared after the accessors but works like setEnabled, forwarding to realmSet$visible.
     */
    public void setVisible(boolean visible) {
        realmSet$visible(visible);
    }
}
