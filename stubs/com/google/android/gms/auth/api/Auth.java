// Stand-in for GMS's com.google.android.gms.auth.api.Auth: its AuthCredentialsOptions type.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    public static class AuthCredentialsOptions implements Api.ApiOptions {
    }
}
