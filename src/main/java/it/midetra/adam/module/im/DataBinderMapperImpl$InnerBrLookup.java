package it.midetra.adam.module.im;

import android.util.SparseArray;

/**
 * Table from local binding ids to property names, used by convertBrIdToString. Id 0 is "_all".
 */
class DataBinderMapperImpl$InnerBrLookup {
  public static final SparseArray<String> sKeys = new SparseArray<String>(11);

  static {
    sKeys.put(0, "_all");
    sKeys.put(1, "activity");
    sKeys.put(2, "imOwner");
    sKeys.put(3, "interaction");
    sKeys.put(4, "item");
    sKeys.put(5, "message");
    sKeys.put(6, "payload");
    sKeys.put(7, "removed");
    sKeys.put(8, "selected");
    sKeys.put(9, "style");
    sKeys.put(10, "user");
  }

  /**
   * Holds only the static table and is never instantiated.
   */
  private DataBinderMapperImpl$InnerBrLookup() {}
}
