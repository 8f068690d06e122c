// Stand-in for Firebase Auth: c() (signInWithCredential) signs in the Google account the credential's id token
// names (the "email" of its JWT payload; there is no server to check its signature) and makes it the
// current user f. A token that names no email fails the task.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    public FirebaseUser f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<FirebaseUser> c(d.h.e.p.s credential) {
        try {
            // The token's signature is never checked and no server is asked, unlike Firebase Auth,
            // whose task also yields an AuthResult, not the user.
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), StandardCharsets.UTF_8));
            String email = claims.optString("email");
            if (email.isEmpty()) {
                throw new IllegalArgumentException("the id token names no email");
            }
            f = new FirebaseUser(email);
            return Tasks.forResult(f);
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed: " + e.getMessage(), e));
        }
    }
}
