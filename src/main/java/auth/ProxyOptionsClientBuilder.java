/*
 * Builds the client for the proxy Api in AuthApi, casting the options to ProxyOptions and
 * forwarding every argument to b_2.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class ProxyOptionsClientBuilder extends Api.AbstractClientBuilder {
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
		// Options of any other type throw ClassCastException here, while null passes the cast.
		ProxyOptions proxyOptions = (ProxyOptions)options;
		return new m3.b_2(context, looper, clientSettings, proxyOptions, connectionCallbacks, connectionFailedListener);
	}
}
