// Stand-in for the missing signin.client.TimeWindowCreator: reads back the fields 1 to 4 that TimeWindow writes.
package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimeWindowCreator implements Parcelable.Creator<TimeWindow> {
    public TimeWindow createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long startMillis = 0;
        long endMillis = 0;
        Point startPoint = null;
        Point endPoint = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: startMillis = SafeParcelReader.readLong(parcel, header); break;
                case 2: endMillis = SafeParcelReader.readLong(parcel, header); break;
                case 3: startPoint = SafeParcelReader.createParcelable(parcel, header, Point.CREATOR); break;
                case 4: endPoint = SafeParcelReader.createParcelable(parcel, header, Point.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimeWindow(startMillis, endMillis, startPoint, endPoint);
    }

    public TimeWindow[] newArray(int size) {
        return new TimeWindow[size];
    }
}
