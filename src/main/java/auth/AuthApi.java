package auth;

public final class AuthApi {
	public static final p2.Api.ClientKey noOptions = new p2.Api.ClientKey<>();
	private static final p2.Api.AbstractClientBuilder clientBuilder = new ProxyOptionsClientBuilder();
	/**
	 * Options given to this API must be ProxyOptions, because its builder casts them to that type.
	 */
	public static final p2.Api<ProxyOptions> proxyApi = new p2.Api<>("Auth.PROXY_API", clientBuilder, noOptions);
	public static final k2.a_2 settingsApi = new m3.d_2();
}
