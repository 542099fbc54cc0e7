// Stand-in for the Facebook SDK's AccessToken (Facebook sign-in can't be reached here).
package com.facebook;

public class AccessToken {

    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
