// Stand-in for the missing signin.client.RowReference (as GMS's DataBufferRef): one row of a DataHolder, read by column.
package signin.client;

import com.google.android.gms.common.data.DataHolder;

public abstract class RowReference {
    private final DataHolder dataHolder;
    private final int row;

    public RowReference(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    public boolean hasColumn(String column) {
        return dataHolder.hasColumn(column);
    }

    public boolean hasNull(String column) {
        return dataHolder.hasNull(column, row);
    }

    public int getInt(String column, int defaultValue) {
        return hasColumn(column) && !hasNull(column) ? dataHolder.getInteger(column, row) : defaultValue;
    }
}
