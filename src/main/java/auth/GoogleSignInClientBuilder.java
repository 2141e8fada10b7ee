package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import m2.i_2;

final class GoogleSignInClientBuilder extends p2.Api.AbstractClientBuilder {
	public final p2.Api.Client buildClient(Context context, Looper looper, s2.ClientSettings clientSettings, Object options, p2.GoogleApiClient.ConnectionCallbacks connectionCallbacks, p2.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// The options must be GoogleSignInOptions; any other type throws ClassCastException before
		// a client is created, while null passes the cast.
		GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
		return new i_2(context, looper, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
	}
}
