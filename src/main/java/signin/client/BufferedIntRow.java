/*
 * Reads one int column from a single DataHolder row, with the column name taken from the columns
 * object. freeze copies the row into an IntValue, and equality, hashing, text and parceling all go
 * through IntValue's helpers.
 */
package signin.client;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

@SuppressLint({"ParcelCreator"})
public final class BufferedIntRow extends RowReference implements IntRecord {
    private final e3.e_2 columns;

    public BufferedIntRow(DataHolder dataHolder, int i, e3.e_2 columns) {
        super(dataHolder, i);
        this.columns = columns;
    }

    public final boolean hasNonNullValue() {
        // True only if the column exists and this row's entry in it is not null.
        return hasColumn(this.columns.L) && !hasNull(this.columns.L);
    }

    @Override
    public final Object freeze() {
        return new IntValue(this);
    }

    @Override
    public final int getValue() {
        return getInt(this.columns.L, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return IntValue.equalsOf(this, obj);
    }

    @Override
    public final int hashCode() {
        return IntValue.hashOf(this);
    }

    @Override
    public final String toString() {
        return IntValue.stringOf(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Freezing before writing gives the parcel the single-int layout that IntValueCreator
        // reads back.
        IntValueCreator.writeIntValue(new IntValue(this), parcel, i);
    }
}
