// Stand-in for the missing callback.SignInClient: the games client SignInClientBuilder builds; keeps the callbacks registered on it.
package callback;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import signin.client.SignInOptions;

public final class SignInClient implements Api.Client {
    private AppCallbacks callbacks;

    public SignInClient(Context context, Looper looper, ClientSettings settings, SignInOptions options, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed, SignInConfig config) {
    }

    public void registerCallbacks(AppCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
