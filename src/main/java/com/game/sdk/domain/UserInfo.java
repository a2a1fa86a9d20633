package com.game.sdk.domain;

/**
 * A saved login (name and password) as UserLoginInfodao reads and writes it.
 */
public class UserInfo {
    public String username;
    public String password;
}
