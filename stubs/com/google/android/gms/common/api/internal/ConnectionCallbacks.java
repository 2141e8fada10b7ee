// Stand-in for GMS's com.google.android.gms.common.api.internal.ConnectionCallbacks (listener type only).
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
