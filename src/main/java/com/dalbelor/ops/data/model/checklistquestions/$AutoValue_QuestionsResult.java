/*
 * Holds a response that carries a list of checklist questions along with its status, message and
 * dev_message. All four constructor arguments are required and a null one throws
 * NullPointerException, so equals and hashCode can call equals and hashCode on each field
 * directly. The data list is kept as the caller's reference and returned unchanged from data().
 */
package com.dalbelor.ops.data.model.checklistquestions;

import java.util.ArrayList;

abstract class $AutoValue_QuestionsResult extends QuestionsResult {

  private final String status;
  private final String message;
  private final String dev_message;
  private final ArrayList<Questions> data;

  $AutoValue_QuestionsResult(
      String status,
      String message,
      String dev_message,
      ArrayList<Questions> data) {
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
    // An empty list is accepted and only null is rejected, so a caller with no questions must pass
    // an empty list.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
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
  public ArrayList<Questions> data() {
    return data;
  }

  @Override
  public String toString() {
    return "QuestionsResult{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "dev_message=" + dev_message + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QuestionsResult) {
      QuestionsResult that = (QuestionsResult) o;
      return (this.status.equals(that.status()))
           && (this.message.equals(that.message()))
           && (this.dev_message.equals(that.dev_message()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four fields with the same step of multiplying by 1000003 and XOR-ing.
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.dev_message.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
