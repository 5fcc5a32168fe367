package ads.bridge;

import android.app.Activity;

import com.soomla.traceback.FieldGetter;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.ObjectField;
import com.soomla.traceback.ObjectFieldChecker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A factory that produces {@link com.soomla.traceback.ObjectField} objects.
 */
public final class ObjectFieldFactory {
    // Counters that select the branches below; the branches they reach on even values throw on purpose.
    public static int flowState;
    public static int flowSeed = 1;
    public static char[] encodedChars = {};
    public static long charKey = 2641586982489924260L;

    /**
     * Cached field paths, keyed by search configuration.
     */
    public Map<Snapshot.ConfigData, FieldScopeStack> pathCache = new HashMap<>();

    /**
     * Indicating whether we are in debug mode.
     */
    public boolean debugEnabled = SettingsHolder.getInstance().isDebug();

    /**
     * Builds a search configuration and looks up the matching field of the root object.
     *
     * @param root    the root object
     * @param checker the checker for the field
     * @param getter  the getter supplying the fields of an object
     * @param names   the class names passed to the configuration
     * @param bound   the bound passed to the configuration
     * @param flag    the flag passed to the configuration
     * @return the found field, or null
     */
    public final <T> ObjectField<T> findField(final Object root, final ObjectFieldChecker checker,
            final FieldGetter getter, final List<String> names, final int bound, final boolean flag) {
        Snapshot.SettingsBuilder builder = new Snapshot.SettingsBuilder();
        builder.setFlagHigh(flag);

        Snapshot snapshot = builder.buildWithGetter(checker, getter, names, bound);

        ObjectField<T> field = findCachedField(root, snapshot);
        int next = flowSeed + 125;
        flowState = next % 128;
        return field;
    }

    /**
     * Checks the cache for fields and if there aren't any, perform a DFS-search for the desired
     * field.
     *
     * @param root  the root object
     * @param host  the snapshot configuration data
     * @return the object-field
     */
    public final <T> ObjectField<T> findCachedField(Object root, Snapshot host) {
        ObjectField<T> field;
        int next = flowSeed + 3;
        flowState = next % 128;
        long startTime = System.currentTimeMillis();

        // Try to resolve path from cache
        final Snapshot.ConfigData cacheKey = host.withAgentClass(root.getClass());
        FieldScopeStack policy = this.pathCache.get(cacheKey);

        if (policy != null) {
            next = flowState + 67;
            flowSeed = next % 128;
            field = resolveCachedPath(root, policy);
            boolean valid = false;
            if (field != null) {
                next = flowState + 103;
                flowSeed = next % 128;
                valid = checkField(host.getChecker(), field);
                if (next % 2 == 0) {
                    ((ObjectFieldFactory) null).superHashCode();
                }
            }
            if (!valid) {
                // Remove misleading entries, cache failure.
                logMessage(root, getString(21, 9, '\0').intern());
                this.pathCache.remove(cacheKey);
            } else {
                logField(field, root, getString(0, 19, '\u0528').intern()
                        + (System.currentTimeMillis() - startTime) + getString(19, 2, '\u37c2').intern());
                return field;
            }
        }

        // Setup job for the DFS search on the field
        ComponentHolder2<T> holder = new ComponentHolder2<>(host);

        // Search for field
        field = searchFields(root, holder, 0, null);
        if (field != null) {
            // Cache path, field was found
            logField(field, root, getString(30, 9, '\u43a3').intern() + (System.currentTimeMillis() - startTime)
                    + getString(39, 4, '\0').intern() + holder.getExtras().size()
                    + getString(43, 15, '\uce9d').intern());
            this.pathCache.put(cacheKey, holder.getPolicy());
            return field;
        }

        logField(null, root, getString(58, 13, '\uc492').intern() + (System.currentTimeMillis() - startTime)
                + getString(39, 4, '\0').intern() + holder.getExtras().size()
                + getString(43, 15, '\uce9d').intern());

        next = flowSeed + 17;
        flowState = next % 128;
        return null;
    }

    /**
     * Once a path is determined, resolve the field from the path.
     *
     * @param root the root object
     * @param path the path
     * @return the object-field
     */
    @SuppressWarnings("unchecked")
    public final <T> ObjectField<T> resolveCachedPath(Object root, FieldScopeStack path) {
        int next = flowState + 121;
        flowSeed = next % 128;
        ObjectField<T> field;
        try {
            // Wrap root
            ObjectField< ? > wrappedRoot = next % 2 != 0
                    ? wrapFieldChain(root, (List<Field>) path.getScopes().get(0), null)
                    : wrapFieldChain(root, (List<Field>) path.getScopes().get(1), null);
            // Descend
            field = walkPath(wrappedRoot, path, 1);
        } catch (Exception e) {
            LogUtils.LogError(getString(71, 19, '\0').intern(), getString(90, 35, '\0').intern(), e);
            return null;
        }
        next = flowSeed + 55;
        flowState = next % 128;
        return field;
    }

    /**
     * Follows a cached path from the given depth on.
     *
     * @param field the current field
     * @param path  the path policy
     * @param i     the depth
     * @return the field at the i-leaf
     */
    @SuppressWarnings("unchecked")
    public final <T> ObjectField<T> walkPath(ObjectField< ? > field, FieldScopeStack path, int i) {
        if ((i >= path.getScopes().size())) { // tail
            return (ObjectField<T>) field;
        }
        int next = flowState + 31;
        flowSeed = next % 128;

        List<Field> chain = (List<Field>) path.getScopes().get(i);
        Object value = field.getValue();

        // Get collection for current value
        final List<Object> collection = expandContainer(value, true, next % 2 != 0);
        if (collection == null) {
            LogUtils.LogError(getString(71, 19, '\0').intern(),
                    getString(125, 37, '\ua1e7').intern() + value.getClass());
            return null;
        }

        // The first element whose field chain can be wrapped decides the result
        for (final Object element: collection) {
            ObjectField<T> tail;
            try {
                // Attempt to descend field chain
                ObjectField< ? > nwObjectField = wrapFieldChain(element, chain,
                        wrapContainerField(value, element, field));
                if (nwObjectField == null) {
                    continue;
                }
                tail = walkPath(nwObjectField, path, i + 1);
            } catch (Exception e) {
                // Swallow exceptions here and try the next element.
                continue;
            }
            next = flowSeed + 45;
            flowState = next % 128;
            if (next % 2 != 0) {
                // Throws ArithmeticException
                int trap = 82 / 0;
            }
            return tail;
        }
        return null;
    }

    /**
     * Wraps a chain of fields, starting from the given object.
     * @param obj the object to start from
     * @param chain the chain to constructed from
     * @param par parent field (can be null)
     * @return an {@link ObjectField} containing a chain of wrapped fields.
     * @throws IllegalAccessException if a field can't be read
     */
    @SuppressWarnings("unchecked")
    public static <T> ObjectField<T> wrapFieldChain(Object obj, List<Field> chain,
        ObjectField< ? > par) throws IllegalAccessException {
        int next = flowState + 59;
        flowSeed = next % 128;
        ObjectField<T> par0 = (ObjectField<T>) par;
        for (Field f: chain) {
            Object child;
            // Unpack weak references
            if (WeakReference.class.isAssignableFrom(f.getType())) {
                child = ((WeakReference< ? >) f.get(obj)).get();
            } else {
                child = f.get(obj);
                next = flowState + 69;
                flowSeed = next % 128;
            }
            // The wrapped field belongs to the current object, its value becomes the next object
            par0 = new ReflectiveField<>(f, obj, par0);
            obj = child;
        }
        return par0;
    }

    /**
     * Searches the fields of the root object (and, by depth-first recursive descent,
     * the objects they hold) for a field accepted by the holder's checker.
     *
     * @return the object field which was found, or null
     */
    public final <T> ObjectField<T> searchFields(Object root, ComponentHolder2<T> holder, int i,
        ObjectField<T> par) {
        if (i == holder.getHost().getCount()) {
            return null;
        }
        int next = flowState + 11;
        flowSeed = next % 128;
        // Check for null reference
        if ((root == null) || holder.getExtras().contains(root)) {
            return null;
        }
        if (i > 0) {
            next = flowSeed + 89;
            flowState = next % 128;
            if (root instanceof Activity) {
                return null;
            }
        }

        // Mark root as seen
        holder.getExtras().add(root);
        try {
            Field[] fields;
            // Get array of fields
            if (holder.getHost().getGetter() != null) {
                fields = holder.getHost().getGetter().get(root);
            } else {
                Class< ? > classReference = root.getClass().getSuperclass();
                final int j = holder.getHost().getIndexedValue(i);
                fields = root.getClass().getDeclaredFields();
                for (int k = 0; classReference != null; ++k) {
                    next = flowState + 17;
                    flowSeed = next % 128;
                    if (next % 2 == 0) {
                        // Throws ArithmeticException
                        int trap = 14 / 0;
                    }
                    if (k == j) {
                        break;
                    }
                    fields = ClassLookup.concatFields(fields,
                            classReference.getDeclaredFields());
                    classReference = classReference.getSuperclass();
                    next = flowSeed + 65;
                    flowState = next % 128;
                }
                next = flowState + 115;
                flowSeed = next % 128;
            }

            // Iterate over fields
            FieldScopeStack pathPolicy = holder.getPolicy();

            for (Field field: fields) {
                field.setAccessible(true);
                pathPolicy.addField(field);

                ObjectField<T> ndv = searchField(new ReflectiveField<>(field, root, par), holder, i);

                // Unless all matches are collected, the first match ends the search.
                if (ndv != null) {
                    next = flowSeed + 53;
                    flowState = next % 128;
                    if (!holder.isInitialized()) {
                        next = flowSeed + 59;
                        flowState = next % 128;
                        return ndv;
                    }
                }
                pathPolicy.removeField(field);
            }
        } catch (Throwable t) {
            LogUtils.LogError(getString(71, 19, '\0').intern(), getString(162, 25, '\u12d2').intern(), t);
        }
        return null;
    }

    /**
     * Assesses whether a field is the data we desire. If not, recursively search
     * the field's value for the data.
     *
     * @param field the field
     * @param holder the snapshot configuration data
     * @param i depth
     * @return an object field
     */
    @SuppressWarnings("unchecked")
    public final <T> ObjectField<T> searchField(ObjectField field,
            ComponentHolder2<T> holder, int i) {
        final Object value = field.getValue();
        ObjectField<T> ret = null;

        // Skip values that were already visited or already collected.
        if (!holder.getExtras().contains(value)
                && !holder.getItems()
                        .contains(value)) {
            if (holder.getHost().reachesThreshold(i) && checkField(holder.getHost().getChecker(), field)) {
                if (holder.isInitialized()) {
                    holder.addItem((T) value);
                }
                return field;
            }

            // Dereference weak references whose referent's class may be searched
            if (value instanceof WeakReference) {
                Reference< ? > ref = (WeakReference< ? >) value;
                if (ref.get() != null && holder.getHost().reachesCeiling(i)) {
                    int next = flowSeed + 1;
                    flowState = next % 128;
                    Object wrefValue = ref.get();
                    List<String> restricted = holder.getHost().getNames();
                    boolean condition;
                    if (wrefValue != null) {
                        next = flowSeed + 105;
                        flowState = next % 128;
                        condition = !ClassLookup.isRestrictedClass(wrefValue.getClass(), restricted);
                        if (next % 2 != 0) {
                            // Throws ArithmeticException
                            int trap = 95 / 0;
                        }
                    } else {
                        condition = false;
                    }
                    if (condition) {
                        next = flowSeed + 1;
                        flowState = next % 128;
                        return searchFields(ref.get(), holder, next % 2 != 0 ? i >>> 1 : i + 1, field);
                    }
                }
            }

            // Descend into objects whose class may be searched
            List<String> restricted = holder.getHost().getNames();
            if (value != null && !ClassLookup.isRestrictedClass(value.getClass(), restricted)) {
                int next = flowState + 59;
                flowSeed = next % 128;
                ret = searchFields(value, holder, next % 2 == 0 ? i >> 1 : i + 1, field);
            } else {
                // Save lookups by remembering field values.
                if (holder.getHost().isFlagSet() && value != null) {
                    holder.getExtras().add(value);
                }

                // Get the collection of objects from the object.
                // Depending on the configuration, collections and/or maps are expanded.
                Snapshot host = holder.getHost();
                final List<Object> col = expandContainer(value,
                        host.reachesBound(i), host.reachesMinimum(i));
                FieldScopeStack pathPolicy = holder.getPolicy();
                // Iterate over collection elements.
                if (col != null) {
                    for (final Object obj: col) {
                        // Determine the parent of the object.
                        final ObjectField<T> root = wrapContainerField(value, obj, field);
                        // Ensure the iterator scope is pushed.
                        pathPolicy.pushScope();

                        ret = searchField(root, holder, i);
                        if (ret != null && !holder.isInitialized()) {
                            return ret;
                        }
                        pathPolicy.popScope();
                        int next = flowSeed + 65;
                        flowState = next % 128;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Collects the string values reachable from the given object.
     *
     * @param value value
     * @param names the class names passed to the configuration
     * @param bound the bound passed to the configuration
     * @return list of the strings found
     */
    public final List<String> collectStringFields(Object value, List<String> names, int bound) {
        // Configure Snapshot
        ObjectFieldChecker checker = new ObjectFieldChecker() {
            @Override
            public final boolean check(ObjectField f) {
                return f.getValue() instanceof String;
            }
        };
        Snapshot.SettingsBuilder builder = new Snapshot.SettingsBuilder();
        builder.setFlagLow(true);
        builder.setFlagLimit(true);
        builder.setBound(-1);
        Snapshot host = builder.build(checker, names, bound);
        // Build object
        ComponentHolder2<String> holder = new ComponentHolder2<>(host);
        holder.enable();
        // Start search
        searchFields(value, holder, 0, null);
        List<String> col = new ArrayList<>(holder.getItems());
        int next = flowState + 35;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            // Throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return col;
    }

    /**
     * Checks whether the field is the userdata.
     *
     * @param field the field to check
     * @return true, if the field is the object you are looking for; false if the checker throws
     */
    public static boolean checkField(ObjectFieldChecker checker, ObjectField f) {
        int next = flowState + 23;
        flowSeed = next % 128;
        boolean check;
        try {
            if (next % 2 != 0) {
                return checker.check(f);
            }
            check = checker.check(f);
        } catch (Exception e) {
            return false;
        }
        try {
            // Throws ArithmeticException
            int trap = 45 / 0;
            return check;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Expands a container object (collection/map) into a list.
     *
     * @param obj value of field
     * @param c   flag for collection interface
     * @param m   flag for map interface
     * @return a list of objects from the container
     */
    @SuppressWarnings("unchecked")
    public static List<Object> expandContainer(Object obj, boolean c, boolean m) {
        int next = flowSeed + 59;
        flowState = next % 128;
        List<Object> col = null;

        // Collections
        if ((obj instanceof Collection<?>)) {
            next = flowState + 19;
            flowSeed = next % 128;
            if (c) {
                Collection<Object> collection =
                        (Collection<Object>)obj;
                return new ArrayList<>(collection);
            }
        }

        // Maps
        if ((obj instanceof Map<?, ?>) && m) {
            Map<Object, Object> map = (Map<Object, Object>)obj;
            col = new ArrayList<>(map.values());
            col.addAll(map.keySet());
            next = flowSeed + 121;
            flowState = next % 128;
        }
        return col;
    }

    /**
     * Wrapped field factory.
     *
     * @param field the field to wrap
     * @param ipar  the object holding the field
     * @return a wrapped field
     */
    public static <T> ObjectField<T> wrapField(final Field field, final Object ipar) {
        ReflectiveField<T> nwObjectField = new ReflectiveField<>(field, ipar, null);
        int next = flowState + 29;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((ObjectFieldFactory) null).superHashCode();
        }
        return nwObjectField;
    }

    /**
     * Wraps a field within a container.
     *
     * @param par  the container object
     * @param cObj the scoped object
     * @param parField the parent field
     * @param <T>  type of field
     * @return generated field from the container
     */
    @SuppressWarnings("unchecked")
    public static <T> ObjectField<T> wrapContainerField(Object par, Object cObj,
            ObjectField<T> parField) {
        int next = flowState + 105;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            // Throws ArithmeticException
            int trap = 65 / 0;
        }
        if ((par instanceof Collection<?>)) {
            ReflectiveField<T> nwObjectField = new ReflectiveField<>((Collection<Object>) par,
                    cObj, parField);
            next = flowState + 43;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                ((ObjectFieldFactory) null).superHashCode();
            }
            return nwObjectField;
        }
        if ((par instanceof Map<?, ?>)) {
            return new ReflectiveField<>((Map<Object, Object>) par,
                    cObj, parField);
        }
        return null;
    }

    /**
     * Logs debugging information for failed/successful search-quest.
     *
     * @param field the field found (null if not found)
     * @param root  the root object
     * @param msg   a formatted string
     */
    public final void logField(ObjectField field, Object root, String msg) {
        int next = flowState + 31;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            // Throws ArithmeticException
            int trap = 5 / 0;
        }
        if ((!this.debugEnabled)) {
            return;
        }
        next = flowState + 5;
        flowSeed = next % 128;
        if (field != null) {
            LogUtils.LogDebug(getString(71, 19, '\0').intern(), root + getString(187, 2, '\u0e90').intern()
                    + msg + getString(189, 8, '\0').intern() + field.getValue());
            next = flowState + 47;
            flowSeed = next % 128;
            return;
        }
        LogUtils.LogDebug(getString(71, 19, '\0').intern(), root + getString(187, 2, '\u0e90').intern() + msg);
    }

    /**
     * Logs an error message about the root object in debug mode.
     *
     * @param root the root object
     * @param msg  a formatted string
     */
    public final void logMessage(Object root, String msg) {
        int next = flowSeed + 85;
        flowState = next % 128;
        if (this.debugEnabled) {
            LogUtils.LogError(getString(71, 19, '\0').intern(), root + getString(187, 2, '\u0e90').intern() + msg);
        }
        next = flowState + 67;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            // Throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Decodes a string from the encoded character table.
     *
     * @param offset start index in the table
     * @param length number of characters
     * @param mask   character mixed into every decoded character
     * @return the decoded string
     */
    public static String getString(int offset, int length, char mask) {
        int next = flowSeed + 99;
        flowState = next % 128;
        char[] charArray = new char[length];
        for (int k = 0; k < length; k++) {
            next = flowSeed + 59;
            flowState = next % 128;
            charArray[k] = (char) (encodedChars[offset + k] ^ k * charKey ^ mask);
        }
        return new String(charArray);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
