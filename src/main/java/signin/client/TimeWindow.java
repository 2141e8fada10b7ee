/*
 * Holds a start and end time in milliseconds together with a start and end Point. Instances are
 * compared by all four values, written as a SafeParcel, and rebuilt from a parcel by CREATOR.
 */
package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import callback.AbstractParcelable;

public final class TimeWindow extends AbstractParcelable {
    public static final Parcelable.Creator<TimeWindow> CREATOR = new TimeWindowCreator();
    private final long startMillis;
    private final long endMillis;
    private final Point startPoint;
    private final Point endPoint;

    public TimeWindow(long startMillis, long endMillis, Point startPoint, Point endPoint) {
        // startMillis may not be -1 and neither point may be null; endMillis is not checked, so it
        // can come before startMillis.
        Preconditions.checkArgument(startMillis != -1L);
        Preconditions.checkNotNull(startPoint);
        Preconditions.checkNotNull(endPoint);
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        // The type check runs first, so null returns false before the identity shortcut is
        // reached.
        if (!(obj instanceof TimeWindow)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        TimeWindow timeWindow = (TimeWindow) obj;
        return Objects.equal(this.startMillis, timeWindow.startMillis) && Objects.equal(this.endMillis, timeWindow.endMillis) && Objects.equal(this.startPoint, timeWindow.startPoint) && Objects.equal(this.endPoint, timeWindow.endPoint);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, so equal windows get equal hashes.
        return Objects.hashCode(Long.valueOf(this.startMillis), Long.valueOf(this.endMillis), this.startPoint, this.endPoint);
    }

    public final Point getStartPoint() {
        return this.startPoint;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public final Point getEndPoint() {
        return this.endPoint;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 4 must match what CREATOR reads. The final false means a null point would
        // write nothing, which the constructor's checks already rule out.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, getStartMillis());
        SafeParcelWriter.writeLong(parcel, 2, getEndMillis());
        SafeParcelWriter.writeParcelable(parcel, 3, getStartPoint(), i, false);
        SafeParcelWriter.writeParcelable(parcel, 4, getEndPoint(), i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
