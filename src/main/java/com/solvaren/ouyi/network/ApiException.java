package com.solvaren.ouyi.network;

/**
 * A reply whose code is not 0; the message is the server's msg.
 */
public class ApiException extends RuntimeException {
    private final int status;

    public ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
