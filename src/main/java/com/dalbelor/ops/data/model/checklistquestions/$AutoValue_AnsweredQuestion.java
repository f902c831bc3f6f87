/*
 * Holds one answered checklist question as an immutable value. The constructor rejects a null
 * business_dabba_id or original_question and stores the other fields as given, and the accessors
 * return the stored values. equals, hashCode and toString each cover every field. notes is the one
 * nullable field, so each of those three methods branches on it. The JSON reader in
 * AutoValue_AnsweredQuestion builds instances through this constructor.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import android.support.annotation.Nullable;

abstract class $AutoValue_AnsweredQuestion extends AnsweredQuestion {

  private final int id;
  private final String business_dabba_id;
  private final int question_id;
  private final int answered;
  private final String original_question;
  private final String notes;

  $AutoValue_AnsweredQuestion(
      int id,
      String business_dabba_id,
      int question_id,
      int answered,
      String original_question,
      @Nullable String notes) {
    this.id = id;
    // The null checks run in parameter order, so when both strings are null the exception message
    // names business_dabba_id.
    if (business_dabba_id == null) {
      throw new NullPointerException("Null business_dabba_id");
    }
    this.business_dabba_id = business_dabba_id;
    this.question_id = question_id;
    this.answered = answered;
    if (original_question == null) {
      throw new NullPointerException("Null original_question");
    }
    this.original_question = original_question;
    this.notes = notes;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String business_dabba_id() {
    return business_dabba_id;
  }

  @Override
  public int question_id() {
    return question_id;
  }

  @Override
  public int answered() {
    return answered;
  }

  @Override
  public String original_question() {
    return original_question;
  }

  @Nullable
  @Override
  public String notes() {
    return notes;
  }

  @Override
  public String toString() {
    return "AnsweredQuestion{"
        + "id=" + id + ", "
        + "business_dabba_id=" + business_dabba_id + ", "
        + "question_id=" + question_id + ", "
        + "answered=" + answered + ", "
        + "original_question=" + original_question + ", "
        + "notes=" + notes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AnsweredQuestion can compare equal, not only this class, because the other side's fields
    // are read through its accessors.
    if (o instanceof AnsweredQuestion) {
      AnsweredQuestion that = (AnsweredQuestion) o;
      return (this.id == that.id())
           && (this.business_dabba_id.equals(that.business_dabba_id()))
           && (this.question_id == that.question_id())
           && (this.answered == that.answered())
           && (this.original_question.equals(that.original_question()))
           && ((this.notes == null) ? (that.notes() == null) : this.notes.equals(that.notes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, and int overflow wraps
    // silently. For example, the first step turns 1 into 1000003, and an id of 5 then gives
    // 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.business_dabba_id.hashCode();
    h *= 1000003;
    h ^= this.question_id;
    h *= 1000003;
    h ^= this.answered;
    h *= 1000003;
    h ^= this.original_question.hashCode();
    h *= 1000003;
    h ^= (notes == null) ? 0 : this.notes.hashCode();
    return h;
  }

}
