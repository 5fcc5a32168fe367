package ads.bridge;

import java.util.ArrayList;
import java.util.List;

public class MethodResolver {
    public static long decodeKey = -363183599422742517L;
    // counters driving the parity checks; a failed check traps with an exception
    public static int flowState;

    public static int flowStep = 1;

    public static AdNetworkRequest resolveMethod(AdEventRouter router, List<Object> args, int index) throws NoSuchMethodException {
        flowStep = (flowState + 87) % 128;
        String methodId = argumentAt(args, index, String.class);
        AdNetworkRequest result = lookupMethod(router, methodId);
        flowState = (flowStep + 103) % 128;
        if (flowState % 2 != 0) {
            int trap = 16 / 0;
        }
        return result;
    }

    public static <T> T argumentAt(List<Object> args, int index, Class<T> type) {
        Object arg = args.get(index);
        if (arg != null) {
            flowState = (flowStep + 59) % 128;
            if (flowState % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            if (!type.isAssignableFrom(arg.getClass())) {
                throw new ClassCastException(decode("").intern() + arg.getClass().getName() + decode("").intern() + type.getName());
            }
        }
        flowState = (flowStep + 73) % 128;
        if (flowState % 2 != 0) {
            int trap = 11 / 0;
        }
        return (T) arg;
    }

    public static AdNetworkRequest lookupMethod(AdEventRouter router, String triggerImpid) throws NoSuchMethodException {
        int flow = flowStep + 13;
        flowState = flow % 128;
        AdNetworkRequest result = router.findAdConfig(triggerImpid);
        if (flow % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        if (result != null) {
            flowStep = (flowState + 29) % 128;
            return result;
        }
        throw new NoSuchMethodException(decode("").intern() + triggerImpid + decode("").intern());
    }

    public static List<Object> listArgument(List<Object> args, int index) {
        List<Object> result = new ArrayList<>();
        if (args.size() > index) {
            Object arg = args.get(index);
            // a null element is passed through as well
            boolean isList = true;
            if (arg != null) {
                flowState = (flowStep + 123) % 128;
                isList = List.class.isAssignableFrom(arg.getClass());
            }
            if (isList) {
                flowStep = (flowState + 59) % 128;
                result = argumentAt(args, index, List.class);
                if (flowStep % 2 == 0) {
                    int trap = 20 / 0;
                }
            }
        }
        return result;
    }

    // XOR decoding keyed by the first char and decodeKey
    public static String decode(String input) {
        flowStep = (flowState + 101) % 128;
        char[] task = null;
        if (input != null) {
            task = input.toCharArray();
            flowState = (flowStep + 119) % 128;
        }
        char previous = task[0];
        char[] stream = new char[task.length - 1];
        for (int k = 1; k < task.length; ) {
            stream[k - 1] = (char) (task[k] ^ previous * k ^ decodeKey);
            k++;
        }
        return new String(stream);
    }
}
