// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore), written for
// this project: a read of one document of the in-memory store at the time of the get().
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data; // null when the document does not exist

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getId() { return id; }

    public boolean exists() { return data != null; }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() { return data; }

    public Object get(String field) { return data == null ? null : data.get(field); }

    /** The field as a String; null when absent; fails when the field holds another type. */
    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a String");
        }
        return (String) value;
    }
}
