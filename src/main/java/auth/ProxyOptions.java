/*
 * Api options that wrap a Bundle; equality and hash code both come from that bundle, and the
 * getter hands out a copy.
 */
package auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ProxyOptions implements Api.ApiOptions {
	private final Bundle bundle;

	/**
	 * Shared default with an empty bundle; getBundle copies, so callers cannot change this
	 * instance's mappings through it.
	 */
	public static final ProxyOptions DEFAULT_OPTIONS = new ProxyOptions(new Bundle());

	ProxyOptions(Bundle bundle) {
		this.bundle = bundle;
	}

	public final Bundle getBundle() {
		// Returns a new Bundle copied from the stored one, so changes made to it do not reach the
		// stored bundle.
		return new Bundle(this.bundle);
	}

	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (!(object instanceof ProxyOptions)) {
			return false;
		} else {
			ProxyOptions other = (ProxyOptions) object;
			return Objects.equal(this.bundle, other.bundle);
		}
	}

	public final int hashCode() {
		return Objects.hashCode(this.bundle);
	}
}
