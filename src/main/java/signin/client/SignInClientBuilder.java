package signin.client;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import callback.AppCallbacks;
import callback.SignInClient;
import callback.SignInConfig;

class SignInClientBuilder extends p2.a_2.a_3 {
    SignInClientBuilder(ClientOptions clientOptions) {
    }

    @Override
    public final p2.a_2.f_2 a(Context context, Looper looper, s2.e_2 commonSettings, Object options, p2.g_2.a_2 connectedListener, p2.g_2.b_2 connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        // A null options object falls back to a freshly built default set.
        if (signInOptions == null) {
            signInOptions = new SignInOptionsBuilder(null).build();
        }
        SignInClient signInClient = new SignInClient(context, looper, commonSettings, signInOptions, connectedListener, connectionFailedListener, SignInConfig.create());
        if (signInOptions.requestConfig.isEnabled()) {
            int i = AppCallbacks.version;
            // Assumes the application context is an Application; any other type throws
            // ClassCastException here.
            AppCallbacks appCallbacks = AppCallbacks.wrap((Application) context.getApplicationContext());
            // Callbacks are registered only when requestConfig is enabled; otherwise the client is
            // returned without them.
            signInClient.registerCallbacks(appCallbacks);
        }
        return signInClient;
    }
}
