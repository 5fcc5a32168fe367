/*
 * Turns script-style calls into router thread scheduling. Each static entry takes an AdEventRouter
 * and a list of arguments. It reads a SafeRunnable at index 0, and for the delayed forms a delay
 * from parseDelay, then hands them to the matching router method and returns null.
 * createSafeRunnable and createFunction look up a named method through MethodResolver once. They
 * wrap it as a SafeRunnable or a Transformer that later runs it with the captured scope and
 * router; callFunction calls such a Transformer. decodeString builds the logged error texts from
 * slices of charTable.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.List;

public final class ThreadBridge extends MethodResolver {
    public static int nextCounter;
    public static int totalCounter = 1;
    public static char[] charTable = {};

    /**
     * Runs the SafeRunnable from index 0 through the router and returns null.
     */
    public static Object runOnConnectorThread(AdEventRouter routerService, List<Object> args) {
        int lastCounter = totalCounter + 95;
        nextCounter = lastCounter % 128;
        if (lastCounter % 2 != 0) {
        }
        routerService.runOnConnectorThread(MethodResolver.argumentAt(args, 0, SafeRunnable.class));
        return null;
    }

    /**
     * Takes the same argument as runOnConnectorThread; only the router method called differs.
     */
    public static Object postOnConnectorThread(AdEventRouter routerService, List<Object> args) {
        int lastCounter = totalCounter + 13;
        nextCounter = lastCounter % 128;
        int i = lastCounter % 2;
        routerService.postOnConnectorThread(MethodResolver.argumentAt(args, 0, SafeRunnable.class));
        int lastCounter2 = totalCounter + 115;
        nextCounter = lastCounter2 % 128;
        if ((lastCounter2 % 2 == 0 ? '\'' : 'O') == '\'') {
            return null;
        }
        // always throws NullPointerException
        ((ThreadBridge) null).hashCode();
        return null;
    }

    /**
     * The runnable is taken from index 0 and the delay from parseDelay, so the delay may sit at
     * index 1 or 2.
     */
    public static Object postDelayedOnMainThread(AdEventRouter routerService, List<Object> args) {
        int lastCounter = nextCounter + 55;
        totalCounter = lastCounter % 128;
        int i = lastCounter % 2;
        routerService.postDelayedOnMainThread(MethodResolver.argumentAt(args, 0, SafeRunnable.class), parseDelay(args));
        int lastCounter2 = nextCounter + 33;
        totalCounter = lastCounter2 % 128;
        int i2 = lastCounter2 % 2;
        return null;
    }

    /**
     * Index 0 names the method to look up, and index 1 holds the argument list it will get. The
     * lookup runs once, here, so a bad name is logged and null is returned instead of a runnable.
     */
    public final SafeRunnable createSafeRunnable(AdEventRouter routerService, List<Object> args, Scope scope) {
        SafeRunnable runnable;
        try {
            final AdNetworkRequest functionEvent = MethodResolver.lookupMethod(routerService, MethodResolver.argumentAt(args, 0, String.class));
            final List<Object> functionArgs = MethodResolver.listArgument(args, 1);
            runnable = new SafeRunnable() {
                @Override
                public final void safeRun() {
                    // The runnable puts itself at the front of the captured list for the call and
                    // removes itself after. The called method thus sees the runnable as its first
                    // argument, and the list holds its old contents once the call returns.
                    functionArgs.add(0, this);
                    functionEvent.execute(scope, routerService, functionArgs);
                    functionArgs.remove(0);
                }
            };
        } catch (Exception exception) {
            Logger.logError(routerService.getLogTag(), decodeString(true, new int[]{}, "").intern(), exception);
            return null;
        }
        int lastCounter = nextCounter + 51;
        totalCounter = lastCounter % 128;
        int i = lastCounter % 2;
        return runnable;
    }

    /**
     * Unlike createSafeRunnable, no arguments are bound here; each transform call passes its own
     * list through.
     */
    public final Object createFunction(AdEventRouter routerService, List<Object> args, Scope scope) {
        Transformer function;
        try {
            final AdNetworkRequest functionEvent = MethodResolver.lookupMethod(routerService, MethodResolver.argumentAt(args, 0, String.class));
            function = new Transformer() {
                @Override
                public final Object transform(List<Object> arguments) {
                    // Returns the plain value inside the result, not the result object itself.
                    return functionEvent.execute(scope, routerService, arguments).getValue();
                }
            };
        } catch (Exception exception) {
            Logger.logError(routerService.getLogTag(), decodeString(false, new int[]{}, "").intern(), exception);
            return null;
        }
        int lastCounter = nextCounter + 53;
        totalCounter = lastCounter % 128;
        if ((lastCounter % 2 == 0 ? 62 : 24) != 62) {
            return function;
        }
        // always throws ArithmeticException
        int i = 50 / 0;
        return function;
    }

    /**
     * Has the same argument layout as postDelayedOnMainThread, but posts through the
     * connector-thread delay method.
     */
    public static Object postDelayedOnConnectorThread(AdEventRouter routerService, List<Object> args) {
        int lastCounter = totalCounter + 5;
        nextCounter = lastCounter % 128;
        int i = lastCounter % 2;
        routerService.postDelayedOnConnectorThread(MethodResolver.argumentAt(args, 0, SafeRunnable.class), parseDelay(args));
        int lastCounter2 = totalCounter + 39;
        nextCounter = lastCounter2 % 128;
        if ((lastCounter2 % 2 != 0 ? (char) 31 : ')') != 31) {
            return null;
        }
        int i2 = 34 / 0;
        return null;
    }

    /**
     * Index 0 must be a Transformer, such as one from createFunction, and index 1 the list passed
     * to it. The result is returned unchanged.
     */
    public static Object callFunction(List<Object> args) {
        int lastCounter = totalCounter + 57;
        nextCounter = lastCounter % 128;
        int i = lastCounter % 2;
        Object result = MethodResolver.argumentAt(args, 0, Transformer.class).transform(MethodResolver.listArgument(args, 1));
        int lastCounter2 = totalCounter + 117;
        nextCounter = lastCounter2 % 128;
        int i2 = lastCounter2 % 2;
        return result;
    }

    // The delay is the second argument when that is null or an Integer, else the third one.
    public static long parseDelay(List<Object> args) {
        int lastCounter = nextCounter + 25;
        totalCounter = lastCounter % 128;
        int i = lastCounter % 2;
        long delay = 0;
        // Worked examples: [r, 500] gives 500; [r, "x", 250] skips the string at index 1 and gives
        // 250; [r] and [r, "x"] give 0.
        if (args.size() > 1) {
            int lastCounter2 = totalCounter + 73;
            nextCounter = lastCounter2 % 128;
            int i2 = lastCounter2 % 2;
            Object delayArg = args.get(1);
            if ((delayArg == null || delayArg instanceof Integer ? '?' : 'M') != 'M') {
                return MethodResolver.argumentAt(args, 1, Integer.class).intValue();
            }
        }
        if (args.size() > 2) {
            delay = MethodResolver.argumentAt(args, 2, Integer.class).intValue();
            int lastCounter3 = nextCounter + 99;
            totalCounter = lastCounter3 % 128;
            if ((lastCounter3 % 2 == 0 ? 'N' : '3') == 'N') {
                return delay;
            }
        }
        return delay;
    }

    /**
     * layout holds offset, length, shift and rotation, and the text comes from charTable[offset,
     * offset + length). The steps run in a fixed order: unmask with the mask bytes, rotate,
     * reverse if asked, then subtract shift.
     */
    public static String decodeString(boolean reverse, int[] layout, String mask) {
        try {
            int index = 0;
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            char[] slice = new char[length];
            System.arraycopy(table, offset, slice, 0, length);
            char[] unmasked;
            if (maskBytes != null) {
                unmasked = new char[length];
                char previous = '\0';
                for (int k = 0; k < length; k++) {
                    int lastCounter = totalCounter + 95;
                    nextCounter = lastCounter % 128;
                    int i = lastCounter % 2;
                    if ((maskBytes[k] == 1 ? 22 : 9) != 22) {
                        // With mask byte 0, and so for the first char when previous is 0, a slice
                        // char of 3 becomes 6, since the result is the slice char doubled minus
                        // the previous output.
                        unmasked[k] = (char) ((slice[k] << 1) - previous);
                    } else {
                        int lastCounter2 = nextCounter + 115;
                        totalCounter = lastCounter2 % 128;
                        if (lastCounter2 % 2 == 0) {
                            unmasked[k] = (char) (slice[k] / 0 >> 1 >>> previous);
                        } else {
                            // With mask byte 1, a 1 is added: after an output of 6, a slice char
                            // of 4 gives 8 + 1 - 6 = 3.
                            unmasked[k] = (char) ((slice[k] << 1) + 1 - previous);
                        }
                    }
                    previous = unmasked[k];
                }
            } else {
                unmasked = slice;
            }
            if ((rotation > 0 ? 65 : 49) == 65) {
                int lastCounter = nextCounter + 17;
                totalCounter = lastCounter % 128;
                int i = lastCounter % 2;
                char[] copy = new char[length];
                System.arraycopy(unmasked, 0, copy, 0, length);
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length.
                int split = length - rotation;
                System.arraycopy(copy, 0, unmasked, split, rotation);
                System.arraycopy(copy, rotation, unmasked, 0, split);
            }
            char[] ordered;
            if (reverse) {
                ordered = new char[length];
                int lastCounter = totalCounter + 57;
                nextCounter = lastCounter % 128;
                if (lastCounter % 2 != 0) {
                }
                for (int k = 0; k < length; k++) {
                    ordered[k] = unmasked[length - k - 1];
                }
            } else {
                ordered = unmasked;
            }
            if (shift > 0) {
                int lastCounter = totalCounter + 61;
                nextCounter = lastCounter % 128;
                int i = lastCounter % 2;
                for (; index < length; index++) {
                    // layout[2] is the same value as shift, so each char is lowered by shift.
                    ordered[index] -= layout[2];
                }
            }
            return new String(ordered);
        } catch (Throwable throwable) {
            // Lets checked exceptions, such as those declared by getBytes, escape without being
            // wrapped or declared.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept throwing any Throwable. The
        // RuntimeException return type lets callers write "throw rethrow(...)", which ends that
        // path for the compiler.
        throw (T) thrown;
    }
}
