// Stand-in for GMS's com.google.android.gms.common.api.Status: the status code of a finished call.
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
