/*
 * Value class holding three strings and one DabbaList, all four required to be non-null at
 * construction. It defines string form, equality and hashing over those four fields.
 */
package com.dalbelor.ops.data.model.dabbalist;

abstract class $AutoValue_DabbaListResult extends DabbaListResult {

  private final String status;
  private final String message;
  private final String dev_message;
  private final DabbaList business_dabbas;

  /**
   * The checks run in field order, so when several arguments are null the exception names the
   * first one. For example, a null status together with a null message reports "Null status".
   */
  $AutoValue_DabbaListResult(
      final String status,
      final String message,
      final String dev_message,
      final DabbaList business_dabbas) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (dev_message == null) {
      throw new NullPointerException("Null dev_message");
    }
    this.dev_message = dev_message;
    if (business_dabbas == null) {
      throw new NullPointerException("Null business_dabbas");
    }
    this.business_dabbas = business_dabbas;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String dev_message() {
    return dev_message;
  }

  @Override
  public DabbaList business_dabbas() {
    return business_dabbas;
  }

  @Override
  public String toString() {
    return "DabbaListResult{"
        + "status=" + status
        + ", message=" + message
        + ", dev_message=" + dev_message
        + ", business_dabbas=" + business_dabbas
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DabbaListResult) {
      DabbaListResult that = (DabbaListResult) o;
      // No null guards are needed here because the constructor rejected nulls. The comparison goes
      // through the other object's accessors, so any DabbaListResult subclass with equal values
      // matches.
      return this.status.equals(that.status())
          && this.message.equals(that.message())
          && this.dev_message.equals(that.dev_message())
          && this.business_dabbas.equals(that.business_dabbas());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as DabbaList over the four field hashes in
    // declaration order, so equal objects get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.dev_message.hashCode();
    h *= 1000003;
    h ^= this.business_dabbas.hashCode();
    return h;
  }

}
