package signin.client;

import android.os.Parcelable;

/**
 * Profiles are Parcelable, so they can be placed in a Bundle or Intent.
 */
public interface SignInProfile extends r2.e_2<SignInProfile>, Parcelable {
    public abstract int getType();

    public abstract String getId();

    public abstract String getEmail();

    public abstract String getDisplayName();
}
