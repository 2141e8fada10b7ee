// Stand-in for GMS's com.google.android.gms.auth.api.signin.GoogleSignInAccount (type only).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
