package com.facebook;

// Stands in for the Facebook SDK's AccessToken: the signed-in account.
public class AccessToken {

    private final String userId;
    final String name;
    final String email;

    AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }
}
