package ads.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ReflectiveFactory extends BaseMethodHandler {
    // Counters changed on every call; their parity selects the branches below.
    public static int stateA;
    public static int stateB = 1;
    public static char[] stringKey = {};
    public static long xorKey = 7459721857268255751L;

    // Creates an instance of the class given as first argument, optionally with
    // constructor arguments and constructor parameter types; logs and returns null on failure.
    public static Object construct(AdEventRouter ec, List<Object> args) {
        Class targetClass = BaseMethodHandler.argumentAt(args, 0, Class.class);
        List<Object> ctorArgs = new ArrayList<>();
        if (args.size() > 1) {
            int counter = stateA + 91;
            stateB = counter % 128;
            ctorArgs = BaseMethodHandler.argumentAt(args, 1, List.class);
        }
        List<Object> ctorTypesList;
        if (args.size() > 2) {
            int counter = stateB + 29;
            stateA = counter % 128;
            ctorTypesList = BaseMethodHandler.argumentAt(args, 2, List.class);
        } else {
            ctorTypesList = null;
        }
        Exception err;
        attempt: {
            if (ctorTypesList != null) {
                int counter = stateB + 73;
                stateA = counter % 128;
                Object obj;
                try {
                    if (counter % 2 == 0) {
                        Class[] ctorTypes = new Class[ctorTypesList.size()];
                        ctorTypesList.toArray(ctorTypes);
                        return ClassLookup.newInstanceWithTypes(targetClass, ctorArgs, ctorTypes);
                    }
                    Class[] ctorTypes = new Class[ctorTypesList.size()];
                    ctorTypesList.toArray(ctorTypes);
                    obj = ClassLookup.newInstanceWithTypes(targetClass, ctorArgs, ctorTypes);
                } catch (Exception e) {
                    err = e;
                    break attempt;
                }
                try {
                    int length = ((Object[]) null).length;
                    return obj;
                } catch (Exception e) {
                    err = e;
                }
            } else {
                try {
                    return ClassLookup.newInstanceMatching(targetClass, ctorArgs);
                } catch (Exception e) {
                    err = e;
                }
            }
        }
        Logger.logError(ec.getConnector().getConnectorName(), "" + decode(0, 19, '\ucc9b').intern() + targetClass.getName() + decode(19, 11, '\u3336').intern() + ctorArgs + (ctorTypesList != null ? "" + decode(30, 13, '\0').intern() + ctorTypesList : ""), err);
        return null;
    }

    // Decodes an obfuscated string constant from stringKey.
    public static String decode(int offset, int length, char key) {
        int counter = stateA + 99;
        stateB = counter % 128;
        int index = 0;
        char[] result = new char[length];
        while (index < length) {
            int step = stateA + 105;
            stateB = step % 128;
            if (step % 2 != 0) {
                result[index] = (char) (int) (stringKey[offset + index] ^ index * xorKey ^ key);
                index++;
                continue;
            }
            result[index] = (char) (int) (stringKey[offset + index] % (index * xorKey) / key);
            index += 80;
        }
        return new String(result);
    }
}
