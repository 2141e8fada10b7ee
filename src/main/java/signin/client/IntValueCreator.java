package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueCreator implements Parcelable.Creator {
    /**
     * Writes the value under field id 1, which createFromParcel matches when reading.
     */
    static void writeIntValue(IntValue intValue, Parcel parcel, int i) {
        int start = t2.c_2.a(parcel);
        t2.c_2.j(parcel, 1, intValue.getValue());
        t2.c_2.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t2.b_2.w(parcel);
        int i = 0;
        // Unknown field ids are skipped, so extra fields don't break reading; if field 1 is absent
        // the value stays 0, and if it repeats the last one wins.
        while (parcel.dataPosition() < end) {
            int header = t2.b_2.q(parcel);
            if (t2.b_2.m(header) != 1) {
                t2.b_2.v(parcel, header);
            } else {
                i = t2.b_2.s(parcel, header);
            }
        }
        t2.b_2.l(parcel, end);
        return new IntValue(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntValue[i];
    }
}
