/*
 * Reads and writes IntValue as a SafeParcel object holding one int under field id 1.
 */
package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntValueCreator implements Parcelable.Creator {
    /**
     * The id written here must stay 1, since that is the only id createFromParcel keeps.
     */
    static void writeIntValue(IntValue intValue, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, intValue.getValue());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Other ids are skipped, so a parcel with extra fields still reads. If field 1 is
            // missing the value stays 0, and if it repeats the last one wins.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntValue(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntValue[i];
    }
}
