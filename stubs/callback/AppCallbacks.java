// Stand-in for the missing callback.AppCallbacks: the app-lifecycle callbacks a SignInClient registers, over the Application.
package callback;

import android.app.Application;
import android.os.Build;

public final class AppCallbacks {
    public static int version = Build.VERSION.SDK_INT;
    private final Application application;

    private AppCallbacks(Application application) {
        this.application = application;
    }

    public static AppCallbacks wrap(Application application) {
        return new AppCallbacks(application);
    }
}
