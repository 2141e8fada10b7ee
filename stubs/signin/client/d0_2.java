// Stand-in for the missing signin.client.d0_2 (its real name is not known; as the games status codes): a(code) gives that code's Status.
package signin.client;

import com.google.android.gms.common.api.Status;

public final class d0_2 {
    public static Status a(int statusCode) {
        return new Status(statusCode);
    }
}
