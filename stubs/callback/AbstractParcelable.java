// Stand-in for the missing callback.AbstractParcelable (as GMS's AbstractSafeParcelable): a Parcelable with no file descriptors.
package callback;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
