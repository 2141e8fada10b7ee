// Stand-in for GMS's com.google.android.gms.common.api.internal.BaseImplementation: its ResultHolder type.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public final class BaseImplementation {
    public interface ResultHolder<R> {
        void setResult(R result);

        void setFailedResult(Status status);
    }
}
