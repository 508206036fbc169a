// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore), written for
// this project: reads and updates one document of the in-memory store, answering with
// play-services Tasks as the real client does.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() { return id; }

    public String getPath() { return collection + "/" + id; }

    /** Answers the document as it is now; exists() is false when it is not in the store. */
    public Task<DocumentSnapshot> get() {
        if (!firestore.isOnline()) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "Failed to get document because the client is offline.",
                    FirebaseFirestoreException.Code.UNAVAILABLE));
        }
        return Tasks.forResult(new DocumentSnapshot(id, firestore.read(collection, id)));
    }

    /**
     * Sets fields of an existing document (field, value[, field, value...]); a missing document
     * fails the Task with NOT_FOUND, as the server does.
     */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Fields and values must come in pairs");
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put(requireField(field), value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            Object f = moreFieldsAndValues[i];
            if (!(f instanceof String)) throw new IllegalArgumentException("Field names must be strings");
            changes.put(requireField((String) f), moreFieldsAndValues[i + 1]);
        }
        if (!firestore.update(collection, id, changes)) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "NOT_FOUND: No document to update: " + getPath(),
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        return Tasks.forResult(null);
    }

    private static String requireField(String field) {
        if (field == null || field.isEmpty()) throw new IllegalArgumentException("Invalid field name");
        return field;
    }
}
