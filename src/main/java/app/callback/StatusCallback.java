package app.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;

final class StatusCallback implements BaseImplementation.ResultHolder {

    final BaseGmsClient.SignOutCallbacks callback;

    StatusCallback(BaseGmsClient.SignOutCallbacks callback) {
        this.callback = callback;
    }

    /**
     * Success and failure both end in the same callback.onSignOutComplete() call, so the caller is notified either
     * way.
     */
    @Override
    public final void setResult(Object obj) {
        Status status = (Status) obj;

        callback.onSignOutComplete();
    }

    @Override
    public final void setFailedResult(Status status) {
        callback.onSignOutComplete();
    }

}
