package auth;

import android.content.Context;
import android.os.Looper;

final class ProxyClientBuilder extends p2.Api.AbstractClientBuilder {
	public final p2.Api.Client buildClient(Context context, Looper looper, s2.ClientSettings clientSettings, Object options, p2.GoogleApiClient.ConnectionCallbacks connectionCallbacks, p2.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// The options must be an i2.a_2.a_3; any other type throws ClassCastException, while null
		// passes the cast.
		i2.a_2.a_3 clientOptions = (i2.a_2.a_3)options;
		return new n3.f_2(context, looper, clientSettings, clientOptions, connectionCallbacks, connectionFailedListener);
	}
}
