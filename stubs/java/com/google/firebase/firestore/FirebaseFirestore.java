// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore), written for
// this project: an in-memory document store, one per process, filled on first use from the JSON
// file named by the system property "firestore.data" (no property: an empty store). File format:
// {"<collection>": {"<document id>": {"<field>": <value>, ...}, ...}, ...}
// e.g. {"tags": {"04:A1:FF": {"sign": ""}}}
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    public static final String DATA_PROPERTY = "firestore.data";

    private static FirebaseFirestore instance;

    /** collection name -> document id -> fields; guarded by this. */
    private final Map<String, Map<String, Map<String, Object>>> collections;
    private boolean online = true;

    private FirebaseFirestore(Map<String, Map<String, Map<String, Object>>> collections) {
        this.collections = collections;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore(load(System.getProperty(DATA_PROPERTY)));
        return instance;
    }

    /** Test hook: drops the instance so the next getInstance() reads the data file again. */
    public static synchronized void reset() { instance = null; }

    /** As the client's: from now on the server can't be reached, so reads fail as offline. */
    public synchronized Task<Void> disableNetwork() {
        online = false;
        return Tasks.forResult(null);
    }

    synchronized boolean isOnline() { return online; }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/")) {
            throw new IllegalArgumentException("Invalid collection path: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    /** Copy of a document's fields, or null when it is not in the store. */
    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> fields = docs == null ? null : docs.get(id);
        return fields == null ? null : new HashMap<>(fields);
    }

    /** Puts the fields into an existing document; false when the document is not in the store. */
    synchronized boolean update(String collection, String id, Map<String, Object> changes) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> fields = docs == null ? null : docs.get(id);
        if (fields == null) return false;
        fields.putAll(changes);
        return true;
    }

    private static Map<String, Map<String, Map<String, Object>>> load(String path) {
        Map<String, Map<String, Map<String, Object>>> result = new LinkedHashMap<>();
        if (path == null || path.isEmpty()) return result;
        Type type = new TypeToken<Map<String, Map<String, Map<String, Object>>>>() {}.getType();
        Map<String, Map<String, Map<String, Object>>> data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read Firestore data file " + path, e);
        }
        if (data == null) return result;
        for (Map.Entry<String, Map<String, Map<String, Object>>> c : data.entrySet()) {
            Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
            if (c.getValue() != null) {
                for (Map.Entry<String, Map<String, Object>> d : c.getValue().entrySet()) {
                    docs.put(d.getKey(), d.getValue() == null ? new HashMap<>() : new HashMap<>(d.getValue()));
                }
            }
            result.put(c.getKey(), docs);
        }
        return result;
    }
}
