// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth), written for this project:
// one process-wide instance holding the signed-in user. Nobody is signed in at a fresh start;
// the sign-in answer (com.firebase.ui.auth.IdpResponse.fromResultIntent) signs a user in and
// signOut() clears it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    /** The signed-in user, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Makes the given user the signed-in one (what a completed sign-in does). */
    public Task<Void> updateCurrentUser(FirebaseUser user) {
        if (user == null) throw new IllegalArgumentException("user is required");
        currentUser = user;
        return Tasks.forResult(null);
    }

    public void signOut() { currentUser = null; }
}
