/*
 * Collects an account, a server client id and settings through chained setters. build then
 * combines them with fixed values into a SignInOptions.
 */
package signin.client;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import app.callback.Settings;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignInOptionsBuilder {
    final ArrayList scopes = new ArrayList<>();
    /**
     * The flag set used when setFlags is never called.
     */
    int flags = 4368;
    GoogleSignInAccount account = null;
    String serverClientId = null;
    Settings options = Settings.DEFAULT;

    static {
        new AtomicInteger(0);
    }

    /**
     * access is ignored; SignInClientBuilder passes null.
     */
    SignInOptionsBuilder(BuilderAccess access) {
    }

    public final SignInOptionsBuilder setServerClientId(String serverClientId) {
        this.serverClientId = serverClientId;
        return this;
    }

    public final SignInOptionsBuilder setOptions(Settings options) {
        // A null settings value throws here instead of reaching build.
        this.options = Preconditions.checkNotNull(options);
        return this;
    }

    public final SignInOptionsBuilder setAccount(GoogleSignInAccount account) {
        this.account = account;
        return this;
    }

    // The argument is ignored; a fixed flag set is always applied.
    public final SignInOptionsBuilder setFlags(int i) {
        this.flags = 2101523;
        return this;
    }

    public final SignInOptions build() {
        ArrayList scopes = this.scopes;
        // Only flags, account, serverClientId, options and the scopes list vary between builds;
        // every other argument is a constant.
        return new SignInOptions(false, true, 17, false, this.flags, null, scopes, false, false, false, this.account, null, 0, 9, this.serverClientId, this.options, null);
    }
}
