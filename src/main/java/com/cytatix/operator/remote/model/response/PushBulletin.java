/*
 * Pushed bulletins, with the list initialised empty, plus the total bulletin count.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Bulletin;

import java.util.ArrayList;
import java.util.List;


public class PushBulletin {

  public List<Bulletin> bulletins = new ArrayList<>();
  public int totalCount;
}
