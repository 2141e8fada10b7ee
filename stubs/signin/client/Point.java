// Stand-in for the missing signin.client.Point (as the games player level): the two ends of a TimeWindow; it has no fields.
package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import callback.AbstractParcelable;

public final class Point extends AbstractParcelable {
    public static final Parcelable.Creator<Point> CREATOR = new Parcelable.Creator<Point>() {
        public Point createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new Point();
        }

        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }

    public boolean equals(Object obj) {
        return obj instanceof Point;
    }

    public int hashCode() {
        return 1;
    }
}
