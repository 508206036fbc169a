// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth), written for this project:
// the signed-in account as the app reads it (uid, e-mail, display name).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    public FirebaseUser(String uid, String email, String displayName) {
        if (uid == null || uid.isEmpty()) throw new IllegalArgumentException("uid is required");
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    public String getDisplayName() { return displayName; }

    @Override
    public String toString() { return "FirebaseUser{" + uid + ", " + email + "}"; }
}
