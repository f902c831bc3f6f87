/*
 * Stores the five values of a DabbaDetailsResult and gives it value semantics. The constructor
 * rejects a null in any field, so the accessors, equals, hashCode and toString call methods on
 * each field without further null checks. Equality compares field content against any
 * DabbaDetailsResult, not only instances of this class.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;

abstract class $$AutoValue_DabbaDetailsResult extends DabbaDetailsResult {

  private final String status;
  private final String message;
  private final String dev_message;
  private final String base_url;
  private final DabbaInfo dabba;

  $$AutoValue_DabbaDetailsResult(
      String status,
      String message,
      String dev_message,
      String base_url,
      DabbaInfo dabba) {
    // Each check runs before its field is set, so the first null argument in parameter order
    // decides the exception message. A Gson read that skipped a null or missing key fails here.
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
    if (base_url == null) {
      throw new NullPointerException("Null base_url");
    }
    this.base_url = base_url;
    if (dabba == null) {
      throw new NullPointerException("Null dabba");
    }
    this.dabba = dabba;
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
  public String base_url() {
    return base_url;
  }

  @Override
  public DabbaInfo dabba() {
    return dabba;
  }

  @Override
  public String toString() {
    return "DabbaDetailsResult{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "dev_message=" + dev_message + ", "
        + "base_url=" + base_url + ", "
        + "dabba=" + dabba
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so a different DabbaDetailsResult subclass
    // with equal fields counts as equal. The dabba comparison relies on DabbaInfo.equals.
    if (o instanceof DabbaDetailsResult) {
      DabbaDetailsResult that = (DabbaDetailsResult) o;
      return (this.status.equals(that.status()))
           && (this.message.equals(that.message()))
           && (this.dev_message.equals(that.dev_message()))
           && (this.base_url.equals(that.base_url()))
           && (this.dabba.equals(that.dabba()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the next field's
    // hash. Objects that are equal under equals therefore get equal hashes, and int overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.dev_message.hashCode();
    h *= 1000003;
    h ^= this.base_url.hashCode();
    h *= 1000003;
    h ^= this.dabba.hashCode();
    return h;
  }

}
