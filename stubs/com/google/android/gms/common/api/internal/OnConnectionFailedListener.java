// Stand-in for GMS's com.google.android.gms.common.api.internal.OnConnectionFailedListener (listener type only).
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
