/*
 * Builds an Api client from Auth.AuthCredentialsOptions, passing context, looper, client settings
 * and both callbacks unchanged to n3.f_2.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// The options must be an Auth.AuthCredentialsOptions; any other type throws ClassCastException, while null
		// passes the cast.
		Auth.AuthCredentialsOptions clientOptions = (Auth.AuthCredentialsOptions)options;
		// The builder holds no fields, so one instance can build any number of clients.
		return new n3.f_2(context, looper, clientSettings, clientOptions, connectionCallbacks, connectionFailedListener);
	}
}
