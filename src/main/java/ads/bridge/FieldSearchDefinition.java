package ads.bridge;

import com.soomla.traceback.FieldDefinition;
import com.soomla.traceback.FieldDefinitionBuilder;

import java.util.ArrayList;
import java.util.List;

public final class FieldSearchDefinition extends BaseFieldDefinition implements FieldDefinition {
    public static int stateCounter = 0;
    public static int flipCounter = 1;

    public static char[] encodedChars = {};
    public static long xorKey = 157039532503867301L;

    public boolean searchForExactType;

    public List<Class> typesToIgnore = new ArrayList<>();

    public Class typeToFind;

    public int skipFields;

    public static int setSkipFields(FieldSearchDefinition definition, int skipFields) {
        int step = flipCounter + 81;
        stateCounter = step % 128;
        int marker = step % 2 != 0 ? 31 : 97;
        definition.skipFields = skipFields;
        if (marker != 97) {
            int trap = 19 / 0;
        }
        return skipFields;
    }

    public static boolean setSearchForExactType(FieldSearchDefinition definition, boolean exact) {
        int step = flipCounter + 59;
        stateCounter = step % 128;
        int marker = step % 2 != 0 ? 61 : 77;
        definition.searchForExactType = exact;
        if (marker == 61) {
            int length = ((Object[]) null).length;
        }
        return exact;
    }

    public static List typesToIgnoreOf(FieldSearchDefinition definition) {
        int step = stateCounter + 5;
        flipCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        int flag = parity == 0 ? 0 : 1;
        List<Class> types = definition.typesToIgnore;
        if (flag == 0) {
            ((FieldSearchDefinition) null).superHashCode();
        }
        int step2 = stateCounter + 9;
        flipCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 0) {
            return types;
        }
        ((FieldSearchDefinition) null).superHashCode();
        return types;
    }

    @Override
    public final void clearValues() {
        int step = stateCounter + 47;
        flipCounter = step % 128;
        if ((step % 2 == 0 ? 15 : 89) != 89) {
            super.clearValues();
            this.typeToFind = null;
            this.skipFields = 1;
            this.searchForExactType = false;
        } else {
            super.clearValues();
            this.typeToFind = null;
            this.skipFields = 0;
            this.searchForExactType = true;
        }
        this.typesToIgnore.clear();
    }

    @Override
    public final Object callMethod(String name, List<Object> args, CallContext context, Scope result) {
        int step = flipCounter + 101;
        stateCounter = step % 128;
        int parity = step % 2;
        int index = -1;
        switch (name.hashCode()) {
            case -1697766748:
                if (name.equals(decodeString(9, 13, '\u0000').intern())) {
                    int step2 = stateCounter + 101;
                    flipCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    index = 1;
                }
                break;
            case -1694235413:
                if (name.equals(decodeString(35, 24, '\u83fe').intern())) {
                    index = 3;
                }
                break;
            case -514282226:
                if ((name.equals(decodeString(22, 13, '\ub500').intern()) ? 80 : 30) != 30) {
                    int step2 = flipCounter + 81;
                    stateCounter = step2 % 128;
                    if ((step2 % 2 != 0 ? 65 : 98) != 98) {
                        index = 5;
                        break;
                    }
                    index = 2;
                }
                break;
            case 206689723: {
                if ((name.equals(decodeString(0, 9, '\u0000').intern()) ? 0 : 1) != 0) {
                    break;
                }
                int step2 = flipCounter + 95;
                stateCounter = step2 % 128;
                if (step2 % 2 != 0) {
                }
                index = 0;
                break;
            }
            case 463659024:
                if (name.equals(decodeString(59, 16, '\u0000').intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                initialize(BaseMethodHandler.argumentAt(args, 0, Class.class),
                        BaseMethodHandler.argumentAt(args, 1, Integer.class).intValue(),
                        BaseMethodHandler.argumentAt(args, 2, Boolean.class).booleanValue(),
                        BaseMethodHandler.argumentAt(args, 3, Integer.class).intValue(),
                        BaseMethodHandler.argumentAt(args, 4, Integer.class).intValue(),
                        BaseMethodHandler.argumentAt(args, 5, Boolean.class).booleanValue(),
                        BaseMethodHandler.argumentAt(args, 6, Integer.class).intValue());
                break;
            case 1:
                return getTypeToFind();
            case 2:
                return getSkipFields();
            case 3:
                return shouldSearchForExactType();
            case 4:
                return this.getTypesToIgnore();
            default:
                return super.callMethod(name, args, context, result);
        }

        return null;
    }

    public final void initialize(Class typeToFind, int skipFields, boolean searchForExactType, int modifiersToInclude,
                                 int modifiersToExclude, boolean searchInSuperclass, int superclassDepth) {
        int step = stateCounter + 121;
        flipCounter = step % 128;
        int parity = step % 2;
        super.clearValues();
        this.typeToFind = null;
        this.skipFields = 0;
        this.searchForExactType = true;
        this.typesToIgnore.clear();
        super.setValues(modifiersToInclude, modifiersToExclude, searchInSuperclass, superclassDepth);

        this.typeToFind = typeToFind;
        this.skipFields = skipFields;
        this.searchForExactType = searchForExactType;
        int step2 = flipCounter + 33;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 92 : 23) != 92) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public FieldSearchDefinition() {
        super.clearValues();

        this.typeToFind = null;
        this.skipFields = 0;
        this.searchForExactType = true;
        this.typesToIgnore.clear();
    }

    @Override
    public final int getSkipFields() {
        int step = flipCounter + 5;
        stateCounter = step % 128;
        int parity = step % 2;
        int value = this.skipFields;
        int step2 = flipCounter + 25;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    @Override
    public final Class getTypeToFind() {
        int step = flipCounter + 91;
        stateCounter = step % 128;
        Class found;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            found = this.typeToFind;
            int length = ((Object[]) null).length;
        } else {
            found = this.typeToFind;
        }

        int step2 = stateCounter + 77;
        flipCounter = step2 % 128;
        int parity = step2 % 2;
        return found;
    }

    @Override
    public final List<Class> getTypesToIgnore() {
        int step = stateCounter + 115;
        flipCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        List<Class> types;
        if ((parity == 0 ? 0 : 1) != 1) {
            types = this.typesToIgnore;
            int length = ((Object[]) null).length;
        } else {
            types = this.typesToIgnore;
        }

        int step2 = stateCounter + 15;
        flipCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 0) {
            return types;
        }
        int length = ((Object[]) null).length;
        return types;
    }

    @Override
    public final boolean shouldSearchForExactType() {
        int step = flipCounter + 119;
        stateCounter = step % 128;
        int parity = step % 2;
        boolean value = this.searchForExactType;
        int step2 = stateCounter + 1;
        flipCounter = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    public static Class setTypeToFind(FieldSearchDefinition definition, Class typeToFind) {
        int step = flipCounter + 107;
        stateCounter = step % 128;
        int parity = step % 2;
        definition.typeToFind = typeToFind;
        int step2 = stateCounter + 115;
        flipCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 30 : 86) != 86) {
            ((FieldSearchDefinition) null).superHashCode();
            return typeToFind;
        }
        return typeToFind;
    }

    // Decodes a run of encodedChars starting at offset.
    public static String decodeString(int offset, int length, char key) {
        int step = flipCounter + 25;
        stateCounter = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            int flag = 1;
            if ((index < length ? 1 : 0) != 1) {
                return new String(chars);
            }
            int step2 = flipCounter + 101;
            stateCounter = step2 % 128;
            if (step2 % 2 != 0) {
                flag = 0;
            }
            if (flag != 0) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((encodedChars[offset + index] - (index & xorKey)) / key);
            index += 4;
        }
    }

    public static final class FieldDefinitionBuilderImpl extends BaseFieldDefinitionBuilder implements FieldDefinitionBuilder {
        public static int stateCounter = 0;
        public static int flipCounter = 1;

        public static char[] encodedChars = {};

        public FieldSearchDefinition definition;

        public FieldDefinitionBuilderImpl() {
            this.definition = new FieldSearchDefinition();
        }

        // Decodes a run of encodedChars described by key ({offset, length, shift, rotation}).
        public static String decodeMethodName(boolean reverse, int[] key, String mask) {
            try {
                int step = flipCounter + 105;
                stateCounter = step % 128;
                int parity = step % 2;
                byte[] bits = (byte[]) (mask != null ? mask.getBytes("") : mask);
                int position = 0;
                int offset = key[0];
                int length = key[1];
                int shift = key[2];
                int rotation = key[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    int step2 = stateCounter + 111;
                    flipCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    char[] decoded = new char[length];
                    int i = 0;
                    char previous = '\0';
                    while (i < length) {
                        if (bits[i] == 1) {
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                            int step3 = flipCounter + 9;
                            stateCounter = step3 % 128;
                            if (step3 % 2 != 0) {
                            }
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                        i++;
                        int step3 = stateCounter + 97;
                        flipCounter = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                char[] result;
                if (reverse) {
                    result = new char[length];
                    for (int j = 0; j < length; j++) {
                        result[j] = chars[length - j - 1];
                    }
                } else {
                    result = chars;
                }
                if (shift > 0) {
                    int step2 = stateCounter + 59;
                    flipCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    for (; (position < length ? 97 : 31) == 97; position++) {
                        result[position] -= key[2];
                    }
                }
                return new String(result);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final FieldDefinitionBuilder addModifiersToExclude(int modifiers) {
            int step = stateCounter + 23;
            flipCounter = step % 128;
            int parity = step % 2;
            BaseFieldDefinition target = this.definition;
            target.modifiersToExclude = modifiers | target.modifiersToExclude;
            int step2 = stateCounter + 29;
            flipCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : 1) != 0) {
                return this;
            }
            ((FieldDefinitionBuilderImpl) null).superHashCode();
            return this;
        }

        @Override
        public final FieldDefinitionBuilder addModifiersToInclude(int modifiers) {
            int step = stateCounter + 103;
            flipCounter = step % 128;
            int parity = step % 2;
            BaseFieldDefinition target = this.definition;
            target.modifiersToInclude = modifiers | target.modifiersToInclude;
            int step2 = stateCounter + 15;
            flipCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 66 : 61) != 61) {
                ((FieldDefinitionBuilderImpl) null).superHashCode();
                return this;
            }
            return this;
        }

        @Override
        public final FieldDefinitionBuilder addTypeToIgnore(Class type) {
            int step = stateCounter + 117;
            flipCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                FieldSearchDefinition.typesToIgnoreOf(this.definition).add(type);
            } else {
                FieldSearchDefinition.typesToIgnoreOf(this.definition).add(type);
                ((FieldDefinitionBuilderImpl) null).superHashCode();
            }
            return this;
        }

        @Override
        public final FieldDefinition build() {
            int step = flipCounter + 113;
            stateCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            FieldSearchDefinition built;
            if ((parity != 0 ? 0 : 1) != 1) {
                built = this.definition;
                int trap = 32 / 0;
            } else {
                built = this.definition;
            }

            int step2 = stateCounter + 85;
            flipCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : zero) != 0) {
                int length = ((Object[]) null).length;
                return built;
            }
            return built;
        }

        @Override
        public final Object callMethod(String name, List<Object> args, CallContext context, Scope result) {
            int hashCode = name.hashCode();
            int index = 3;
            int fallback = 84;
            int defaultDepth = -1;
            switch (hashCode) {
                case -1347544616: {
                    if ((name.equals(decodeMethodName(true, new int[]{}, "").intern()) ? 31 : fallback) != 31) {
                        index = -1;
                        break;
                    }
                    int step = flipCounter + 69;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        break;
                    }
                    index = 2;
                    break;
                }
                case -923635536:
                    if (name.equals(decodeMethodName(false, new int[]{}, "").intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -216533736:
                    if (name.equals(decodeMethodName(true, new int[]{}, "").intern())) {
                        int step = stateCounter + 79;
                        flipCounter = step % 128;
                        int parity = step % 2;
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 94094958:
                    if (name.equals(decodeMethodName(false, new int[]{}, "").intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 108404047:
                    if (name.equals(decodeMethodName(true, new int[]{}, "").intern())) {
                        int step = stateCounter + 31;
                        flipCounter = step % 128;
                        index = (step % 2 != 0 ? 55 : fallback) != 55 ? 74 : 7;
                        break;
                    }
                    index = -1;
                    break;
                case 387034026:
                    if ((name.equals(decodeMethodName(true, new int[]{}, "").intern()) ? 0 : 1) != 1) {
                        int step = flipCounter + 53;
                        stateCounter = step % 128;
                        if (step % 2 != 0) {
                            index = 4;
                            break;
                        }
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 391966482:
                    if (name.equals(decodeMethodName(false, new int[]{}, "").intern())) {
                        break;
                    }
                    index = -1;
                    break;
                case 1067445448:
                    if (name.equals(decodeMethodName(true, new int[]{}, "").intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 1423210564:
                    if (name.equals(decodeMethodName(false, new int[]{}, "").intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }

            switch (index) {
                case 0: {
                    Class type = BaseMethodHandler.argumentAt(args, 0, Class.class);
                    FieldSearchDefinition.setTypeToFind(this.definition, type);
                    return this;
                }
                case 1: {
                    int skip = BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue();
                    FieldSearchDefinition.setSkipFields(this.definition, skip);
                    return this;
                }
                case 2: {
                    boolean exact = BaseMethodHandler.argumentAt(args, 0, Boolean.class).booleanValue();
                    FieldSearchDefinition.setSearchForExactType(this.definition, exact);
                    return this;
                }
                case 3: {
                    addModifiersToInclude(BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue());
                    return this;
                }
                case 4: {
                    addModifiersToExclude(BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue());
                    int step = flipCounter + 47;
                    stateCounter = step % 128;
                    int parity = step % 2;
                    return this;
                }
                case 5: {
                    boolean searchSuperclass = BaseMethodHandler.argumentAt(args, 0, Boolean.class).booleanValue();
                    int depth = args.size() > 1
                            ? BaseMethodHandler.argumentAt(args, 1, Integer.class).intValue()
                            : defaultDepth;
                    BaseFieldDefinition target = this.definition;
                    target.searchInSuperclass = searchSuperclass;
                    target.superclassDepth = depth;
                    return this;
                }
                case 6: {
                    Class type = BaseMethodHandler.argumentAt(args, 0, Class.class);
                    FieldSearchDefinition.typesToIgnoreOf(this.definition).add(type);
                    return this;
                }
                case 7: {
                    reset();
                    return this;
                }
                case 8:
                    return this.definition;
                default:
                    return null;
            }
        }

        @Override
        public final FieldDefinitionBuilder reset() {
            int step = stateCounter + 45;
            flipCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 1) {
                this.definition.clearValues();
                int length = ((Object[]) null).length;
            } else {
                this.definition.clearValues();
            }
            int step2 = stateCounter + 69;
            flipCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : zero) != 1) {
                ((FieldDefinitionBuilderImpl) null).superHashCode();
                return this;
            }
            return this;
        }

        @Override
        public final FieldDefinitionBuilder searchForExactType(boolean exact) {
            int step = flipCounter + 33;
            stateCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                FieldSearchDefinition.setSearchForExactType(this.definition, exact);
                int trap = 49 / 0;
            } else {
                FieldSearchDefinition.setSearchForExactType(this.definition, exact);
            }
            int step2 = stateCounter + 101;
            flipCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 82 : 74) != 82) {
                return this;
            }
            ((FieldDefinitionBuilderImpl) null).superHashCode();
            return this;
        }

        @Override
        public final FieldDefinitionBuilder searchInSuperclass(boolean searchSuperclass, int depth) {
            int step = flipCounter + 101;
            stateCounter = step % 128;
            int parity = step % 2;
            BaseFieldDefinition target = this.definition;
            target.searchInSuperclass = searchSuperclass;
            target.superclassDepth = depth;
            int step2 = stateCounter + 79;
            flipCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 7 : 60) != 7) {
                return this;
            }
            int length = ((Object[]) null).length;
            return this;
        }

        @Override
        public final FieldDefinitionBuilder setTypeToFind(Class type) {
            int step = flipCounter + 15;
            stateCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 1) {
                FieldSearchDefinition.setTypeToFind(this.definition, type);
                int trap = 29 / 0;
            } else {
                FieldSearchDefinition.setTypeToFind(this.definition, type);
            }
            int step2 = stateCounter + 23;
            flipCounter = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : zero) != 1) {
                return this;
            }
            ((FieldDefinitionBuilderImpl) null).superHashCode();
            return this;
        }

        @Override
        public final FieldDefinitionBuilder skipFields(int count) {
            int step = flipCounter + 109;
            stateCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                FieldSearchDefinition.setSkipFields(this.definition, count);
            } else {
                FieldSearchDefinition.setSkipFields(this.definition, count);
                ((FieldDefinitionBuilderImpl) null).superHashCode();
            }
            int step2 = flipCounter + 103;
            stateCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 73 : 52) != 73) {
                return this;
            }
            ((FieldDefinitionBuilderImpl) null).superHashCode();
            return this;
        }

        @Override
        public final FieldDefinitionBuilder searchInSuperclass(boolean searchSuperclass) {
            int step = flipCounter + 55;
            stateCounter = step % 128;
            int parity = step % 2;
            BaseFieldDefinition target = this.definition;
            target.searchInSuperclass = searchSuperclass;
            target.superclassDepth = -1;
            int step2 = flipCounter + 49;
            stateCounter = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
