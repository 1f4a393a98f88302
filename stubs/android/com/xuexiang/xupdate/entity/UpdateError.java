package com.xuexiang.xupdate.entity;

/** Stand-in for XUpdate's error entity (the library isn't served): an error code and its message. */
public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
