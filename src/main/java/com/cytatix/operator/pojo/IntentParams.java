/*
 * Lets an object cross a Parcel as a Parcelable by writing only an int key. The object itself
 * stays in the ModelStorage singleton until the reading side takes it back out by that key.
 */
package com.cytatix.operator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class IntentParams implements Parcelable {

  public static final Creator<IntentParams> CREATOR = new Creator<IntentParams>() {
    @Override
    public IntentParams createFromParcel(Parcel source) {
      int key = source.readInt();
      // getModel removes the entry, so a key can be read back only once. A second read of the same
      // key yields null.
      return ModelStorage.getInstance().getModel(key);
    }

    @Override
    public IntentParams[] newArray(int size) {
      return new IntentParams[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // If this same instance is already stored, its existing key is reused.
    int key = ModelStorage.getInstance().putModel(this);
    dest.writeInt(key);
  }
}
