// Stand-in for GMS's com.google.android.gms.common.internal.ClientSettings (parameter type only).
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
