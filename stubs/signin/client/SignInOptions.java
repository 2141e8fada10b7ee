// Stand-in for the missing signin.client.SignInOptions (as the games sign-in options): built by SignInOptionsBuilder.
package signin.client;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import app.callback.Settings;
import callback.SignInConfig;

public final class SignInOptions {
    public final SignInConfig requestConfig;

    SignInOptions(boolean flag1, boolean flag2, int gravity, boolean flag3, int flags, String name1, ArrayList scopes, boolean flag4, boolean flag5, boolean flag6, GoogleSignInAccount account, String name2, int variant, int apiVersion, String serverClientId, Settings options, SignInConfig requestConfig) {
        this.requestConfig = requestConfig != null ? requestConfig : SignInConfig.create();
    }
}
