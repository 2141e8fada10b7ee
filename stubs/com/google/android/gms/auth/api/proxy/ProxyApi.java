// Stand-in for GMS's com.google.android.gms.auth.api.proxy.ProxyApi (type only).
package com.google.android.gms.auth.api.proxy;

public interface ProxyApi {
}
