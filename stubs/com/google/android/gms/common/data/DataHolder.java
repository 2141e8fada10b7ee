// Stand-in for GMS's com.google.android.gms.common.data.DataHolder: rows of named columns, kept in memory.
package com.google.android.gms.common.data;

import java.util.Arrays;
import java.util.List;

/**
 * Reads arrays by column and row, without GMS's window index argument.
 */
public final class DataHolder {
    private final List<String> columns;
    private final Object[][] rows;

    public DataHolder(String[] columns, Object[][] rows) {
        this.columns = Arrays.asList(columns);
        this.rows = rows;
    }

    public boolean hasColumn(String column) {
        return columns.contains(column);
    }

    public boolean hasNull(String column, int row) {
        return rows[row][columns.indexOf(column)] == null;
    }

    public int getInteger(String column, int row) {
        return ((Number) rows[row][columns.indexOf(column)]).intValue();
    }
}
