// Stand-in for GMS's com.google.android.gms.common.data.Freezable: freeze() gives a copy that holds no buffer.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
