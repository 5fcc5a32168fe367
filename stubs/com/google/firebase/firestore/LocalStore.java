// Internal part of the Cloud Firestore stand-in (no public counterpart): the one in-memory database of this
// process. Documents are kept by path ("games/g1/questions/q1"); each commit applies its writes atomically and
// then tells the snapshot listeners it touched, on the main thread. The starting documents come from the seed
// file firebase-seed.json (a classpath resource at the root of stubs/, or that file read from the working tree).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalStore {

    static final String TAG = "FirestoreStandIn";
    static final String SEED_RESOURCE = "firebase-seed.json";

    /** One write of a commit. */
    static final class Write {
        final String path;
        final Map<String, Object> data; // SET: the document; UPDATE: field paths -> values; DELETE: null
        final boolean merge;
        final boolean update;

        Write(String path, Map<String, Object> data, boolean merge, boolean update) {
            this.path = path;
            this.data = data;
            this.merge = merge;
            this.update = update;
        }
    }

    /** A snapshot listener: knows which paths concern it and builds what it delivers. */
    abstract static class Listener implements ListenerRegistration {
        volatile boolean active = true;

        abstract boolean concerns(String docPath);

        abstract Runnable snapshot();

        @Override
        public void remove() {
            active = false;
            LocalStore.get().listeners.remove(this);
        }
    }

    private static LocalStore instance;

    static synchronized LocalStore get() {
        if (instance == null) {
            instance = new LocalStore();
            instance.loadSeed();
        }
        return instance;
    }

    /**
     * Kept only in memory, so every process starts again from the seed and loses its writes when
     * it ends, whereas the real client keeps a local cache and the server keeps the data.
     */
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private LocalStore() {
    }

    // ---- reads -----------------------------------------------------------------------------

    /** A deep copy of the stored document, or null when it does not exist. */
    synchronized Map<String, Object> read(String path) {
        Map<String, Object> doc = docs.get(path);
        return doc == null ? null : copyMap(doc);
    }

    /** Paths of the documents directly inside a collection, in document id order. */
    synchronized List<String> list(String collectionPath) {
        List<String> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : docs.tailMap(prefix).keySet()) {
            if (!path.startsWith(prefix)) {
                break;
            }
            if (path.indexOf('/', prefix.length()) < 0) {
                out.add(path);
            }
        }
        return out;
    }

    // ---- writes ----------------------------------------------------------------------------

    /** Applies the writes atomically (all or none) and notifies the listeners they concern. */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Write w : writes) {
            Map<String, Object> current = staged.containsKey(w.path) ? staged.get(w.path) : read(w.path);
            Map<String, Object> next;
            if (w.data == null) {
                next = null;
            } else if (w.update) {
                if (current == null) {
                    throw new FirebaseFirestoreException("No document to update: " + w.path,
                            FirebaseFirestoreException.Code.NOT_FOUND);
                }
                next = current;
                for (Map.Entry<String, Object> e : w.data.entrySet()) {
                    applyField(next, e.getKey().split("\\."), 0, e.getValue());
                }
            } else {
                next = w.merge && current != null ? current : new LinkedHashMap<>();
                mergeInto(next, w.data);
            }
            checkRules(w.path, current, next);
            staged.put(w.path, next);
        }
        for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
            if (e.getValue() == null) {
                docs.remove(e.getKey());
            } else {
                docs.put(e.getKey(), e.getValue());
            }
        }
        notifyListeners(staged.keySet());
    }

    /** The server's security rules that the app relies on: a claimed display name belongs to its user. */
    private void checkRules(String path, Map<String, Object> current, Map<String, Object> next)
            throws FirebaseFirestoreException {
        if (path.startsWith("displayNames/") && current != null && next != null
                && current.get("uId") != null && !current.get("uId").equals(next.get("uId"))) {
            throw new FirebaseFirestoreException("Display name already taken: " + path,
                    FirebaseFirestoreException.Code.PERMISSION_DENIED);
        }
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> data) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Map && target.get(e.getKey()) instanceof Map) {
                mergeInto((Map<String, Object>) target.get(e.getKey()), (Map<String, Object>) value);
            } else {
                applyField(target, new String[]{e.getKey()}, 0, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void applyField(Map<String, Object> target, String[] fieldPath, int i, Object value) {
        String key = fieldPath[i];
        if (i < fieldPath.length - 1) {
            Object child = target.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                target.put(key, child);
            }
            applyField((Map<String, Object>) child, fieldPath, i + 1, value);
        } else if (value instanceof FieldValue.DeleteValue) {
            target.remove(key);
        } else {
            target.put(key, resolve(target.get(key), value));
        }
    }

    @SuppressWarnings("unchecked")
    private static Object resolve(Object current, Object value) {
        if (value instanceof FieldValue.ServerTimestampValue) {
            // Uses the device clock at commit, not the server's. The value is set at once, so no
            // snapshot ever shows it pending as null, as the real client does by default.
            return Timestamp.now();
        }
        if (value instanceof FieldValue.IncrementValue) {
            Number operand = ((FieldValue.IncrementValue) value).operand;
            Number base = current instanceof Number ? (Number) current : 0L;
            if (base instanceof Long && operand instanceof Long) {
                return base.longValue() + operand.longValue();
            }
            return base.doubleValue() + operand.doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                // Delete sentinels nested inside map values are dropped silently, where the real
                // client rejects FieldValue.delete() below the top level of the data.
                if (!(e.getValue() instanceof FieldValue.DeleteValue)) {
                    out.put(e.getKey(), resolve(null, e.getValue()));
                }
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(resolve(null, item));
            }
            return out;
        }
        return value;
    }

    // ---- listeners -------------------------------------------------------------------------

    void addListener(Listener listener) {
        synchronized (this) {
            listeners.add(listener);
            post(listener, listener.snapshot());
        }
    }

    private void notifyListeners(Set<String> paths) {
        for (Listener l : listeners) {
            for (String p : paths) {
                if (l.concerns(p)) {
                    post(l, l.snapshot());
                    break;
                }
            }
        }
    }

    private void post(Listener l, Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l.active) {
                delivery.run();
            }
        });
    }

    // ---- seed ------------------------------------------------------------------------------

    private void loadSeed() {
        try (InputStream in = openSeed()) {
            if (in == null) {
                Log.w(TAG, "no " + SEED_RESOURCE + " found: the store starts empty");
                return;
            }
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject documents = root.getAsJsonObject("firestore");
            long now = System.currentTimeMillis();
            for (Map.Entry<String, JsonElement> e : documents.entrySet()) {
                Map<String, Object> data = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    data.put(f.getKey(), fromJson(f.getValue(), now));
                }
                docs.put(e.getKey(), data);
            }
            Log.i(TAG, "seeded " + docs.size() + " documents");
        } catch (Exception e) {
            Log.e(TAG, "could not read " + SEED_RESOURCE, e);
        }
    }

    private static InputStream openSeed() throws Exception {
        InputStream in = LocalStore.class.getResourceAsStream("/" + SEED_RESOURCE);
        if (in != null) {
            return in;
        }
        File file = new File("stubs/" + SEED_RESOURCE);
        return file.exists() ? new FileInputStream(file) : null;
    }

    /** JSON -> stored value: whole numbers become Long, {"$time": ms} a Timestamp that many ms after loading. */
    private static Object fromJson(JsonElement json, long now) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String n = p.getAsString();
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        if (json.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement item : (JsonArray) json) {
                out.add(fromJson(item, now));
            }
            return out;
        }
        JsonObject o = json.getAsJsonObject();
        if (o.has("$time")) {
            return new Timestamp(new java.util.Date(now + o.get("$time").getAsLong()));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            out.put(e.getKey(), fromJson(e.getValue(), now));
        }
        return out;
    }

    // ---- helpers ---------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), copyValue(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(copyValue(item));
            }
            return out;
        }
        return value;
    }
}
