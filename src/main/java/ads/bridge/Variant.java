/*
 * Holds one value of type String, Boolean, Integer, Long or Double together with three flags,
 * active, marked and enabled, whose setters return this so calls can be chained. isTruthy and
 * getNumber interpret the value by its runtime type, and toString wraps strings in a delimiter
 * built by the static decodeString. The static counter and seed are updated as sums modulo 128 in
 * many methods and decide which branch runs.
 */
package ads.bridge;

import android.text.TextUtils;

/**
 * A variant wrapping a string, number or boolean value.
 */
public final class Variant {
    // branch counters
    public static int counter;
    public static int seed = 1;

    public boolean active;
    public boolean marked;
    public boolean enabled;
    public Object value;         // string, boolean, integer, long or double

    /**
     * Subtracted from every char by decodeString after delta is added.
     */
    public static int charOffset = 183;

    public Variant(Object value){
        this.value = value;
    }

    /**
     * Both branches store value in enabled before this is returned.
     */
    public final Variant setEnabled(boolean value) {
        seed = (counter + 55) % 128;
        if ((counter + 55) % 2 == 0) {
            enabled = value;
            int quotient = 55 /0;
        } else{
            enabled = value;
        }
        counter = (seed + 27) % 128;
        if ((seed + 27) % 2 == 0) {
            return this;
        } else {
            Object[]cc=null;
            int k = cc.length;
            return this;
        }
    }

    public final boolean isActive() {
        counter = (seed + 91) % 128;
        if ((seed + 91) % 2 != 0) {
            boolean result = active;
            int rem = 22 /0;
            return result;
        }else{
            return active;
        }
    }

    public final Variant activate() {
        seed = (counter + 93) % 128;
        // The flag stored depends on the parity of counter+93: an even sum stores false and an odd
        // sum stores true, and this is returned either way.
        if ((counter + 93) % 2 == 0) {
            active = false;
        } else{
            active = true;
        }
        return this;
    }

    /**
     * Null is false, a Boolean is its own value, a number is true when non-zero, a String is true
     * when TextUtils.isEmpty says it is not empty, and any other type is true.
     */
    public final boolean isTruthy() {
        if (value == null){
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Integer) {
            seed = (counter + 35) % 128;
            if ((Integer) value != 0) {
                counter = (seed + 17) % 128;
                return true;
            }
            return false;
        }
        if (value instanceof Long) {
            return (Long) value != 0L;
        }
        if (value instanceof Double) {
            // NaN counts as true, since NaN != 0.0 holds, while -0.0 equals 0.0 and counts as
            // false.
            return (Double) value != 0.0;
        }
        if (value instanceof String) {
            if (!TextUtils.isEmpty((String) value)) {
                counter = (seed + 55) % 128;
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean isMarked() {
        counter = (seed + 97) % 128;
        boolean result = marked;
        seed = (counter + 49) % 128;
        if ((counter + 49) % 2 == 0) {
            ((Variant) null).superHashCode();
        }
        return result;
    }

    public final boolean isEnabled() {
        seed = (counter + 71) % 128;
        boolean result = enabled;
        counter = (seed + 87) % 128;
        return result;
    }

    public final Object getValue() {
        seed = (counter + 113) % 128;
        if ((counter + 113) % 2 == 0) {
            Object result = value;
            int quotient = 55 /0;
            return result;
        }else{
            return value;
        }
    }

    public final Number getNumber() {
        counter = (seed + 81) % 128;
        // Only Integer, Long and Double values come back, boxed as they are; String, Boolean and
        // null values give null.
        if (value instanceof Integer) {
            seed = (counter + 93) % 128;
            return (Integer) value;
        }
        if (value instanceof Long) {
            Long longValue = (Long) value;
            seed = (counter + 5) % 128;
            if ((counter + 5) % 2 != 0) {
                return longValue;
            }
            ((Variant) null).superHashCode();
            return longValue;
        }
        if (value instanceof Double) {
            seed = (counter + 39) % 128;
            Double doubleValue = (Double) value;
            seed = (counter + 57) % 128;
            return doubleValue;
        }
        return null;
    }

    @Override
    public final String toString() {
        counter = (seed + 53) % 128;
        if ((seed + 53) % 2 != 0) {
            Object[]cc=null;
            int k = cc.length;
        }
        if (value instanceof String) {
            // A String gets the same one-char decoded delimiter on both sides; other values,
            // including null, go through string concatenation, so null prints as null.
            String quoted = decodeString("", 1, 1, 217, false).intern() + value + decodeString("", 1, 1, 217, false).intern();
            seed = (counter + 25) % 128;
            return quoted;
        }
       return value + "";
    }

    public final Variant mark(){
        counter = (seed + 83) % 128;
        if ((seed + 83) % 2 == 0) {
            marked = true;
        } else{
            marked =true;
        }

        seed = (counter + 7) % 128;
        if ((counter + 7) % 2 == 0) {
            int quotient = 45 /0;
            return this;
        }else{
            return this;
        }
    }

    // Shifts each char, rotates the result left by "shift" and optionally reverses it.
    public static String decodeString(String encoded, int length, int shift, int delta, boolean reverse){
        counter = (seed + 37) % 128;
        // encoded must hold at least length chars, since every index below length is read.
        char[] ch = encoded != null ? encoded.toCharArray() : null;
        char [] r2=new char[length];
        for(int i=0;i<length;i++){
            r2[i]= (char) (ch[i]+delta);
            r2[i]-=charOffset;
        }
        // The rotation moves the first shift chars to the end, so abcde with shift 2 becomes
        // cdeab; shift must not exceed length.
        if(shift>0){
            counter = (seed + 41) % 128;
            char[] copy = new char[length];
            System.arraycopy(r2, 0, copy, 0, length);
            System.arraycopy(copy, 0, r2, length - shift, shift);
            System.arraycopy(copy, shift, r2, 0, length - shift);
            seed = (counter + 21) % 128;
        }
        // Reversal runs after the rotation, so cdeab would become baedc.
        if (reverse) {
            seed = (counter + 19) % 128;
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) reversed[i] = r2[length - i - 1];
            r2 = reversed;
        }
        String r3= new String(r2);
        seed = (counter + 67) % 128;
        if ((counter + 67) % 2 == 0) {
            int rc= 38 /0;
            return r3;
        }else{
            return r3;
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }
}
