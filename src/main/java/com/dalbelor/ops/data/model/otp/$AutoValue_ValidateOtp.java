/*
 * Immutable result of OTP validation that pairs a status and api_token with the
 * AuthenticatedUserInfo they belong to. All three are required, and a null throws
 * NullPointerException. equals and hashCode delegate to the nested user's own methods, so two
 * results match only when every user field matches too.
 */
package com.dalbelor.ops.data.model.otp;

abstract class $AutoValue_ValidateOtp extends ValidateOtp {

  private final String status;
  private final String api_token;
  private final AuthenticatedUserInfo tool_user;

  $AutoValue_ValidateOtp(
      String status,
      String api_token,
      AuthenticatedUserInfo tool_user) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (api_token == null) {
      throw new NullPointerException("Null api_token");
    }
    this.api_token = api_token;
    // tool_user is checked after the two strings, so a missing token is reported before a missing
    // user.
    if (tool_user == null) {
      throw new NullPointerException("Null tool_user");
    }
    this.tool_user = tool_user;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String api_token() {
    return api_token;
  }

  @Override
  public AuthenticatedUserInfo tool_user() {
    return tool_user;
  }

  /**
   * Embeds the nested user's toString, so the api_token and all profile fields appear in the
   * output.
   */
  @Override
  public String toString() {
    return "ValidateOtp{"
        + "status=" + status + ", "
        + "api_token=" + api_token + ", "
        + "tool_user=" + tool_user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidateOtp) {
      ValidateOtp that = (ValidateOtp) o;
      return (this.status.equals(that.status()))
          && (this.api_token.equals(that.api_token()))
          && (this.tool_user.equals(that.tool_user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= api_token.hashCode();
    h$ *= 1000003;
    h$ ^= tool_user.hashCode();
    return h$;
  }

}
