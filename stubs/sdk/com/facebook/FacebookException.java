// Stand-in for the Facebook SDK's FacebookException (Facebook sign-in can't be reached here).
package com.facebook;

public class FacebookException extends RuntimeException {
}
