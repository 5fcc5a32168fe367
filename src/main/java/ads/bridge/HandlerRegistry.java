/*
 * Keeps a fixed, read-only table that maps names to lists of AgentBinding objects and answers
 * which of those bindings can actually be used at run time. The static initializer runs initTables
 * first, then builds each name with decode from a slice of xorKeys and publishes the finished map
 * as an unmodifiable view. getNames lists the names, while getHandlers and hasHandlers filter a
 * name's bindings through isAvailable, which either loads a class by name or asks the binding for
 * its target class, depending on BindingCheckMode. Every method also rewrites the shared static
 * counters callCounter and sequence.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler registry.
 */

public final class HandlerRegistry {

    /**
     * Handlers by name.
     */

    public static Map<String, List<? extends AgentBinding>> handlerMap;

    /**
     * Counters updated on each call; their parity selects the branches below.
     */

    public static int callCounter = 1;
    /**
     * Both counters start at 0 or 1 and every update takes a non-negative sum modulo 128, so they
     * always stay within 0..127.
     */
    public static int sequence;

    /**
     * Xor keys.
     */

    public static char[] xorKeys;

    /**
     * Xor seed.
     */

    public static long xorSeed;

    static {

        // This call has to come before the puts below, because decode reads xorKeys and xorSeed,
        // and those fields are unset until initTables assigns them.
        initTables();

        // This local map hides the static field of the same name. A LinkedHashMap keeps insertion
        // order, and getNames later returns the names in that order.
        Map<String, List<? extends AgentBinding>> handlerMap = new LinkedHashMap<>();

        // Each name comes from a run of xorKeys that starts right after the previous one: 0+8
        // gives 8, 8+8 gives 16, 16+5 gives 21, and so on up to the last run, 382..388. Each value
        // is a fixed-size list of one to three bindings.
        handlerMap.put(HandlerRegistry.decode(0, 8, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        // A null value still lists the name in getNames, and hasHandlers reports false for it.
        // getHandlers, however, iterates the value directly, so it must not be given such a name.
        handlerMap.put(HandlerRegistry.decode(8, 8, (char) 4380).intern(), null);
        handlerMap.put(HandlerRegistry.decode(16, 5, (char) 28527).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(21, 7, (char) 57656).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(28, 9, (char) 53847).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(37, 8, (char) 0).intern(), Arrays.asList(new UnmappedBinding(), new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(45, 7, (char) 37425).intern(), null);
        handlerMap.put(HandlerRegistry.decode(52, 8, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(60, 9, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(69, 10, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(79, 10, (char) 55232).intern(), null);
        handlerMap.put(HandlerRegistry.decode(89, 12, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(101, 11, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(112, 8, (char) 40559).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(120, 6, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(126, 5, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(131, 4, (char) 47913).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(135, 6, (char) 18862).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(141, 6, (char) 0).intern(), Arrays.asList(new UnmappedBinding(), new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(147, 6, (char) 33222).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(153, 11, (char) 0).intern(), Arrays.asList(new UnmappedBinding(), new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(164, 10, (char) 12296).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(174, 4, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(178, 8, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(186, 10, (char) 13219).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(196, 6, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(202, 9, (char) 26201).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(211, 10, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(221, 9, (char) 45640).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(230, 7, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(237, 6, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(243, 10, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(253, 8, (char) 57772).intern(), null);
        handlerMap.put(HandlerRegistry.decode(261, 5, (char) 51292).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(266, 7, (char) 28420).intern(), null);
        handlerMap.put(HandlerRegistry.decode(273, 5, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(278, 5, (char) 49238).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(283, 9, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(292, 9, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(301, 6, (char) 31337).intern(), null);
        handlerMap.put(HandlerRegistry.decode(307, 7, (char) 22712).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(314, 6, (char) 21379).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(320, 8, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(328, 6, (char) 0).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(334, 8, (char) 58522).intern(), null);
        handlerMap.put(HandlerRegistry.decode(342, 8, (char) 0).intern(), Arrays.asList(new UnmappedBinding(), new UnmappedBinding(), new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(350, 6, (char) 12922).intern(), Arrays.asList(new UnmappedBinding(), new UnmappedBinding(), new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(356, 5, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(361, 6, (char) 0).intern(), null);
        handlerMap.put(HandlerRegistry.decode(367, 8, (char) 59431).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(375, 7, (char) 30519).intern(), Arrays.asList(new UnmappedBinding()));
        handlerMap.put(HandlerRegistry.decode(382, 7, (char) 0).intern(), null);

        // The field gets only an unmodifiable view, so code that reads handlerMap cannot add,
        // remove or replace entries.
        HandlerRegistry.handlerMap = Collections.unmodifiableMap(handlerMap);
        // With callCounter still at its starting value of 1, this sets sequence to 48.
        int next = HandlerRegistry.callCounter + 47;
        HandlerRegistry.sequence = next % 128;
    }

    public static List<String> getNames() {
        // The names are copied into a new list, in insertion order, so a caller can change the
        // list without touching the registry.
        ArrayList<String> names = new ArrayList<>(handlerMap.keySet());
        int next = HandlerRegistry.callCounter + 13;
        HandlerRegistry.sequence = next % 128;

        return names;
    }

    /**
     * Returns, in their stored order, the bindings of this name that isAvailable accepts. The name
     * must map to a non-null list: Map.get returns null for an unknown name or a null entry, and
     * the for-each loop then throws NullPointerException.
     */
    public static List<AgentBinding> getHandlers(String name) {

        List<AgentBinding> availableHandlers = new ArrayList<>();

        for (AgentBinding handler : handlerMap.get(name)) {
            // Worked example: with sequence at 48, this sets callCounter to (48 + 119) % 128 = 39.
            int next = HandlerRegistry.sequence + 119;
            HandlerRegistry.callCounter = next % 128;
            if (isAvailable(handler)) {
                next = HandlerRegistry.callCounter + 115;
                HandlerRegistry.sequence = next % 128;
                availableHandlers.add(handler);
                if (next % 2 != 0) {
                    // Fails deliberately when the counter is odd
                    int trap = 66 / 0;
                }
            }
            next = HandlerRegistry.callCounter + 87;
            HandlerRegistry.sequence = next % 128;
        }

        return availableHandlers;
    }

    /**
     * This is the null-tolerant check. It returns false for an unknown name, a null list, or a
     * list with no usable binding, and it stops at the first binding that isAvailable accepts.
     */
    public static boolean hasHandlers(String name) {
        List<? extends AgentBinding> handlers = handlerMap.get(name);

        if (handlers == null) {
            return false;
        }

        for (AgentBinding handler : handlers) {
            int next = sequence + 109;
            callCounter = next % 128;
            if (isAvailable(handler)) {
                next = callCounter + 49;
                sequence = next % 128;
                return true;
            }
            next = sequence + 39;
            callCounter = next % 128;
        }

        return false;
    }

    /**
     * Any failure during the check is reported as false, not thrown. That includes a Throwable
     * from BindingCheckMode.isDirect() itself, since that call sits inside the first try.
     */
    public static boolean isAvailable(AgentBinding handler) {
        try {
            if (!BindingCheckMode.isDirect()) {
                // When the mode is not direct, usability means only that the class named by
                // handler.getName() loads through Class.forName, which also initializes it. Errors
                // such as LinkageError are caught as well, because the catch takes Throwable.
                Class.forName(handler.getName());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        int next = HandlerRegistry.callCounter + 47;
        HandlerRegistry.sequence = next % 128;
        try {
            // In direct mode the binding resolves its own class. Only whether this call throws
            // matters; the returned class is discarded.
            handler.getTargetClass();
        } catch (Throwable e) {
            return false;
        }
        next = HandlerRegistry.callCounter + 95;
        HandlerRegistry.sequence = next % 128;
        return true;
    }

    /**
     * Does xor decoding.
     */

    public static String decode(int offset, int length, char xor) {
        int next = callCounter + 109;
        sequence = next % 128;

        char[] charsarr;

        int i = 0;
        if ((next % 2 == 0)) {
            charsarr = new char[length];
        } else {
            charsarr = new char[length];
            i = 1;
        }

        next = callCounter + 9;
        sequence = next % 128;

        while (i < length) {
            // Multiplication binds tighter than xor, so this computes key ^ (i * xorSeed) ^ xor in
            // long arithmetic. The char cast then keeps only the low 16 bits, and at i = 0 the
            // seed term is zero.
            charsarr[i] = (char) (xorKeys[offset + i] ^ ((long) i) * xorSeed ^ ((long) xor));
            i++;
        }

        String output = new String(charsarr);

        next = sequence + 13;
        callCounter = next % 128;
        return output;
    }

    /**
     * Initializes xor keys and seed.
     */

    public static void initTables() {

        // decode reads xorKeys[offset + i], so this table must cover every run the static block
        // asks for, up to index 388.
        xorKeys = new char[] {};

        // decode multiplies this seed by the character index, so each position in a name is masked
        // with a different value.
        xorSeed = 759186093648449739L;
    }
}
