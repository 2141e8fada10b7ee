/*
 * Builds the client for an Api whose options are GoogleSignInOptions, casting the options object
 * and forwarding every other argument unchanged to i_2.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import m2.i_2;

final class GoogleSignInClientBuilder extends Api.AbstractClientBuilder {
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// Options of any other type throw ClassCastException here, while null passes the cast.
		GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
		return new i_2(context, looper, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
	}
}
