// Stand-in for GMS's Google sign-in client (m2.i_2; its real name is not known): the client Auth's sign-in API builds.
package m2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class i_2 implements Api.Client {
    public i_2(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
    }
}
