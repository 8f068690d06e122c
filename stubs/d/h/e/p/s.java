// Stand-in for Firebase Auth's GoogleAuthCredential (short name d.h.e.p.s): the Google id token.
package d.h.e.p;

public final class s {
    public final String idToken;

    public s(String idToken, String accessToken) {
        // The access token is dropped here.
        this.idToken = idToken;
    }
}
