/*
 * Builds the sign-in API client for GoogleApiClient. It substitutes default SignInOptions when
 * none are given and creates a SignInClient with the connection listeners and a new SignInConfig.
 * When the options' request config is enabled, it also registers app-wide callbacks.
 */
package signin.client;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import callback.AppCallbacks;
import callback.SignInClient;
import callback.SignInConfig;

class SignInClientBuilder extends Api.AbstractClientBuilder {
    /**
     * clientOptions is not stored; both subclasses pass null.
     */
    SignInClientBuilder(ClientOptions clientOptions) {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings commonSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        if (signInOptions == null) {
            signInOptions = new SignInOptionsBuilder(null).build();
        }
        SignInClient signInClient = new SignInClient(context, looper, commonSettings, signInOptions, connectedListener, connectionFailedListener, SignInConfig.create());
        if (signInOptions.requestConfig.isEnabled()) {
            int i = AppCallbacks.version;
            // The callbacks wrap the application context rather than the given context, so they
            // are tied to the whole app.
            AppCallbacks appCallbacks = AppCallbacks.wrap((Application) context.getApplicationContext());
            signInClient.registerCallbacks(appCallbacks);
        }
        return signInClient;
    }
}
