// Stand-in for the missing signin.client.IntRecord: a freezable, parcelable record of one int.
package signin.client;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface IntRecord extends Freezable<Object>, Parcelable {
    int getValue();
}
