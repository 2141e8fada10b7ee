package app.callback;

import com.google.android.gms.common.api.Status;

final class StatusCallback implements q2.c_2 {

    final s2.d_2.e_2 callback;

    StatusCallback(s2.d_2.e_2 callback) {
        this.callback = callback;
    }

    /**
     * Success and failure both end in the same callback.a() call, so the caller is notified either
     * way.
     */
    @Override
    public final void a(Object obj) {
        Status status = (Status) obj;

        callback.a();
    }

    @Override
    public final void b(Status status) {
        callback.a();
    }

}
