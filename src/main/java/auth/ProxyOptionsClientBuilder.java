package auth;

import android.content.Context;
import android.os.Looper;

import q2.ConnectionCallbacks;
import q2.OnConnectionFailedListener;

final class ProxyOptionsClientBuilder extends p2.Api.AbstractClientBuilder {
	public final p2.Api.Client buildClient(Context context, Looper looper, s2.ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
		// Only ProxyOptions are accepted; any other option type throws ClassCastException, while
		// null passes the cast unchanged.
		ProxyOptions proxyOptions = (ProxyOptions)options;
		return new m3.b_2(context, looper, clientSettings, proxyOptions, connectionCallbacks, connectionFailedListener);
	}
}
