/*
 * Holds one checklist question as an immutable value: an integer id, stage and is_active, three
 * required strings, and an optional list of AnsweredQuestion entries. The constructor throws
 * NullPointerException for a null unique_id, question or category_code but accepts a null answer.
 * equals, hashCode and toString cover all seven fields, with a null branch only for answer. The
 * answer list is stored and returned as the same ArrayList reference, so changes made through
 * answer() are seen by later equals and hashCode calls.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import android.support.annotation.Nullable;

import java.util.ArrayList;

abstract class $AutoValue_Questions extends Questions {

  private final int id;
  private final String unique_id;
  private final String question;
  private final String category_code;
  private final int stage;
  private final int is_active;
  private final ArrayList<AnsweredQuestion> answer;

  $AutoValue_Questions(
      int id,
      String unique_id,
      String question,
      String category_code,
      int stage,
      int is_active,
      @Nullable ArrayList<AnsweredQuestion> answer) {
    this.id = id;
    if (unique_id == null) {
      throw new NullPointerException("Null unique_id");
    }
    this.unique_id = unique_id;
    if (question == null) {
      throw new NullPointerException("Null question");
    }
    this.question = question;
    if (category_code == null) {
      throw new NullPointerException("Null category_code");
    }
    this.category_code = category_code;
    this.stage = stage;
    this.is_active = is_active;
    // No copy is taken, so the caller's list becomes part of this value.
    this.answer = answer;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String unique_id() {
    return unique_id;
  }

  @Override
  public String question() {
    return question;
  }

  @Override
  public String category_code() {
    return category_code;
  }

  @Override
  public int stage() {
    return stage;
  }

  @Override
  public int is_active() {
    return is_active;
  }

  @Nullable
  @Override
  public ArrayList<AnsweredQuestion> answer() {
    return answer;
  }

  @Override
  public String toString() {
    return "Questions{"
        + "id=" + id + ", "
        + "unique_id=" + unique_id + ", "
        + "question=" + question + ", "
        + "category_code=" + category_code + ", "
        + "stage=" + stage + ", "
        + "is_active=" + is_active + ", "
        + "answer=" + answer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Questions) {
      Questions that = (Questions) o;
      return (this.id == that.id())
           && (this.unique_id.equals(that.unique_id()))
           && (this.question.equals(that.question()))
           && (this.category_code.equals(that.category_code()))
           && (this.stage == that.stage())
           && (this.is_active == that.is_active())
           && ((this.answer == null) ? (that.answer() == null) : this.answer.equals(that.answer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.unique_id.hashCode();
    h *= 1000003;
    h ^= this.question.hashCode();
    h *= 1000003;
    h ^= this.category_code.hashCode();
    h *= 1000003;
    h ^= this.stage;
    h *= 1000003;
    h ^= this.is_active;
    h *= 1000003;
    // A null list contributes 0, while an empty ArrayList contributes 1. This keeps the two apart,
    // in line with equals.
    h ^= (answer == null) ? 0 : this.answer.hashCode();
    return h;
  }

}
