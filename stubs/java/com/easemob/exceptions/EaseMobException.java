/*
 * Stand-in for the Easemob chat SDK's EaseMobException (com.easemob.exceptions), which no registry
 * serves.
 */
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
