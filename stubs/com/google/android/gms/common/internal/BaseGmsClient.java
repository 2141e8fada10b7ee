// Stand-in for GMS's com.google.android.gms.common.internal.BaseGmsClient: its SignOutCallbacks type.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public interface SignOutCallbacks {
        void onSignOutComplete();
    }
}
