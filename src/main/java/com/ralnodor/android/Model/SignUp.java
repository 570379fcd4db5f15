/*
 * Sign-up reply: a message, the new user id and its security token.
 */
package com.ralnodor.android.Model;

public class SignUp {
    String message, securitytoken;
    long user;

    public String getMessage() { return message; }
    public String getSecuritytoken() { return securitytoken; }
    public long getUser() { return user; }
}
