/*
 * Signals a successful response whose data is null, which RxJava 2 cannot emit.
 */
package com.solvaren.ouyi.network;

public class RxJava2NullException extends RuntimeException {
    public RxJava2NullException() {
        super("RxJava2 cannot send null");
    }
}
