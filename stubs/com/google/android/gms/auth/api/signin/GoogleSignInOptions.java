// Stand-in for Google Sign-In's GoogleSignInOptions: the options the sign-in intent is built from (scopes w,
// account x, id token y, server auth code z, force refresh A, server client id B, hosted domain C, extensions D,
// log session id E; DEFAULT_SIGN_IN t; scopes email p, openid q, games-lite r, games s).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.h.b.b.b.e.f.c.a_2;

public class GoogleSignInOptions {
    public static final Scope p = new Scope("email");
    public static final Scope q = new Scope("openid");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope s = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions t = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(q, new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<Integer, a_2>(), null);

    public final int v;
    public final ArrayList<Scope> w;
    public final Account x;
    public final boolean y;
    public final boolean z;
    public final boolean A;
    public final String B;
    public final String C;
    public final ArrayList<a_2> D;
    public final String E;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, a_2> extensions,
                               String logSessionId) {
        this.v = version;
        this.w = scopes;
        this.x = account;
        this.y = idTokenRequested;
        this.z = serverAuthCodeRequested;
        this.A = forceCodeForRefreshToken;
        this.B = serverClientId;
        this.C = hostedDomain;
        this.D = new ArrayList<>(extensions.values());
        this.E = logSessionId;
    }

    /** Extensions by their type. */
    public static Map<Integer, a_2> h0(List<a_2> extensions) {
        Map<Integer, a_2> map = new HashMap<>();
        if (extensions != null) {
            for (a_2 extension : extensions) {
                map.put(extension.a, extension);
            }
        }
        return map;
    }
}
