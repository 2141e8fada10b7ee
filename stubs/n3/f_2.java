// Stand-in for GMS's credentials client (n3.f_2; its real name is not known): the client Auth's credentials API builds.
package n3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class f_2 implements Api.Client {
    public f_2(Context context, Looper looper, ClientSettings settings, Auth.AuthCredentialsOptions options, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
    }
}
