/*
 * Collects configuration for building a Snapshot: a settings builder, a list of names, a limit,
 * and a TargetHandler produced from accumulated class rules. The nested dispatcher receives calls
 * by method name, turns each name into an action index, and applies the argument to either the
 * settings builder or the rule set. Each setter action returns the dispatcher so calls can be
 * chained. One finishing action builds the rules into the target and returns the state, whose
 * build method then hands the settings, names and limit to the settings builder.
 */
package ads.bridge;

import com.soomla.traceback.ObjectFieldChecker;

import java.util.List;

public class SettingsState {

    public Snapshot.SettingsBuilder settings;
    public List<String> names;
    public int limit;
    public TargetHandler target;

    public static final class SettingsDispatcher extends BaseMethodHandler
            implements MethodCallable {

        // Counters that steer some of the dispatch branches.
        public static int branchState;
        /**
         * Starts at 1 and is updated alongside branchState; every update adds a positive constant
         * and takes the remainder mod 128, so both counters stay within 0 to 127.
         */
        public static int branchSeed = 1;
        public static char[] encodedData = {};
        /**
         * Mixed into every character that decode produces, as index * xorKey.
         */
        public static long xorKey = 8440469179012049870L;

        /**
         * Each dispatcher owns one state; the constructor fills it and the finishing action
         * returns it to the caller.
         */
        public SettingsState state = new SettingsState();
        /**
         * Gathers required, added and ignored classes plus the tag; it becomes the state's target
         * only when the finishing action runs.
         */
        public TargetHandler.RuleSet rules;

        /**
         * The settings builder must be in place before any setter action runs, because those
         * actions dereference it through getSettings.
         */
        public SettingsDispatcher(List<String> names, int limit) {
            SettingsState.setSettings(this.state, new Snapshot.SettingsBuilder());
            SettingsState.setNames(this.state, names);
            SettingsState.setLimit(this.state, limit);
            this.rules = new TargetHandler.RuleSet();
        }

        // Builds a string by XOR-ing a slice of the encoded table with the index, the long key and the char key.
        public static String decode(int offset, int length, char key) {
            // offset + length must not exceed encodedData.length, or the loop throws
            // ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                // Each pass moves branchSeed by 120 mod 128; from a seed of 1, branchState becomes
                // 10 and branchSeed becomes 121.
                int next = branchSeed + 9;
                branchState = next % 128;
                // The XOR with index * xorKey is done in long arithmetic, and the cast keeps only
                // the low 16 bits as the character.
                chars[index] = (char) (encodedData[offset + index] ^ index * xorKey ^ key);
                int after = branchState + 111;
                branchSeed = after % 128;
            }
            return new String(chars);
        }

        /**
         * Resolves the name in two steps, from name to index and then from index to action, and
         * returns the dispatcher, the state, or null for a name it does not know.
         */
        @Override
        public final Object callMethod(String methodName, List<Object> args,
                                       CallContext context, Scope result) {
            // Maps the requested method name to the index of the action below.
            int index = -1;
            // The hash code only narrows the candidates; equals against the decoded name confirms
            // the match. Names that match no case keep index -1 and reach the default, which
            // returns null.
            switch (methodName.hashCode()) {
                case -1930334554:
                    if (methodName.equals(decode(153, 15, '\u7c83').intern())) {
                        index = 7;
                    }
                    break;
                case -1826216039:
                    if (methodName.equals(decode(249, 10, '\ubdef').intern())) {
                        int next = branchSeed + 71;
                        branchState = next % 128;
                        // The action depends on the parity of the counter sum. With branchSeed at
                        // 1, next is 72, which is even, so index 12 (add class) is chosen; an odd
                        // sum gives 58, which matches no action.
                        index = next % 2 != 0 ? 58 : 12;
                    }
                    break;
                case -994397843:
                    if (methodName.equals(decode(135, 18, '\u7e19').intern())) {
                        index = 6;
                    }
                    break;
                case -941967812:
                    if (methodName.equals(decode(66, 18, '\u565c').intern())) {
                        index = 3;
                    }
                    break;
                case -770599694:
                    if (methodName.equals(decode(0, 19, '\0').intern())) {
                        index = 0;
                    }
                    break;
                case -235079533:
                    if (methodName.equals(decode(215, 18, '\0').intern())) {
                        index = 10;
                    }
                    break;
                case -213689933:
                    if (methodName.equals(decode(112, 23, '\uf912').intern())) {
                        int next = branchSeed + 35;
                        branchState = next % 128;
                        // With branchSeed at 1, next is 36, which is even, so index 5 (strict) is
                        // chosen rather than 3 (offset).
                        index = next % 2 != 0 ? 3 : 5;
                    }
                    break;
                case 94094958:
                    if (methodName.equals(decode(286, 5, '\0').intern())) {
                        index = 15;
                    }
                    break;
                case 841006591:
                    if (methodName.equals(decode(168, 25, '\0').intern())) {
                        index = 8;
                    }
                    break;
                case 902024524:
                    if (methodName.equals(decode(259, 10, '\0').intern())) {
                        index = 13;
                    }
                    break;
                case 923334616:
                    if (methodName.equals(decode(269, 17, '\ud48f').intern())) {
                        int next = branchState + 47;
                        branchSeed = next % 128;
                        // Here the choice depends on branchState. If it is 10, next is 57, which
                        // is odd, so index 14 (tag) is chosen.
                        index = next % 2 == 0 ? 31 : 14;
                    }
                    break;
                case 1080975014:
                    if (methodName.equals(decode(193, 22, '\ud196').intern())) {
                        int next = branchSeed + 117;
                        branchState = next % 128;
                        index = 9;
                    }
                    break;
                case 1083215325:
                    if (methodName.equals(decode(233, 16, '\u69f0').intern())) {
                        int next = branchSeed + 77;
                        branchState = next % 128;
                        index = 11;
                    }
                    break;
                case 1202614773:
                    if (methodName.equals(decode(45, 21, '\u3bf8').intern())) {
                        index = 2;
                    }
                    break;
                case 1689765750:
                    if (methodName.equals(decode(84, 28, '\u7729').intern())) {
                        index = 4;
                    }
                    break;
                case 1766229249:
                    if (methodName.equals(decode(19, 26, '\u7e1e').intern())) {
                        int next = branchState + 11;
                        branchSeed = next % 128;
                        index = 1;
                    }
                    break;
                default:
                    break;
            }

            // Each setter reads the first argument as the type its builder method takes; extra
            // arguments are not read.
            switch (index) {
                case 0: {
                    SettingsState.getSettings(state).setPriority(argumentAt( args,  0, Integer.class ));
                    return this;
                }
                case 1: {
                    SettingsState.getSettings(state).setCapacity(argumentAt( args,  0, Integer.class ));
                    return this;
                }
                case 2: {
                    SettingsState.getSettings(state).setVerbose(argumentAt( args,  0, Boolean.class ));
                    return this;
                }
                case 3: {
                    SettingsState.getSettings(state).setOffset(argumentAt( args,  0, Integer.class ));
                    return this;
                }
                case 4: {
                    SettingsState.getSettings(state).setThreshold(argumentAt( args,  0, Integer.class ));
                    return this;
                }
                case 5: {
                    SettingsState.getSettings(state).setStrict(argumentAt( args,  0, Boolean.class ));
                    return this;
                }
                case 6: {
                    SettingsState.getSettings(state).setInterval(argumentAt( args,  0, Integer.class ));
                    return this;
                }
                case 7: {
                    SettingsState.getSettings(state).setEnabled(argumentAt( args,  0, Boolean.class ));
                    return this;
                }
                case 8: {
                    SettingsState.getSettings(state).setDepth(argumentAt( args,  0, Integer.class ));
                    int next = branchSeed + 29;
                    branchState = next % 128;
                    if (next % 2 != 0) {
                        int quotient = 64 / 0;
                        return this;
                    }
                    return this;
                }
                case 9: {
                    SettingsState.getSettings(state).setRecursive(argumentAt( args,  0, Boolean.class ));
                    return this;
                }
                case 10: {
                    SettingsState.getSettings(state).setCached(argumentAt( args,  0, Boolean.class ));
                    return this;
                }
                case 11: {
                    // The three class actions write only to the rule set, not to the settings
                    // builder.
                    rules.requireClass(argumentAt( args,  0, Class.class ));
                    return this;
                }
                case 12: {
                    rules.addClass(argumentAt( args,  0, Class.class ));
                    int next = branchState + 59;
                    branchSeed = next % 128;
                    return this;
                }
                case 13: {
                    rules.ignoreClass(argumentAt( args,  0, Class.class ));
                    return this;
                }
                case 14: {
                    // The same tag goes to both the rule set and the settings builder so that the
                    // target and the snapshot carry one value.
                    String str = argumentAt( args,  0, String.class );
                    rules.setTag(str);
                    SettingsState.getSettings(state).setTag(str);
                    return this;
                }
                case 15: {
                    // Builds the rule set at the point of this call, so rules added afterwards
                    // reach the target only if this action runs again. Returning the state rather
                    // than the dispatcher ends the chain.
                    SettingsState.setTarget(state, rules.build());
                    return state;
                }
                default: {
                    return null;
                }
            }
        }
    }

    /**
     * Passes along the names and limit that the dispatcher's constructor stored; settings must not
     * be null here.
     */
    public final Snapshot build(ObjectFieldChecker checker) {
        return settings.build(checker, names, limit);
    }


    /**
     * Each static setter assigns the field on the given state and returns the value just assigned.
     */
    public static int setLimit(SettingsState state, int limit) {
        return (state.limit = limit);
    }
    public static List<String> setNames(SettingsState state, List<String> names) {
        return (state.names = names);
    }
    public static TargetHandler setTarget(SettingsState state, TargetHandler target) {
        return (state.target = target);
    }
    public static Snapshot.SettingsBuilder setSettings(SettingsState state, Snapshot.SettingsBuilder settings) {
        return (state.settings = settings);
    }


    public static Snapshot.SettingsBuilder getSettings(SettingsState state) {
        return state.settings;
    }
    /**
     * Stays null until the dispatcher's finishing action stores the built rules.
     */
    public final TargetHandler getTarget() { return target; }
}
