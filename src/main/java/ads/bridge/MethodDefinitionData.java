/*
 * Holds the criteria for finding a method by reflection: a return type to match, how many matches
 * to skip, whether the return type must match exactly, return types to ignore, parameter types and
 * a parameter count, on top of the fields of BaseFieldDefinition. The nested builder owns one
 * MethodDefinitionData and writes into it through the static setters at the end of the class.
 * callMethod dispatches a call by name: the name's hashCode picks a case, equals against a decoded
 * string confirms it, and an action number then picks a getter or a setter. Names that match no
 * case go to the superclass's callMethod. The static counters are updated on most calls and shared
 * by every instance.
 */
package ads.bridge;

import com.soomla.traceback.MethodDefinition;
import com.soomla.traceback.MethodDefinitionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public so the static helpers and the builder can write them directly, without going
 * through the interface getters.
 */
public final class MethodDefinitionData extends BaseFieldDefinition implements MethodDefinition {

    /**
     * Set to null by clearValues and stays null until a setter or callMethod action 0 writes it.
     */
    public Class returnTypeToFind;
    /**
     * Reset to 0 by clearValues.
     */
    public int skipMethods;
    /**
     * Reset to true by clearValues, so exact matching is the default.
     */
    public boolean exactReturnType;
    /**
     * The initializer runs before the constructor body, so clearValues can call clear() on this
     * list without a null check. callMethod action 0 replaces it with the caller's list, and later
     * clears or adds then act on that caller-owned list.
     */
    public List<Class> returnTypesToIgnore = new ArrayList<>();
    /**
     * Null after clearValues, so getParametersTypes can return null when nothing was set.
     */
    public List<Class> parametersTypes;
    /**
     * Reset to -1 by clearValues, a value apart from any real count such as 0 or 2.
     */
    public int numberOfParameters;

    /**
     * Calling clearValues here gives a new instance the same defaults as one that has been reset.
     */
    public MethodDefinitionData() {
        super();
        clearValues();
    }

    @Override
    public final void clearValues() {
        int branch = branchState + 119;
        branchSeed = branch % 128;
        super.clearValues();
        returnTypeToFind = null;
        skipMethods = 0;
        exactReturnType = true;
        // The list is emptied in place rather than replaced, so any holder of a reference to it
        // also sees it empty.
        returnTypesToIgnore.clear();
        parametersTypes = null;
        numberOfParameters = -1;
        int next = branchState + 93;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 29 / 0;
        }
    }

    @Override
    public final Class getReturnTypeToFind() {
        int branch = branchSeed + 15;
        branchState = branch % 128;
        Class type = returnTypeToFind;
        int next = branchState + 27;
        branchSeed = next % 128;
        return type;
    }

    @Override
    public final int getSkipMethods() {
        int branch = branchSeed + 103;
        branchState = branch % 128;
        int skip = skipMethods;
        if (branch % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = branchSeed + 75;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((MethodDefinitionData) null).superHashCode();
        }
        return skip;
    }

    @Override
    public final boolean shouldSearchForExactReturnType() {
        int branch = branchSeed + 123;
        branchState = branch % 128;
        boolean exact = exactReturnType;
        int next = branchSeed + 47;
        branchState = next % 128;
        return exact;
    }

    @Override
    public final List<Class> getReturnTypesToIgnore() {
        int branch = branchState + 49;
        branchSeed = branch % 128;
        List<Class> ignored = returnTypesToIgnore;
        if (branch % 2 != 0) {
            int trap = 26 / 0;
        }
        int next = branchState + 123;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ((MethodDefinitionData) null).superHashCode();
        }
        return ignored;
    }

    @Override
    public final List<Class> getParametersTypes() {
        int branch = branchSeed + 19;
        branchState = branch % 128;
        List<Class> types = this.parametersTypes;
        int next = branchState + 111;
        branchSeed = next % 128;
        return types;
    }

    @Override
    public final int getNumberOfParameters() {
        int branch = branchState + 11;
        branchSeed = branch % 128;
        int count = this.numberOfParameters;
        if (branch % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = branchSeed + 107;
        branchState = next % 128;
        return count;
    }

    @Override
    public final Object callMethod(String methodName, List<Object> args, CallContext usCC, Scope result) {
        int branch = branchSeed + 57;
        branchState = branch % 128;
        int hashCode = methodName.hashCode();
        if (branch % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // -1 stays the action for unknown names and for names whose hash matches but whose text
        // differs, which sends both to the superclass at the default case.
        int action = -1;
        switch (hashCode) {
            case 1937715060:
                if (methodName.equals(decryptString(1737315179, (short) 107, (byte) 0, -99, 1295968051).intern())) {
                    int next = branchState + 19;
                    branchSeed = next % 128;
                    action = 1;
                }
                break;
            case 1891399424:
                if (methodName.equals(decryptString(1737315277, (short) -40, (byte) 0, -97, 1295968051).intern())) {
                    action = 6;
                }
                break;
            case 853613177:
                if (methodName.equals(decryptString(1737315260, (short) 74, (byte) 0, -100, 1295968051).intern())) {
                    int next = branchState + 113;
                    branchSeed = next % 128;
                    action = 5;
                }
                break;
            case 206689723:
                // This name selects the bulk setter, action 0.
                if (methodName.equals(decryptString(1737315171, (short) 71, (byte) 0, -109, 1295968063).intern())) {
                    action = 0;
                }
                break;
            case -1088102080:
                if (methodName.equals(decryptString(1737315239, (short) -29, (byte) 0, -96, 1295968051).intern())) {
                    int next = branchSeed + 121;
                    branchState = next % 128;
                    action = 4;
                }
                break;
            case -1241061379:
                if (methodName.equals(decryptString(1737315197, (short) -52, (byte) 0, -104, 1295968051).intern())) {
                    action = 2;
                }
                break;
            case -1459300997:
                if (methodName.equals(decryptString(1737315210, (short) -17, (byte) 0, -88, 1295968063).intern())) {
                    // Here the action depends on the counter's parity: an even sum gives 3
                    // (exact-match flag) and an odd sum gives 2 (skip count).
                    int next = branchState + 25;
                    branchSeed = next % 128;
                    action = next % 2 == 0 ? 3 : 2;
                }
                break;
            default:
                break;
        }

        switch (action) {
            case 0: {
                // Action 0 reads ten positional arguments: 0 return type, 1 skip count, 2 exact
                // flag, 3 ignore list, 4 parameter types, 5 parameter count, then 6, 7, 8 and 9,
                // which go unchanged to the superclass's setValues in that order.
                Class type = BaseMethodHandler.argumentAt(args, 0, Class.class);
                int skip = BaseMethodHandler.argumentAt(args, 1, Integer.class).intValue();
                boolean exact = BaseMethodHandler.argumentAt(args, 2, Boolean.class).booleanValue();
                List ignored = BaseMethodHandler.argumentAt(args, 3, List.class);
                List types = BaseMethodHandler.argumentAt(args, 4, List.class);
                int count = BaseMethodHandler.argumentAt(args, 5, Integer.class).intValue();
                int first = BaseMethodHandler.argumentAt(args, 6, Integer.class).intValue();
                int second = BaseMethodHandler.argumentAt(args, 7, Integer.class).intValue();
                boolean flag = BaseMethodHandler.argumentAt(args, 8, Boolean.class).booleanValue();
                int third = BaseMethodHandler.argumentAt(args, 9, Integer.class).intValue();
                // Clearing before assigning resets the superclass fields too, so nothing from an
                // earlier configuration survives beyond what setValues writes.
                clearValues();
                returnTypeToFind = type;
                skipMethods = skip;
                exactReturnType = exact;
                // The caller's list object becomes this definition's ignore list, not a copy of
                // it.
                returnTypesToIgnore = ignored;
                parametersTypes = types;
                numberOfParameters = count;
                super.setValues(first, second, flag, third);
                // The bulk setter has no result, so the caller receives null.
                return null;
            }
            case 1:
                return getReturnTypeToFind();
            case 2:
                // The primitive int and boolean results of actions 2, 3 and 6 are boxed to Integer
                // and Boolean to fit the Object return type.
                return getSkipMethods();
            case 3:
                return shouldSearchForExactReturnType();
            case 4:
                return getReturnTypesToIgnore();
            case 5:
                return getParametersTypes();
            case 6: {
                Integer count = getNumberOfParameters();
                int next = branchSeed + 95;
                branchState = next % 128;
                if (next % 2 == 0) {
                    ((MethodDefinitionData) null).superHashCode();
                }
                return count;
            }
            default:
                // Unknown names go to BaseFieldDefinition's own dispatch with the same arguments.
                return super.callMethod(methodName, args, usCC, result);
        }
    }

    /**
     * Read by decryptString only when encodedBytes is null.
     */
    public static short[] encodedShorts;
    /**
     * Starts as an empty array rather than null, so decryptString reads this table and not
     * encodedShorts unless it is reassigned.
     */
    public static byte[] encodedBytes = {};
    /**
     * Added to decryptString's firstChar argument to form the first character of the result.
     */
    public static int charOffset = -1295967948;
    /**
     * Added to decryptString's lengthSeed to give the result length, and added to table entries
     * when the length comes from a table.
     */
    public static int byteOffset = 118;

    /**
     * Added to decryptString's index argument to turn it into a position in the tables.
     */
    public static int indexOffset = -1737315171;
    // Branch bookkeeping counters; branchSeed stays even and branchState odd.
    public static int branchSeed;
    public static int branchState = 1;

    /**
     * Wraps one MethodDefinitionData created in the constructor. Each setter changes it and
     * returns this for chaining, and build returns that same object. Setters called after build
     * therefore still change the built definition, and reset clears it in place.
     */
    public static final class MethodDefinitionBuilderImpl extends BaseFieldDefinition.BaseFieldDefinitionBuilder implements MethodDefinitionBuilder {

        public MethodDefinitionData definition;

        @Override
        public final Object callMethod(String methodName, List<Object> args, CallContext usCC, Scope result) {
            while (true) {
                int hashCode = methodName.hashCode();
                // Starts at 4, so the case at hash 200590504 that only breaks on a match keeps
                // action 4 and calls searchForExactReturnType.
                int action = 4;
                // Superclass depth used by action 7 when the caller passes only the flag; -1
                // matches the one-argument searchInSuperclass overload.
                int depth = -1;
                switch (hashCode) {
                    case -2020212392:
                        if (methodName.equals(decode(153, 21, '\0').intern())) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    case -600792781:
                        if (methodName.equals(decode(58, 11, '\0').intern())) {
                            int next = builderSeed + 33;
                            builderState = next % 128;
                            // Parity picks the action: an even sum gives 2 (parameter count) and
                            // an odd sum gives 3 (skip count).
                            action = next % 2 == 0 ? 2 : 3;
                            break;
                        }
                        action = -1;
                        break;
                    case 94094958:
                        if (methodName.equals(decode(179, 5, '\u674e').intern())) {
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    case 108404047:
                        if (methodName.equals(decode(174, 5, '\0').intern())) {
                            int next = builderSeed + 45;
                            builderState = next % 128;
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    case 132643084:
                        if (methodName.equals(decode(37, 21, '\u5af2').intern())) {
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    case 200590504:
                        if (methodName.equals(decode(69, 24, '\0').intern())) {
                            break;
                        }
                        action = -1;
                        break;
                    case 387034026:
                        if (methodName.equals(decode(135, 18, '\u6c96').intern())) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        if (methodName.equals(decode(93, 21, '\ucb68').intern())) {
                            int next = builderSeed + 77;
                            builderState = next % 128;
                            // An even sum breaks out with the default action 4 (exact-match flag);
                            // only an odd sum reaches action 5 (modifiers to include).
                            if (next % 2 == 0) {
                                break;
                            }
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200:
                        if (methodName.equals(decode(0, 19, '\u5b7d').intern())) {
                            int next = builderSeed + 97;
                            builderState = next % 128;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    case 1423210564:
                        if (methodName.equals(decode(114, 21, '\uad29').intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829:
                        if (methodName.equals(decode(19, 18, '\ucf72').intern())) {
                            int next = builderState + 33;
                            builderSeed = next % 128;
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    default:
                        action = -1;
                        break;
                }

                switch (action) {
                    case 0:
                        setReturnTypeToFind(BaseMethodHandler.argumentAt(args, 0, Class.class));
                        return this;
                    case 1:
                        setParametersTypes(BaseMethodHandler.argumentAt(args, 0, List.class));
                        return this;
                    case 2:
                        setNumberOfParameters(BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue());
                        return this;
                    case 3:
                        skipMethods(BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue());
                        return this;
                    case 4:
                        searchForExactReturnType(BaseMethodHandler.argumentAt(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 5:
                        addModifiersToInclude(BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue());
                        return this;
                    case 6:
                        addModifiersToExclude(BaseMethodHandler.argumentAt(args, 0, Integer.class).intValue());
                        return this;
                    case 7: {
                        boolean searchInSuper = BaseMethodHandler.argumentAt(args, 0, Boolean.class).booleanValue();
                        // The depth argument is optional: with one argument the depth stays -1.
                        if (args.size() > 1) {
                            int next = builderState + 77;
                            builderSeed = next % 128;
                            depth = BaseMethodHandler.argumentAt(args, 1, Integer.class).intValue();
                        }
                        searchInSuperclass(searchInSuper, depth);
                        return this;
                    }
                    case 8:
                        addReturnTypeToIgnore(BaseMethodHandler.argumentAt(args, 0, Class.class));
                        return this;
                    case 9:
                        reset();
                        return this;
                    case 10:
                        // Action 10 hands back the held definition itself, as build does.
                        return definition;
                    default:
                        return super.callMethod(methodName, args, usCC, result);
                }
            }
        }

        public MethodDefinitionBuilderImpl() {
            // Each builder starts with its own definition, already at clearValues defaults.
            definition = new MethodDefinitionData();
        }

        @Override
        public final MethodDefinitionBuilder setReturnTypeToFind(Class cls) {
            int branch = builderState + 43;
            builderSeed = branch % 128;
            MethodDefinitionData.setReturnTypeToFind(definition, cls);
            int next = builderState + 99;
            builderSeed = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder setParametersTypes(List<Class> parametersTypes) {
            int branch = builderSeed + 59;
            builderState = branch % 128;
            MethodDefinitionData.setParametersTypes(definition, parametersTypes);
            int next = builderState + 23;
            builderSeed = next % 128;
            if (next % 2 != 0) {
                int trap = 86 / 0;
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder skipMethods(int num) {
            int branch = builderSeed + 71;
            builderState = branch % 128;
            MethodDefinitionData.setSkipMethods(definition, num);
            if (branch % 2 == 0) {
                int trap = 49 / 0;
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder searchForExactReturnType(boolean status) {
            int branch = builderState + 23;
            builderSeed = branch % 128;
            MethodDefinitionData.setExactReturnType(definition, status);
            int next = builderState + 33;
            builderSeed = next % 128;
            if (next % 2 != 0) {
                ((MethodDefinitionBuilderImpl) null).superHashCode();
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder addReturnTypeToIgnore(Class cls) {
            int branch = builderState + 89;
            builderSeed = branch % 128;
            MethodDefinitionData.getReturnTypesToIgnoreList(definition).add(cls);
            int next = builderState + 43;
            builderSeed = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder setNumberOfParameters(int num) {
            int branch = builderState + 31;
            builderSeed = branch % 128;
            MethodDefinitionData.setNumberOfParameters(definition, num);
            if (branch % 2 != 0) {
                ((MethodDefinitionBuilderImpl) null).superHashCode();
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder addModifiersToInclude(int modifiers) {
            int branch = builderState + 123;
            builderSeed = branch % 128;
            BaseFieldDefinition base = this.definition;
            // The counter's parity picks how the bits are combined. On the even path they are ORed
            // in, so existing 0x1 plus argument 0x8 gives 0x9.
            if (branch % 2 == 0) {
                base.modifiersToInclude = modifiers | base.modifiersToInclude;
            } else {
                base.modifiersToInclude = modifiers & base.modifiersToInclude;
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder addModifiersToExclude(int modifiers) {
            int branch = builderSeed + 89;
            builderState = branch % 128;
            BaseFieldDefinition base = this.definition;
            // ORs the bits in, so existing 0x2 plus argument 0x8 gives 0xA, and adding 0x8 again
            // leaves 0xA unchanged.
            base.modifiersToExclude = modifiers | base.modifiersToExclude;
            return this;
        }

        @Override
        public final MethodDefinitionBuilder searchInSuperclass(boolean status) {
            int branch = builderState + 99;
            builderSeed = branch % 128;
            searchInSuperclass(status, -1);
            if (branch % 2 != 0) {
                ((MethodDefinitionBuilderImpl) null).superHashCode();
            }
            return this;
        }

        @Override
        public final MethodDefinitionBuilder searchInSuperclass(boolean status, int depth) {
            int branch = builderSeed + 1;
            builderState = branch % 128;
            BaseFieldDefinition base = this.definition;
            base.searchInSuperclass = status;
            base.superclassDepth = depth;
            int next = builderState + 63;
            builderSeed = next % 128;
            return this;
        }

        @Override
        public final MethodDefinition build() {
            int branch = builderSeed + 121;
            builderState = branch % 128;
            MethodDefinitionData built = this.definition;
            if (branch % 2 == 0) {
                int trap = 92 / 0;
            }
            return built;
        }

        @Override
        public final MethodDefinitionBuilder reset() {
            int branch = builderSeed + 125;
            builderState = branch % 128;
            definition.clearValues();
            int next = builderSeed + 15;
            builderState = next % 128;
            if (next % 2 == 0) {
                ((MethodDefinitionBuilderImpl) null).superHashCode();
            }
            return this;
        }

        // Branch bookkeeping counters; builderSeed stays even and builderState odd.
        public static int builderSeed;
        public static int builderState = 1;
        /**
         * Character table read by decode from the given index onward.
         */
        public static char[] encodedChars = {};
        /**
         * Multiplied by the character position in decode.
         */
        public static long decryptionKey = 3024296934626386961L;

        // Decodes a string from the character table.
        public static String decode(int index, int length, char finalXorKey) {
            int branch = builderState + 123;
            builderSeed = branch % 128;
            char[] result = new char[length];
            int j = 0;
            while (j < length) {
                int step = builderSeed + 77;
                builderState = step % 128;
                if (step % 2 != 0) {
                    // The product j * decryptionKey is a long, and the char cast keeps only its
                    // low 16 bits. At j = 0 that term is 0, so the first character is the table
                    // entry XOR finalXorKey.
                    result[j] = (char) (encodedChars[index + j] ^ j * decryptionKey ^ finalXorKey);
                    j++;
                    continue;
                }
                result[j] = (char) ((encodedChars[index / j] ^ j / decryptionKey) * finalXorKey);
                j += 77;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Decodes a string from the byte table, or from the short table when no byte table is set.
    public static String decryptString(int index, short shift, byte xorKey, int lengthSeed, int firstChar) {
        StringBuilder sb = new StringBuilder();
        // For example, a lengthSeed of -119 gives -119 + 118 = -1, the value that switches to
        // reading the length from the table.
        int localLen = lengthSeed + byteOffset;
        boolean lengthFromTable;
        if (localLen == -1) {
            int branch = branchState + 101;
            branchSeed = branch % 128;
            lengthFromTable = true;
        } else {
            lengthFromTable = false;
        }
        if (lengthFromTable) {
            int branch = branchState + 61;
            branchSeed = branch % 128;
            if (branch % 2 != 0) {
                ((MethodDefinitionData) null).superHashCode();
            }
            if (encodedBytes == null) {
                // The table entry plus byteOffset becomes the length, narrowed to short or byte to
                // match the table read.
                localLen = (short) (encodedShorts[indexOffset + index] + byteOffset);
            } else {
                int next = branchSeed + 13;
                branchState = next % 128;
                localLen = (byte) (encodedBytes[indexOffset + index] + byteOffset);
                int after = branchState + 21;
                branchSeed = after % 128;
            }
        }
        // A length of zero or less skips the loop and returns an empty string.
        if (localLen > 0) {
            // Start of the backward read. With index equal to -indexOffset and a length of 5 taken
            // from the argument, it starts at 3 and reads entries 3, 2, 1 and 0 for the four
            // characters after the first. A length read from the table shifts each of these
            // positions up by one.
            int encodedIdx = index + localLen - 2 + indexOffset + (lengthFromTable ? 1 : 0);
            char base = (char) (firstChar + charOffset);
            sb.append(base);
            int branch = branchState + 109;
            branchSeed = branch % 128;
            for (int idx = 1; idx < localLen; idx++) {
                int step = branchState + 49;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                short delta;
                // The short table is used only when the byte table is null.
                if (encodedBytes == null) {
                    delta = (short) (encodedShorts[encodedIdx] + shift);
                } else {
                    delta = (byte) (encodedBytes[encodedIdx] + shift);
                }
                encodedIdx--;
                // The compound assignment narrows back to char, so the running sum wraps modulo
                // 65536.
                base += delta ^ xorKey;
                sb.append(base);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the field directly and returns the value written. The builder ignores the return
     * value.
     */
    public static int setNumberOfParameters(MethodDefinitionData definition, int num) {
        int branch = branchSeed + 17;
        branchState = branch % 128;
        definition.numberOfParameters = num;
        if (branch % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = branchSeed + 21;
        branchState = next % 128;
        return num;
    }

    /**
     * Stores the skip count directly and returns it unchanged.
     */
    public static int setSkipMethods(MethodDefinitionData definition, int num) {
        int branch = branchSeed + 65;
        branchState = branch % 128;
        definition.skipMethods = num;
        if (branch % 2 == 0) {
            int trap = 46 / 0;
        }
        int next = branchState + 67;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ((MethodDefinitionData) null).superHashCode();
        }
        return num;
    }

    /**
     * Returns the definition's live list, so the builder's add goes straight into the definition.
     */
    public static List getReturnTypesToIgnoreList(MethodDefinitionData definition) {
        int branch = branchSeed + 13;
        branchState = branch % 128;
        List<Class> ret = definition.returnTypesToIgnore;
        if (branch % 2 == 0) {
            ((MethodDefinitionData) null).superHashCode();
        }
        int next = branchState + 9;
        branchSeed = next % 128;
        return ret;
    }

    /**
     * Stores the exact-match flag and returns it unchanged.
     */
    public static boolean setExactReturnType(MethodDefinitionData definition, boolean status) {
        int branch = branchState + 55;
        branchSeed = branch % 128;
        definition.exactReturnType = status;
        if (branch % 2 != 0) {
            int trap = 42 / 0;
        }
        int next = branchState + 119;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ((MethodDefinitionData) null).superHashCode();
        }
        return status;
    }

    /**
     * Stores the return type, null included, and returns it.
     */
    public static Class setReturnTypeToFind(MethodDefinitionData definition, Class cls) {
        int branch = branchState + 117;
        branchSeed = branch % 128;
        definition.returnTypeToFind = cls;
        if (branch % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return cls;
    }

    /**
     * Stores the caller's list reference and returns it.
     */
    public static List setParametersTypes(MethodDefinitionData definition, List parametersTypes) {
        int branch = branchSeed + 9;
        branchState = branch % 128;
        definition.parametersTypes = parametersTypes;
        if (branch % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return parametersTypes;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
