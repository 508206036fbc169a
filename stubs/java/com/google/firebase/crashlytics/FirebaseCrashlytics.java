// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (the crash-report service),
// written for this project: one instance that keeps the custom keys, log lines and recorded
// exceptions it is given, with getters so tests can check what was reported.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, Object> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public synchronized void log(String message) { logs.add(message); }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) return; // the real service ignores a null throwable
        recordedExceptions.add(throwable);
    }

    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value); }

    public synchronized void setCustomKey(String key, int value) { customKeys.put(key, value); }

    /** Copy of the custom keys set so far (later values replace earlier ones). */
    public synchronized Map<String, Object> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    /** Copy of the logged lines, oldest first. */
    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    /** Copy of the recorded exceptions, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }
}
