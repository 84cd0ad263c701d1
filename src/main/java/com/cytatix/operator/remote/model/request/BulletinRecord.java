/*
 * Records how a staff member viewed bulletins: role, event, position and skim duration. It also
 * holds a list of bulletin ids and types that starts empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class BulletinRecord {

    public long corpId;
    public long staffId;
    public int staffRole;
    public int activeEvent;
    public int position;
    public long skimDuration;
    public List<BulletinItem> items = new ArrayList<>();

    public static class BulletinItem {
        public long bulletinId;
        public int type;
    }
}
