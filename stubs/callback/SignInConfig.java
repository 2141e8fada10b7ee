// Stand-in for the missing callback.SignInConfig: a sign-in client's config; isEnabled says whether app callbacks are registered.
package callback;

public final class SignInConfig {
    private boolean enabled;

    public static SignInConfig create() {
        return new SignInConfig();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
