/*
 * Holds the reply to an image upload as an immutable value with four required parts: status,
 * message, dev_message and a KYCImages document. The constructor throws NullPointerException
 * naming the first null argument, so every accessor returns non-null. This lets equals and
 * hashCode call equals and hashCode on all four fields with no null branches. The JSON reader in
 * AutoValue_ImageUploadResult builds instances through this constructor.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.dalbelor.ops.data.model.dabbadetails.KYCImages;

abstract class $AutoValue_ImageUploadResult extends ImageUploadResult {

  private final String status;
  private final String message;
  private final String dev_message;
  private final KYCImages document;

  $AutoValue_ImageUploadResult(
      String status,
      String message,
      String dev_message,
      KYCImages document) {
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
    if (document == null) {
      throw new NullPointerException("Null document");
    }
    this.document = document;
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
  public KYCImages document() {
    return document;
  }

  @Override
  public String toString() {
    return "ImageUploadResult{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "dev_message=" + dev_message + ", "
        + "document=" + document
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ImageUploadResult can compare equal. The document comparison depends on
    // KYCImages.equals.
    if (o instanceof ImageUploadResult) {
      ImageUploadResult that = (ImageUploadResult) o;
      return (this.status.equals(that.status()))
           && (this.message.equals(that.message()))
           && (this.dev_message.equals(that.dev_message()))
           && (this.document.equals(that.document()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order by multiplying by 1000003 and XOR-ing in each field's
    // hash, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.dev_message.hashCode();
    h *= 1000003;
    h ^= this.document.hashCode();
    return h;
  }

}
