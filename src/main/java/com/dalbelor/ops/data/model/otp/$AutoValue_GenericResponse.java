/*
 * Immutable status/message/dev_message triple. The constructor rejects any null string with a
 * NullPointerException naming the field. equals, hashCode and toString all use the three values in
 * the same order, and equality is checked against any GenericResponse through its accessors.
 */
package com.dalbelor.ops.data.model.otp;

abstract class $AutoValue_GenericResponse extends GenericResponse {

  private final String status;
  private final String message;
  private final String dev_message;

  $AutoValue_GenericResponse(
      String status,
      String message,
      String dev_message) {
    // Checked in parameter order, so when status and message are both null the error is "Null
    // status".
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
  public String toString() {
    return "GenericResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "dev_message=" + dev_message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GenericResponse) {
      GenericResponse that = (GenericResponse) o;
      return (this.status.equals(that.status()))
          && (this.message.equals(that.message()))
          && (this.dev_message.equals(that.dev_message()));
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and then XORs in the next field's hash, so swapping the status
   * and message values yields a different hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    h$ ^= dev_message.hashCode();
    return h$;
  }

}
