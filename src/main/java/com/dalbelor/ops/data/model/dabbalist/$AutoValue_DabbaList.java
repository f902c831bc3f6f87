/*
 * Value class for one page of DabbaInfo records. It stores three page counters and an optional
 * list, and defines string form, equality and hashing over all four.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.support.annotation.Nullable;

import java.util.ArrayList;

/**
 * Paging wrapper. data may be null; the page numbers and total are stored as given, with no range
 * check.
 */
abstract class $AutoValue_DabbaList extends DabbaList {

  private final int current_page;
  private final int last_page;
  private final int total;
  private final ArrayList<DabbaInfo> data;

  $AutoValue_DabbaList(
      final int current_page,
      final int last_page,
      final int total,
      final @Nullable ArrayList<DabbaInfo> data) {
    this.current_page = current_page;
    this.last_page = last_page;
    this.total = total;
    this.data = data;
  }

  @Override
  public int current_page() {
    return current_page;
  }

  @Override
  public int last_page() {
    return last_page;
  }

  @Override
  public int total() {
    return total;
  }

  @Nullable
  @Override
  public ArrayList<DabbaInfo> data() {
    return data;
  }

  @Override
  public String toString() {
    return "DabbaList{"
        + "current_page=" + current_page
        + ", last_page=" + last_page
        + ", total=" + total
        + ", data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any DabbaList through its accessors, so it also matches other DabbaList
    // subclasses with equal values.
    if (o instanceof DabbaList) {
      DabbaList that = (DabbaList) o;
      return (this.current_page == that.current_page())
          && (this.last_page == that.last_page())
          && (this.total == that.total())
          && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field by multiplying by 1000003 and then XOR-ing it in. For current_page 1, the
    // first two steps give 1000003 and then 1000002; later multiplications wrap on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.current_page;
    h *= 1000003;
    h ^= this.last_page;
    h *= 1000003;
    h ^= this.total;
    h *= 1000003;
    // A null list contributes 0, which stays consistent with equals treating two null lists as
    // equal.
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

}
