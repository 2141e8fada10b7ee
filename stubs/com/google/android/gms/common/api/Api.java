// Stand-in for GMS's com.google.android.gms.common.api.Api: a named API with its client builder and key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Keeps the name, builder and key but exposes none of them, unlike GMS's Api, whose getName
 * returns the name.
 */
public final class Api<O> {
    private final String name;
    private final AbstractClientBuilder clientBuilder;
    private final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public static final class ClientKey<C> {
    }

    public interface Client {
    }

    public interface ApiOptions {
    }

    public abstract static class AbstractClientBuilder {
        public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
            return buildClient(context, looper, settings, options, (ConnectionCallbacks) connected, (OnConnectionFailedListener) failed);
        }

        public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connected, OnConnectionFailedListener failed) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
