// Stand-in for Firebase Auth's FirebaseUser: W() is getEmail().
package com.google.firebase.auth;

public final class FirebaseUser {
    public final String email;

    public FirebaseUser(String email) {
        this.email = email;
    }

    public String W() {
        return email;
    }
}
