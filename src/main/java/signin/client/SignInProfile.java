/*
 * A sign-in profile with a type code, id, email and display name that can be frozen and sent
 * through a Parcel.
 */
package signin.client;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface SignInProfile extends Freezable<SignInProfile>, Parcelable {
    public abstract int getType();

    public abstract String getId();

    public abstract String getEmail();

    public abstract String getDisplayName();
}
