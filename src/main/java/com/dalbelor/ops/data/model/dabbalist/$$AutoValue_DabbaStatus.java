/*
 * Immutable pair of status and code strings implementing DabbaStatus. Both are required, and
 * equals, hashCode and toString use both of them.
 */
package com.dalbelor.ops.data.model.dabbalist;

abstract class $$AutoValue_DabbaStatus extends DabbaStatus {

  private final String status;
  private final String code;

  $$AutoValue_DabbaStatus(
      String status,
      String code) {
    // status is checked first and then code, so equals and hashCode can call methods on both
    // without null guards.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "DabbaStatus{"
        + "status=" + status + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DabbaStatus) {
      DabbaStatus that = (DabbaStatus) o;
      return (this.status.equals(that.status()))
           && (this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With status "A" (hash 65), the first step gives 1000003 ^ 65 = 999938. code's hash is then
    // folded in the same way.
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= code.hashCode();
    return h;
  }
}
