// Stand-in for com.netease.nimlib.sdk.auth.LoginInfo of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * This stub holds only the account and token, whereas the SDK's LoginInfo also carries an app key.
 */
public class LoginInfo implements Serializable {
  private final String account;
  private final String token;

  public LoginInfo(String account, String token) {
    this.account = account;
    this.token = token;
  }

  public String getAccount() {
    return account;
  }

  public String getToken() {
    return token;
  }

  public static class LoginInfoBuilder {
    private final String account;
    private final String token;

    private LoginInfoBuilder(String account, String token) {
      this.account = account;
      this.token = token;
    }

    public static LoginInfoBuilder loginInfoDefault(String account, String token) {
      return new LoginInfoBuilder(account, token);
    }

    public LoginInfo build() {
      return new LoginInfo(account, token);
    }
  }
}
