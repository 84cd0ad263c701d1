/*
 * Process-wide map from int keys to IntentParams, so objects pass through a Parcel by key rather
 * than by content.
 */
package com.cytatix.operator.pojo;

import android.util.ArrayMap;

import java.util.Map;

public class ModelStorage {

  private Map<Integer, IntentParams> map = new ArrayMap<>();

  public static ModelStorage getInstance() {
    return SingletonHolder.instance;
  }

  private static class SingletonHolder {
    private static final ModelStorage instance = new ModelStorage();
  }

  public IntentParams getModel(int key) {
    if (map.size() == 0) {
      return null;
    }
    // Removes on read, so each stored object is handed out once.
    return map.remove(key);
  }

  public int putModel(IntentParams params) {
    if (map.containsValue(params)) {
      for (Map.Entry entry : map.entrySet()) {
        if (entry.getValue() == params) {
          return (int) entry.getKey();
        }
      }
      return 0;
    } else {
      // Starts at the map size and steps up past keys still held. Example: with keys 1 and 2 held,
      // the size is 2, 2 is taken, so 3 is used.
      int index = map.size();
      // 跳过仍被占用的键，避免覆盖尚未取出的对象
      while (map.containsKey(index)) {
        index++;
      }
      map.put(index, params);
      return index;
    }
  }


}
