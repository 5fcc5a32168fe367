/*
 * MethodLookup finds reflected methods of a class that meet a MethodDefinition. findMethods builds
 * a MethodSearchState, gives it the definition, and passes it to collectMethods. collectMethods
 * builds the candidate list and keeps each method the state accepts. The state counts down a skip
 * number as it accepts methods, so the order of the candidates decides which methods come back.
 */
package ads.bridge;

import com.soomla.traceback.MethodDefinition;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodLookup {

    public static void collectMethods(Class clazz, MethodSearchState state, List<Method> target) {
        List<Method> remaining = null;
        MethodDefinition options = state.getDefinition();
        // Comparing the chosen char with 5 is true only when options is non-null, so the flag is
        // true only for a non-null definition that asks for superclasses.
        boolean shouldRun = (options != null ? '_' : (char) 5) != 5 ? options.shouldSearchSuperclasses() : false;
        if (shouldRun) {
            boolean searchSuperclasses = options.shouldSearchSuperclasses();
            int searchDepth = options.getSearchDepth();
            Method[] all = new Method[0];
            if (clazz != null) {
                Method[] current = ClassLookup.concatMethods(clazz.getDeclaredMethods(), clazz.getMethods());
                if (searchSuperclasses) {
                    Class superClass = clazz.getSuperclass();
                    int depth = 0;
                    // The walk stops when depth reaches searchDepth or the hierarchy ends; a depth
                    // of 2 adds the parent and grandparent, and a negative depth never matches, so
                    // the walk runs all the way up the hierarchy.
                    while (superClass != null && depth != searchDepth) {
                        current = ClassLookup.concatMethods(current, superClass.getDeclaredMethods());
                        current = ClassLookup.concatMethods(current, superClass.getMethods());
                        superClass = superClass.getSuperclass();
                        depth++;
                    }
                }
                all = current;
            }
            remaining = Arrays.asList(all);
        } else {
            // This path lists only declared methods and also runs when options is null; matches
            // then rejects every method, so the result is empty, and a null clazz here throws.
            remaining = Arrays.asList(clazz.getDeclaredMethods());
        }
        int mLen = remaining.size();
        // Methods are checked in list order, and that order decides which matches use up the skip
        // count.
        for (int index = 0; index < mLen; index++) {
            Method currentMethod = remaining.get(index);
            boolean matches = state.matches(currentMethod);
            if (matches) {
                target.add(currentMethod);
            }
        }
    }

    public final List<Method> findMethods(Class clazz, MethodDefinition options) {
        List<Method> target = new ArrayList<>();
        // The byte argument is ignored; that constructor only delegates to the no-argument one.
        MethodSearchState state = new MethodSearchState((byte) 0);
        state.setDefinition(options);
        collectMethods(clazz, state, target);
        return target;
    }

    /**
     * An inner class, so each instance belongs to a MethodLookup, which findMethods provides.
     */
    public final class MethodSearchState {
        public MethodDefinition definition;
        public int remaining;

        public MethodSearchState() {
        }

        public final void setDefinition(MethodDefinition definition) {
            this.definition = definition;
            // The definition must be non-null, and each call resets the skip count to its
            // getSkipMethods().
            this.remaining = this.definition.getSkipMethods();
        }

        public MethodSearchState(byte marker) {
            this();
        }

        public final MethodDefinition getDefinition() {
            return this.definition;
        }

        // The first getSkipMethods() matching methods are skipped.
        public final boolean matches(Method m) {
            if (this.definition == null) {
                return false;
            }
            // Every required modifier bit must be present and no excluded bit may be set; with
            // PUBLIC|STATIC required, a public instance method fails.
            if ((m.getModifiers() & this.definition.getRequiredModifiers()) == this.definition.getRequiredModifiers() && (m.getModifiers() & this.definition.getExcludedModifiers()) == 0) {
                List<Class> returnTypesToIgnore = this.definition.getReturnTypesToIgnore();
                if (returnTypesToIgnore.contains(m.getReturnType())) {
                    return false;
                }
                Class[] instanceParamaterTypes = m.getParameterTypes();
                // A count of -1 accepts any number of parameters.
                if (this.definition.getNumberOfParameters() != -1 && this.definition.getNumberOfParameters() != instanceParamaterTypes.length) {
                    return false;
                }
                List<Class> parametersTypes = this.definition.getParametersTypes();
                if (parametersTypes != null) {
                    if (parametersTypes.size() != instanceParamaterTypes.length) {
                        return false;
                    }
                    for (int i = 0; i < parametersTypes.size(); i++) {
                        // Parameter types must be equal at each position, so a subtype does not
                        // match.
                        if (!parametersTypes.get(i).equals(instanceParamaterTypes[i])) {
                            return false;
                        }
                    }
                }
                boolean equal = false;
                if (this.definition.getReturnTypeToFind() != null) {
                    if (this.definition.shouldSearchForExactReturnType()) {
                        equal = m.getReturnType().equals(this.definition.getReturnTypeToFind());
                    } else {
                        equal = this.definition.getReturnTypeToFind().isAssignableFrom(m.getReturnType());
                    }
                } else {
                    equal = true;
                }
                if (equal) {
                    // With a skip count of 2, the first two full matches lower it to 0 and return
                    // false, and every later match returns true.
                    if (this.remaining == 0) {
                        return true;
                    }
                    this.remaining--;
                }
            }
            return false;
        }
    }
}
