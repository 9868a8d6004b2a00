// Stand-in for Hyphenate IM's checked error (com.hyphenate.exceptions.HyphenateException).
package com.hyphenate.exceptions;

/**
 * Holds an integer error code next to the exception message, and getDescription returns that same
 * message text.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
