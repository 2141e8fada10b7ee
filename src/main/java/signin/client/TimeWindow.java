package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

import callback.AbstractParcelable;

/**
 * Immutable window of two millisecond values and two Points; all four fields take part in equals,
 * hashCode and the parcel.
 */
public final class TimeWindow extends AbstractParcelable {
    public static final Parcelable.Creator<TimeWindow> CREATOR = new TimeWindowCreator();
    private final long startMillis;
    private final long endMillis;
    private final Point startPoint;
    private final Point endPoint;

    public TimeWindow(long startMillis, long endMillis, Point startPoint, Point endPoint) {
        s2.r_2.k(startMillis != -1L);
        s2.r_2.i(startPoint);
        s2.r_2.i(endPoint);
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj fails instanceof, so it returns false before the identity check is reached.
        if (!(obj instanceof TimeWindow)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        TimeWindow timeWindow = (TimeWindow) obj;
        return s2.p_2.b(this.startMillis, timeWindow.startMillis) && s2.p_2.b(this.endMillis, timeWindow.endMillis) && s2.p_2.b(this.startPoint, timeWindow.startPoint) && s2.p_2.b(this.endPoint, timeWindow.endPoint);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal windows always hash alike.
        return s2.p_2.c(Long.valueOf(this.startMillis), Long.valueOf(this.endMillis), this.startPoint, this.endPoint);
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
        // Field ids 1 to 4 tag each value in the parcel; CREATOR must read the same ids, so
        // renumbering them breaks parcels written earlier.
        int start = t2.c_2.a(parcel);
        t2.c_2.m(parcel, 1, getStartMillis());
        t2.c_2.m(parcel, 2, getEndMillis());
        t2.c_2.n(parcel, 3, getStartPoint(), i, false);
        t2.c_2.n(parcel, 4, getEndPoint(), i, false);
        t2.c_2.b(parcel, start);
    }
}
