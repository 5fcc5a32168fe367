/*
 * Finds fields by reflection and uses them to read values or to put wrapper objects in front of
 * listeners that views and media objects already hold. A FieldDefinition decides which classes'
 * fields are searched (getDeclaredFieldsFor, collectDeclaredFields) and which of those fields are
 * accepted (FieldFilter.matches). collectFiltered applies the filter and makes each accepted field
 * accessible; findField keeps only the first one. Each wrap method reads the current listener and
 * returns early if it is already a wrapper, so repeated calls never nest wrappers; otherwise it
 * installs a wrapper that holds the old listener and the given callback. The instance reuses one
 * filter, one search definition and one result list, so most searches hold the StringUtils2.class
 * lock while they fill these.
 */
package ads.bridge;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.VideoView;

import com.soomla.traceback.FieldDefinition;
import com.soomla.traceback.FieldDefinitionBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldCollector {
    /**
     * Both counters are only ever assigned a sum taken modulo 128, so from their first update on
     * they stay in 0..127.
     */
    public static int stateCounter;
    public static int stateSeed = 1;
    /**
     * Each decodeString call clones this table, so every call starts from the same key whatever
     * cipherBlock does to its copy.
     */
    public static int[] keyTable = {};
    /**
     * Created once by collectFields and reused; setDefinition resets its definition and skip count
     * on every call.
     */
    public FieldFilter fieldFilter;
    /**
     * Created once by findFieldOfType and re-initialized with that call's arguments each time.
     */
    public FieldSearchDefinition fieldCache;
    /**
     * Shared result list for the single-field searches: it is cleared before each search, and only
     * element 0 is handed out.
     */
    public List<Field> cachedFields;
    /**
     * Reused by isVisibleOnScreen, so all calls on one instance write into the same rectangle.
     */
    public Rect visibleRect = new Rect();

    /**
     * Accepts fields by the rules of a FieldDefinition and keeps a countdown of matching fields
     * still to be skipped.
     */
    public class FieldFilter {
        public FieldDefinition definition;
        public int skipCount;

        public FieldFilter() {
        }

        public final void setDefinition(FieldDefinition fieldDefinition) {
            this.definition = fieldDefinition;
            // The countdown is reloaded whenever a definition is set, so a reused filter starts
            // each search from the definition's skip count.
            this.skipCount = this.definition.getSkipFields();
        }

        /**
         * Behaves the same as the no-argument constructor.
         */
        public FieldFilter(byte ignored) {
            this();
        }

        public final FieldDefinition getDefinition() {
            return this.definition;
        }

        // Accepts fields matching the definition's modifiers and type, skipping the first skipCount matches
        public boolean matches(Field field) {
            // Every modifier bit in b() must be present and no bit in a() may be present. With b()
            // = Modifier.STATIC (8) and a() = Modifier.FINAL (16), a static non-final field passes
            // and a static final field fails.
            if (definition != null && (field.getModifiers() & definition.b()) == definition.b()
                    && (field.getModifiers() & definition.a()) == 0) {
                // Ignored types are rejected before the type test, even when they would match it.
                if (definition.getTypesToIgnore().contains(field.getType())) {
                    return false;
                }
                // In exact mode only the same class matches; otherwise subclasses also match. With
                // typeToFind View, a Button field passes only in the non-exact mode.
                if (definition.shouldSearchForExactType() ? field.getType().equals(definition.getTypeToFind())
                        : definition.getTypeToFind().isAssignableFrom(field.getType())) {
                    // With skipCount 2, the first two matching fields are rejected and the third
                    // is accepted; after that the count stays at 0, so every later match is
                    // accepted too.
                    int remaining = skipCount;
                    if (remaining == 0) {
                        return true;
                    }
                    skipCount = remaining - 1;
                }
            }
            return false;
        }
    }

    /**
     * Only fields declared on the target's own class are searched, not inherited ones.
     */
    public static String findStringValue(Object target, String pattern) {
        int i = stateSeed + 123;
        stateCounter = i % 128;
        String value;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            value = findMatchingStringField(target, target.getClass(), pattern);
            int trap = 73 / 0;
        } else {
            value = findMatchingStringField(target, target.getClass(), pattern);
        }
        return value;
    }

    /**
     * The target is null, so reading an instance field throws and is skipped; in effect only
     * static String fields can match.
     */
    public static String findStaticStringValue(Class<?> cls, String pattern) {
        int i = stateCounter + 5;
        stateSeed = i % 128;
        int even = i % 2 == 0 ? 1 : 0;
        String value = findMatchingStringField(null, cls, pattern);
        if (even != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    // Returns the first non-null String field value of the class that matches the pattern
    public static String findMatchingStringField(Object target, Class<?> cls, String pattern) {
        // Reflection returns declared fields in no particular order, so "first" means first in the
        // array that getDeclaredFields returns.
        Field[] declaredFields = cls.getDeclaredFields();
        for (int i = 0; (i < declaredFields.length ? 73 : 72) != 72; i++) {
            if ((declaredFields[i].getType().equals(String.class) ? 0 : 1) == 0) {
                // Accessibility allows private fields to be read; a field whose read throws is
                // skipped instead of ending the search.
                declaredFields[i].setAccessible(true);
                String value;
                try {
                    value = (String) declaredFields[i].get(target);
                    // Null values are skipped so the matcher never sees null.
                    if (value == null) {
                        continue;
                    }
                } catch (Exception ignored) {
                    continue;
                }
                int step = stateSeed + 87;
                stateCounter = step % 128;
                int parity = step % 2;
                boolean matches;
                // matches() needs the whole value to match: the pattern "ab" matches "ab" but not
                // "abc". A malformed pattern throws on every field, each field is skipped, and the
                // method returns null.
                try {
                    if ((parity != 0 ? 55 : 56) != 55) {
                        if ((Pattern.compile(pattern).matcher(value).matches() ? 1 : 0) != 1) {
                            continue;
                        }
                        return value;
                    }
                    matches = Pattern.compile(pattern).matcher(value).matches();
                } catch (Exception ignored) {
                    continue;
                }
                try {
                    int trap = ((Object[]) null).length;
                    if ((matches ? 21 : 74) != 21) {
                        continue;
                    }
                    return value;
                } catch (Exception ignored) {
                }
            }
        }
        int i = stateSeed + 21;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 15 : 58) != 15) {
            // Reached only when no String field held a non-null, matching value.
            return null;
        }
        int trap = ((Object[]) null).length;
        return null;
    }

    /**
     * Builds a fresh list on each call, so the result does not share storage with cachedFields.
     */
    public final List<Field> getFields(Class<?> cls, FieldDefinition fieldDefinition) {
        ArrayList<Field> arrayList = new ArrayList<>();
        collectFields(cls, fieldDefinition, arrayList);
        int i = stateCounter + 63;
        stateSeed = i % 128;
        if ((i % 2 == 0 ? 88 : 76) != 88) {
            return arrayList;
        }
        int trap = ((Object[]) null).length;
        return arrayList;
    }

    /**
     * The field is read from the shared list while the lock is still held; a later search may
     * clear the list, but the returned reference stays valid.
     */
    public final Field findField(Class<?> cls, FieldDefinition fieldDefinition) {
        Field field;
        synchronized (StringUtils2.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList<>();
            }
            this.cachedFields.clear();
            collectFields(cls, fieldDefinition, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            field = this.cachedFields.get(0);
        }
        return field;
    }

    /**
     * Appends to the caller's list without clearing it. The shared filter's skip countdown changes
     * during a search, and the lock keeps two threads from running the same filter at once.
     */
    public final void collectFields(Class<?> cls, FieldDefinition fieldDefinition, List<Field> list) {
        synchronized (StringUtils2.class) {
            if (this.fieldFilter == null) {
                this.fieldFilter = new FieldFilter((byte) 0);
            }
            this.fieldFilter.setDefinition(fieldDefinition);
            collectFiltered(cls, this.fieldFilter, list);
        }
    }

    /**
     * Returns a new builder on each call; nothing is shared between builders.
     */
    public static FieldDefinitionBuilder createBuilder() {
        FieldSearchDefinition.FieldDefinitionBuilderImpl fieldDefinitionBuilderImpl = new FieldSearchDefinition.FieldDefinitionBuilderImpl();
        int i = stateCounter + 45;
        stateSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            int trap = 42 / 0;
            return fieldDefinitionBuilderImpl;
        }
        return fieldDefinitionBuilderImpl;
    }

    /**
     * The arguments go unchanged to FieldSearchDefinition.initialize. The nested findField call
     * takes the same class lock again, which Java monitors allow because they are reentrant.
     */
    public final <T> Field findFieldOfType(Class<?> cls, Class<T> cls2, int i, boolean z, int i2, int i3, boolean z2, int i4) {
        Field field;
        synchronized (StringUtils2.class) {
            if (this.fieldCache == null) {
                this.fieldCache = new FieldSearchDefinition();
            }
            this.fieldCache.initialize(cls2, i, z, i2, i3, z2, i4);
            field = findField(cls, this.fieldCache);
        }
        return field;
    }

    /**
     * Matches on a case-insensitive prefix of the field type's fully qualified name, so
     * "android.media" matches a field of type android.media.MediaPlayer. This filter has no
     * definition, so only the fields declared on cls are searched.
     */
    public final Field findFieldByTypeName(Class<?> cls, String str) {
        FieldFilter typeNameFilter = new FieldFilter((byte) 0) {
            @Override
            public final boolean matches(Field field) {
                // toLowerCase uses the default locale, and a null prefix throws here.
                return field.getType().getName().toLowerCase().startsWith(str.toLowerCase());
            }
        };
        Field field;
        // This search locks the instance rather than StringUtils2.class, even though it uses the
        // same shared result list.
        synchronized (this) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList<>();
            }
            this.cachedFields.clear();
            collectFiltered(cls, typeNameFilter, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            field = this.cachedFields.get(0);
        }
        return field;
    }

    public static void collectFiltered(Class<?> cls, FieldFilter fieldFilter2, List<Field> list) {
        int i = stateCounter + 27;
        stateSeed = i % 128;
        int parity = i % 2;
        // The definition chooses the candidate set: only cls's own declared fields, or a walk up
        // the class hierarchy.
        Field[] declaredFieldsFor = getDeclaredFieldsFor(cls, fieldFilter2.getDefinition());
        int length = declaredFieldsFor.length;
        for (int index = 0; (index < length ? 64 : 70) != 70; index++) {
            int step = stateCounter + 125;
            stateSeed = step % 128;
            Field field;
            if (step % 2 == 0) {
                field = declaredFieldsFor[index];
                boolean matched = fieldFilter2.matches(field);
                int trap = ((Object[]) null).length;
                if (!matched) {
                    continue;
                }
            } else {
                field = declaredFieldsFor[index];
                if ((fieldFilter2.matches(field) ? 79 : 72) != 79) {
                    continue;
                }
            }
            int next = stateSeed + 111;
            stateCounter = next % 128;
            int nextParity = next % 2;
            // Accessibility is set before the field is added, so callers can get or set private
            // fields directly.
            field.setAccessible(true);
            list.add(field);
        }
    }

    /**
     * A null definition, or one whose d() is false, yields just cls.getDeclaredFields(). Otherwise
     * the hierarchy is searched, with c() as the superclass depth and no class-name list.
     */
    public static Field[] getDeclaredFieldsFor(Class<?> cls, FieldDefinition fieldDefinition) {
        if ((fieldDefinition != null ? 0 : 1) != 1) {
            int i = stateSeed + 89;
            stateCounter = i % 128;
            int parity = i % 2;
            if (fieldDefinition.d()) {
                int step = stateSeed + 103;
                stateCounter = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    Field[] fields = collectDeclaredFields(cls, fieldDefinition.d(), fieldDefinition.c(), null);
                    int trap = 48 / 0;
                    return fields;
                }
                return collectDeclaredFields(cls, fieldDefinition.d(), fieldDefinition.c(), null);
            }
        }
        return cls.getDeclaredFields();
    }

    // Walks up to the first matching class, then gathers its fields and optionally those of up to maxDepth superclasses
    public static Field[] collectDeclaredFields(Class<?> cls, boolean includeSuperclasses, int maxDepth, List<String> classNames) {
        while (true) {
            int depth = 0;
            // Climbs while the class is not one that ClassLookup.isRestrictedClass selects. If no
            // class in the chain qualifies, cls becomes null and the result is an empty array.
            if (cls != null && !ClassLookup.isRestrictedClass(cls, classNames)) {
                int step = stateCounter + 25;
                stateSeed = step % 128;
                if (step % 2 == 0) {
                    cls = cls.getSuperclass();
                    int trap = 64 / 0;
                    continue;
                }
                cls = cls.getSuperclass();
                continue;
            }
            // Stays empty only when the climb ran off the top of the hierarchy.
            Field[] fieldArr = new Field[0];
            if (cls != null) {
                int step = stateCounter + 93;
                stateSeed = step % 128;
                if (step % 2 == 0) {
                    fieldArr = ClassLookup.concatFields(cls.getDeclaredFields(), cls.getFields());
                    int trap = 66 / 0;
                    if (!includeSuperclasses) {
                        int next = stateSeed + 25;
                        stateCounter = next % 128;
                        int parity = next % 2;
                        return fieldArr;
                    }
                } else {
                    // Combines the class's declared fields with its public fields, including
                    // inherited public ones.
                    fieldArr = ClassLookup.concatFields(cls.getDeclaredFields(), cls.getFields());
                    if ((!includeSuperclasses ? 1 : 0) != 0) {
                        int next = stateSeed + 25;
                        stateCounter = next % 128;
                        int parity = next % 2;
                        return fieldArr;
                    }
                }
                // depth counts the superclasses added so far. With maxDepth 2, the first two
                // superclasses are added and the method returns when depth reaches 2. maxDepth 0
                // returns only the starting class. A negative maxDepth never equals depth, so the
                // chain is added up to Object.
                Class<?> superclass = cls.getSuperclass();
                while ((superclass != null ? 43 : 81) != 81) {
                    int next = stateSeed + 79;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        int trap = ((Object[]) null).length;
                        if (depth == maxDepth) {
                            return fieldArr;
                        }
                    } else if ((depth != maxDepth ? 25 : 22) != 25) {
                        return fieldArr;
                    }
                    fieldArr = ClassLookup.concatFields(ClassLookup.concatFields(fieldArr, superclass.getDeclaredFields()), superclass.getFields());
                    superclass = superclass.getSuperclass();
                    depth++;
                }
            }
            return fieldArr;
        }
    }

    /**
     * The result comes from getGlobalVisibleRect, which is true when some part of the view is not
     * clipped. The rectangle is left holding that visible area in global coordinates.
     */
    public final boolean isVisibleOnScreen(View view) {
        int i = stateSeed + 1;
        stateCounter = i % 128;
        int parity = i % 2;
        view.getHitRect(this.visibleRect);
        boolean globalVisibleRect = view.getGlobalVisibleRect(this.visibleRect);
        int next = stateSeed + 105;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return globalVisibleRect;
    }

    public static void wrapClickListener(View view, ClickListenerWrapper.ClickHandler clickHandler) {
        int i = stateSeed + 25;
        stateCounter = i % 128;
        View.OnClickListener onClickListener;
        if ((i % 2 != 0 ? 47 : 59) != 59) {
            onClickListener = MediaUtils.getOnClickListener(view);
            boolean wrapped = onClickListener instanceof ClickListenerWrapper;
            ((FieldCollector) null).superHashCode();
            if (wrapped) {
                return;
            }
        } else {
            // If a wrapper is already installed, the view is left alone, so repeated calls do not
            // stack wrappers.
            onClickListener = MediaUtils.getOnClickListener(view);
            if (onClickListener instanceof ClickListenerWrapper) {
                return;
            }
        }
        // The wrapper keeps the previous listener, which may be null. setOnClickListener also
        // makes the view clickable.
        view.setOnClickListener(new ClickListenerWrapper(onClickListener, clickHandler));
        int next = stateSeed + 65;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    public static void wrapTouchListener(View view, TouchListenerWrapper.TouchCallback touchCallback) {
        int i = stateCounter + 5;
        stateSeed = i % 128;
        View.OnTouchListener onTouchListener;
        if ((i % 2 == 0 ? 21 : 83) != 83) {
            onTouchListener = MediaUtils.getOnTouchListener(view);
            boolean wrapped = onTouchListener instanceof TouchListenerWrapper;
            ((FieldCollector) null).superHashCode();
            if (wrapped) {
                int next = stateCounter + 79;
                stateSeed = next % 128;
                int parity = next % 2;
                return;
            }
        } else {
            // Same early return as for clicks, so each view carries at most one wrapper installed
            // by this code.
            onTouchListener = MediaUtils.getOnTouchListener(view);
            if (onTouchListener instanceof TouchListenerWrapper) {
                int next = stateCounter + 79;
                stateSeed = next % 128;
                int parity = next % 2;
                return;
            }
        }
        // The previous touch listener, possibly null, is kept inside the wrapper.
        view.setOnTouchListener(new TouchListenerWrapper(onTouchListener, touchCallback));
        int next = stateCounter + 79;
        stateSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Any failure, such as obj not being an instance of the class that declares the field, is
     * logged and swallowed, and the listener is left unchanged.
     */
    public final void wrapCompletionListener(Class<?> cls, Object obj, MediaPlayer.OnCompletionListener onCompletionListener) {
        int i = stateCounter + 83;
        stateSeed = i % 128;
        int parity = i % 2;
        try {
            Field findFieldOfType;
            if (parity == 0) {
                findFieldOfType = findFieldOfType(cls, MediaPlayer.OnCompletionListener.class, 1, true, 1, 98, true, 1);
                if ((findFieldOfType != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                findFieldOfType = findFieldOfType(cls, MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
                if ((findFieldOfType != null ? 31 : 60) == 60) {
                    return;
                }
            }
            // The field is read from obj, so obj must be an instance of the class that declares
            // the field.
            MediaPlayer.OnCompletionListener onCompletionListener2 = (MediaPlayer.OnCompletionListener) findFieldOfType.get(obj);
            // A completion listener that is already wrapped is left in place, so repeated calls do
            // not nest wrappers.
            if (onCompletionListener2 instanceof CompletionListenerWrapper) {
                return;
            }
            findFieldOfType.set(obj, new CompletionListenerWrapper(onCompletionListener2, new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void onMediaCompleted(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
                    // Only the MediaPlayer is passed on to the caller's listener; the wrapper
                    // argument is not used.
                    onCompletionListener.onCompletion(mediaPlayer);
                }
            }));
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(new int[]{}, 18).intern(), decodeString(new int[]{}, 41).intern(), e, false);
            return;
        }
        int next = stateSeed + 9;
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns null when the field is unavailable, when looking it up throws, or when reading it
     * fails.
     */
    public static AbsListView.OnScrollListener getScrollListener(AbsListView absListView) {
        int i = stateSeed + 75;
        stateCounter = i % 128;
        int parity = i % 2;
        Field absListField;
        try {
            absListField = MediaUtils.getAbsListField();
            if ((absListField != null ? 15 : 25) != 15) {
                return null;
            }
        } catch (Exception ignored) {
            return null;
        }
        int next = stateSeed + 23;
        stateCounter = next % 128;
        int nextParity = next % 2;
        try {
            // A value that is not an OnScrollListener throws ClassCastException here, which is
            // caught, so null is returned.
            return (AbsListView.OnScrollListener) absListField.get(absListView);
        } catch (Exception ignored) {
        }
        return null;
    }

    public final void wrapPreparedListener(View view, MediaPlayer.OnPreparedListener onPreparedListener) {
        install:
        {
            try {
                // The search always starts at VideoView.class, whatever the view's runtime class,
                // so the get below succeeds only for a VideoView or a subclass. A new definition
                // is built on each call instead of reusing fieldCache.
                Field findField = findField(VideoView.class, new FieldSearchDefinition.FieldDefinitionBuilderImpl().setTypeToFind(MediaPlayer.OnPreparedListener.class).build());
                if ((findField != null ? 69 : 56) != 69) {
                    // Breaking out of the labelled block skips installing the wrapper but still
                    // runs the code after it.
                    break install;
                }
                MediaPlayer.OnPreparedListener onPreparedListener2 = (MediaPlayer.OnPreparedListener) findField.get(view);
                // Leaves an existing wrapper in place so the caller's callback is not wrapped
                // twice.
                if (onPreparedListener2 instanceof SafePreparedListener) {
                    break install;
                }
                findField.set(view, new SafePreparedListener(onPreparedListener2, new SafePreparedListener.PreparedCallback() {
                    @Override
                    public final void invoke(SafePreparedListener safePreparedListener, MediaPlayer mediaPlayer) {
                        onPreparedListener.onPrepared(mediaPlayer);
                    }
                }));
            } catch (Exception e) {
                ErrorReporter.logError(decodeString(new int[]{}, 18).intern(), decodeString(new int[]{}, 39).intern(), e, false);
                return;
            }
            int i = stateSeed + 65;
            stateCounter = i % 128;
            int parity = i % 2;
        }
        int i = stateCounter + 19;
        stateSeed = i % 128;
        if ((i % 2 == 0 ? 6 : 96) != 96) {
            int trap = ((Object[]) null).length;
            return;
        }
    }

    // Decodes an obfuscated string from pairs of ints run through the block cipher
    public static String decodeString(int[] iArr, int i) {
        int step = stateCounter + 37;
        stateSeed = step % 128;
        char[] block;
        char[] output;
        int[] key;
        int index;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            block = new char[5];
            output = new char[iArr.length % 1];
            key = (int[]) keyTable.clone();
            index = 1;
        } else {
            block = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice the array length.
            output = new char[iArr.length << 1];
            key = (int[]) keyTable.clone();
            index = 0;
        }
        int next = stateSeed + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        // Steps by two ints per block, so the array length must be even; an odd length would read
        // past the end at iArr[pair].
        for (; (index < iArr.length ? 59 : 12) == 59; index += 2) {
            int loopStep = stateSeed + 35;
            stateCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            // Each int is split into its high and low 16 bits. For example, 0x00120034 gives the
            // chars 0x0012 and 0x0034.
            block[0] = (char) (iArr[index] >> 16);
            block[1] = (char) iArr[index];
            int pair = index + 1;
            block[2] = (char) (iArr[pair] >> 16);
            block[3] = (char) iArr[pair];
            BlockCipher2.cipherBlock(block, key, false);
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
        }
        // i is the length of the returned string and must not exceed the number of decoded chars.
        return new String(output, 0, i);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
