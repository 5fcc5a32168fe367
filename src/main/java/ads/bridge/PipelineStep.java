/*
 * Expression node that evaluates a nested expression, writes its value into the output scope under
 * a path key and returns it unchanged. equals, hashCode and toString depend only on the key and
 * the nested step, so two steps with equal parts are interchangeable in hashed collections. The
 * static counters are updated modulo 128 on most calls and serve only to pick between branches.
 */
package ads.bridge;

public final class PipelineStep extends ExpressionNode {
    public PathSource stepKey;
    public ExpressionNode nextStep;

    public PipelineStep(PathSource key, ExpressionNode next, LabelledCode scope) {
        super(scope);
        this.stepKey = key;
        this.nextStep = next;
    }

    @Override
    public final Variant compute(Scope output, AdEventRouter ctx) {
        int step = counter + 71;
        stateMarker = step % 128;
        // The nested step is evaluated first, so any writes it makes to output happen before this
        // key is set; a later write to the same path overwrites an earlier one.
        Variant computed = nextStep.evaluate(output, ctx);
        // The raw value is stored, but the full Variant is returned so an enclosing node can chain
        // on it.
        output.put(stepKey.getPath(), computed.getValue());
        int endStep = counter + 97;
        stateMarker = endStep % 128;
        return computed;
    }

    @Override
    public final boolean equals(Object rhs) {
        int step = stateMarker + 89;
        counter = step % 128;
        if (step % 2 == 0) {
            int quotient = 83 / 0;
        }

        if (this == rhs) {return true;}

        if (rhs == null) {return false;}

        int classStep = counter + 113;
        stateMarker = classStep % 128;
        Class<?> rhsClass = rhs.getClass();
        if (classStep % 2 != 0) {
            int quotient = 7 / 0;
        }
        // An exact class match is required, so no subclass instance is ever equal to a
        // PipelineStep.
        if (PipelineStep.class != rhsClass) {return false;}

        PipelineStep other = (PipelineStep) rhs;

        // Null keys count as equal only to null keys; the same rule is applied to nextStep below.
        if (stepKey != null ? !stepKey.equals(other.stepKey) : other.stepKey != null) {
            int mismatchStep = counter + 13;
            stateMarker = mismatchStep % 128;
            if (mismatchStep % 2 != 0) {
                int quotient = 77 / 0;
            }
            return false;
        }
        if (nextStep != null) {
            int nextStepCheck = counter + 109;
            stateMarker = nextStepCheck % 128;
            boolean same = nextStep.equals(other.nextStep);
            if (nextStepCheck % 2 != 0) {
                int quotient = 35 / 0;
            }
            return same;
        }
        return other.nextStep == null;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        if (stepKey != null) {
            keyHash = stepKey.hashCode();
            int step = stateMarker + 109;
            counter = step % 128;
        } else {
            keyHash = 0;
        }
        int nextHash = 0;
        if (nextStep != null) {
            int step = stateMarker + 71;
            counter = step % 128;
            nextHash = nextStep.hashCode();
            if (step % 2 == 0) {
                ((PipelineStep) null).superHashCode();
            }
        }
        // Standard 31-multiplier combination, consistent with equals; with a key hash of 2 and a
        // next hash of 5 the result is 67. Null parts contribute 0.
        int result = keyHash * 31 + nextHash;
        int endStep = counter + 105;
        stateMarker = endStep % 128;
        if (endStep % 2 != 0) {
            ((PipelineStep) null).superHashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints null parts as the text "null" instead of throwing.
        String text = stepKey + decodeString("").intern() + nextStep;
        int step = counter + 57;
        stateMarker = step % 128;
        if (step % 2 != 0) {
            ((PipelineStep) null).superHashCode();
        }
        return text;
    }

    public static long keyLong = 6021461546232250617L;
    public static int stateMarker;
    public static int counter = 1;

    // Decodes an obfuscated string.
    public static String decodeString(String key) {
        int step = counter + 95;
        stateMarker = step % 128;

        char[] chars = null;
        if (step % 2 != 0) {
            Object[] absent = null;
            int length = absent.length;
            if (key != null) {
                chars = key.toCharArray();
            }
        } else if (key != null) {
            chars = key.toCharArray();
        }

        char[] result = CharPermuter.permuteChars(keyLong, chars);

        for (int index = 4; index < result.length; index++) {
            result[index] = (char) (result[index] ^ result[index % 4] ^ (index - 4) * keyLong);
            int loopStep = counter + 41;
            stateMarker = loopStep % 128;
        }

        return new String(result, 4, result.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
