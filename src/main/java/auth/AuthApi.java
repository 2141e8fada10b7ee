/*
 * Holds shared Api definitions: a proxy Api keyed by noOptions and built through
 * ProxyOptionsClientBuilder, plus a ProxyApi instance.
 */
package auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;

public final class AuthApi {
	public static final Api.ClientKey noOptions = new Api.ClientKey<>();
	private static final Api.AbstractClientBuilder clientBuilder = new ProxyOptionsClientBuilder();
	/**
	 * Static fields initialize in textual order, so clientBuilder must stay above this line or the
	 * Api receives null.
	 */
	public static final Api<ProxyOptions> proxyApi = new Api<>("Auth.PROXY_API", clientBuilder, noOptions);
	public static final ProxyApi settingsApi = new m3.d_2();
}
