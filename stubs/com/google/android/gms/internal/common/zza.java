// Stand-in for GMS's binder proxy base com.google.android.gms.internal.common.zza: a remote IBinder and its descriptor.
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
