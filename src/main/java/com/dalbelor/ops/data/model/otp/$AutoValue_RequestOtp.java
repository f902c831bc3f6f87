/*
 * Immutable reply to an OTP request holding status, message and an int ref_no. The two strings
 * must be non-null, while ref_no takes any int, including 0. equals, hashCode and toString cover
 * all three values.
 */
package com.dalbelor.ops.data.model.otp;

import android.support.annotation.NonNull;

abstract class $AutoValue_RequestOtp extends RequestOtp {

  private final String status;
  private final String message;
  private final int ref_no;

  $AutoValue_RequestOtp(
      String status,
      String message,
      int ref_no) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    // A primitive int can't be null, so there is no check here; a JSON reply lacking ref_no
    // reaches this point as 0 from the adapter's read.
    this.ref_no = ref_no;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String message() {
    return message;
  }

  @NonNull
  @Override
  public int ref_no() {
    return ref_no;
  }

  @Override
  public String toString() {
    return "RequestOtp{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "ref_no=" + ref_no
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequestOtp) {
      RequestOtp that = (RequestOtp) o;
      return (this.status.equals(that.status()))
          && (this.message.equals(that.message()))
          && (this.ref_no == that.ref_no());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    // The int is XOR-ed in directly without hashing, so two ref_no values differing in one bit
    // give results differing in that same bit.
    h$ ^= ref_no;
    return h$;
  }

}
