// Stand-in for GMS's com.google.android.gms.auth.api.signin.GoogleSignInOptions (type only).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
}
