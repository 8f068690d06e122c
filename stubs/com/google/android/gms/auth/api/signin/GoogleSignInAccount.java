// Stand-in for Google Sign-In's GoogleSignInAccount: id token q and email r. The host that answers the sign-in
// intent hands one back in the result's extra "googleSignInAccount"; its id token is a JWT whose payload carries
// the account's "email" (FirebaseAuth reads it from there).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public final String q;
    public final String r;

    public GoogleSignInAccount(String idToken, String email) {
        this.q = idToken;
        this.r = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these two strings are parcelled; the library's account also carries the id, display
        // name, photo, granted scopes and more.
        out.writeString(q);
        out.writeString(r);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
