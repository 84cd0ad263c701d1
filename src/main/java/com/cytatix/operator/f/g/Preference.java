package com.cytatix.operator.f.g;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q1;

/**
 * <p>
 * 应用设置
 * </p>
 */
public class Preference extends RealmObject implements q1 {

    private long id;

    private boolean enabled;
    private boolean visible;

    public Preference() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * isEnabled/setEnabled go through E/q and isVisible/setVisible go through S1/x1, so a proxy's
     * overrides apply. Both flags start false on an unmanaged instance.
     */
    public boolean isEnabled() {
        return E();
    }

    public boolean isVisible() {
        return S1();
    }

    public void setEnabled(boolean enabled) {
        q(enabled);
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public boolean E() {
        return enabled;
    }

    @Override
    public boolean S1() {
        return visible;
    }

    @Override
    public void q(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void x1(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        x1(visible);
    }
}
