// Stand-in for com.firebase.ui.auth.IdpResponse (FirebaseUI Auth), written for this project:
// the sign-in screen's answer. new IdpResponse(email, name[, uid]).toIntent() builds the data
// intent the sign-in screen hands back with RESULT_OK; fromResultIntent(data) reads it and signs
// that user into FirebaseAuth.getInstance().
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class IdpResponse {
    public static final String EXTRA_EMAIL = "com.firebase.ui.auth.EXTRA_EMAIL";
    public static final String EXTRA_NAME = "com.firebase.ui.auth.EXTRA_NAME";
    public static final String EXTRA_UID = "com.firebase.ui.auth.EXTRA_UID";
    public static final String EXTRA_PROVIDER = "com.firebase.ui.auth.EXTRA_PROVIDER";

    private final String email;
    private final String name;
    private final String uid;
    private final String providerType;

    /** An e-mail sign-in answer; the uid is derived from the e-mail (see uidFor). */
    public IdpResponse(String email, String name) {
        this(email, name, uidFor(email));
    }

    public IdpResponse(String email, String name, String uid) {
        this(email, name, uid, AuthUI.EMAIL_PROVIDER);
    }

    private IdpResponse(String email, String name, String uid, String providerType) {
        if (email == null || email.isEmpty()) throw new IllegalArgumentException("email is required");
        if (uid == null || uid.isEmpty()) throw new IllegalArgumentException("uid is required");
        this.email = email;
        this.name = name;
        this.uid = uid;
        this.providerType = providerType;
    }

    /**
     * Reads the answer carried by a sign-in result's data and signs its user in; null when the
     * intent is null or carries no answer (e.g. a cancelled sign-in).
     */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) return null;
        String email = resultIntent.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) return null;
        String uid = resultIntent.getStringExtra(EXTRA_UID);
        String provider = resultIntent.getStringExtra(EXTRA_PROVIDER);
        IdpResponse response = new IdpResponse(email, resultIntent.getStringExtra(EXTRA_NAME),
                uid == null || uid.isEmpty() ? uidFor(email) : uid,
                provider == null ? AuthUI.EMAIL_PROVIDER : provider);
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(response.uid, response.email, response.name));
        return response;
    }

    /** The data intent the sign-in screen returns with RESULT_OK for this answer. */
    public Intent toIntent() {
        return new Intent()
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_UID, uid)
                .putExtra(EXTRA_PROVIDER, providerType);
    }

    public String getEmail() { return email; }

    public String getName() { return name; }

    public String getUid() { return uid; }

    public String getProviderType() { return providerType; }

    /** Deterministic 28-character uid for an e-mail: hex SHA-256 of the trimmed, lower-cased address. */
    public static String uidFor(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(email.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format(Locale.ROOT, "%02x", b));
            return hex.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() { return "IdpResponse{" + email + ", " + providerType + "}"; }
}
