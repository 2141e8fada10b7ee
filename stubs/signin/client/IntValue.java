// Stand-in for the missing signin.client.IntValue: the frozen IntRecord, parcelled through IntValueCreator.
package signin.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValue implements IntRecord {
    public static final Parcelable.Creator CREATOR = new IntValueCreator();
    private final int value;

    public IntValue(IntRecord record) {
        this(record.getValue());
    }

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public Object freeze() {
        return this;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        IntValueCreator.writeIntValue(this, parcel, flags);
    }

    public boolean equals(Object obj) {
        return equalsOf(this, obj);
    }

    public int hashCode() {
        return hashOf(this);
    }

    public String toString() {
        return stringOf(this);
    }

    static boolean equalsOf(IntRecord record, Object obj) {
        return obj instanceof IntRecord && ((IntRecord) obj).getValue() == record.getValue();
    }

    static int hashOf(IntRecord record) {
        return Integer.hashCode(record.getValue());
    }

    static String stringOf(IntRecord record) {
        return "IntValue{value=" + record.getValue() + "}";
    }
}
