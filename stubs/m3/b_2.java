// Stand-in for GMS's auth proxy client (m3.b_2; its real name is not known): the client AuthApi's proxy API builds.
package m3;

import android.content.Context;
import android.os.Looper;

import auth.ProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class b_2 implements Api.Client {
    public b_2(Context context, Looper looper, ClientSettings settings, ProxyOptions options, ConnectionCallbacks connected, OnConnectionFailedListener failed) {
    }
}
