// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore),
// written for this project: the failure a store request answers with, carrying its code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    private static final long serialVersionUID = 1L;

    public enum Code { NOT_FOUND, INVALID_ARGUMENT, UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() { return code; }
}
