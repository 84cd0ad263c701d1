/*
 * Common contract for bulletin widgets: type code, binding, teardown, start, stop.
 */
package com.cytatix.operator.widget.ad;

import com.cytatix.operator.pojo.Bulletin;

public interface ADDisplay {

    int getType();

    void setAD(Bulletin bulletin);

    void clear();

    void start();

    void stop();
}
