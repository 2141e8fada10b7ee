// Stand-in for GMS's ProxyApi implementation (m3.d_2; its real name is not known).
package m3;

import com.google.android.gms.auth.api.proxy.ProxyApi;

public final class d_2 implements ProxyApi {
}
