/*
 * Builds strings from packed number tables for a binary expression node. getLabel passes fixed
 * arguments to decodeString, which starts from one base-shifted char and then adds masked deltas
 * read backwards from byteTable, or from shortTable when byteTable is null. The static counter and
 * seed are rewritten as sums modulo 128 and steer some branches.
 */
package ads.bridge;

public final class PackedStringDecoder extends BinaryOperation {
    public static int indexBase = -1724787989;
    public static int valueOffset = 86;
    public static int charBase = 1463644375;
    public static short[] shortTable;
    // branch counters
    public static int counter;
    public static int seed = 1;
    public static byte[] byteTable = {0};

    public PackedStringDecoder(ExpressionNode left, ExpressionNode right, LabelledCode srcRef) {
        super(left, right, srcRef);
    }

    @Override
    public final boolean isValid(int result){
        seed = (counter + 99) % 128;
        // Only a negative result can give true, and then only when counter+77 is odd; zero and
        // positive results always give false.
        if (result < 0) {
            seed = (counter + 77) % 128;
            return (counter + 77) % 2 != 0;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        seed = (counter + 11) % 128;
        // Here count -85 plus valueOffset 86 gives len 1, so decodeString appends only its first
        // char and reads no table entry.
        String description = decodeString(1724787989, (short) -64, (byte) -25, -85, -1463644315).intern();
        seed = (counter + 31) % 128;
        return description;
    }

    // Builds a string from a first char and deltas read backwards from the byte or short table.
    public static String decodeString(int offset, short delta, byte mask, int count, int first){
        StringBuilder out= new StringBuilder();
        int len=count+valueOffset;
        boolean fromTable;
        if(len==-1){
            seed = (counter + 65) % 128;
            fromTable = true;
        } else {
            fromTable = false;
        }
        if(fromTable){
            if(byteTable != null) {
                len = (byte) (byteTable[indexBase+offset] + valueOffset);
            }else{
                len=(short) (shortTable[indexBase+offset]+valueOffset);
            }
        }
        if(len>0){
            // A len of exactly -1 means the length is read from the table at indexBase+offset; pos
            // then starts one further on and falls by one per char.
            int pos = offset + len - 2 + indexBase + (fromTable ? 1 : 0);
            char c=(char)(first+charBase);
            out.append(c);
            for(int k=1;k<len;k++){
                counter = (seed + 35) % 128;
                if ((seed + 35) % 2 != 0) {
                    int rem = 46 /0;
                }
                int next;
                short step;
                if (byteTable == null) {
                    next = pos - 1;
                    step = (short) (shortTable[pos] + delta);
                } else {
                    seed = (counter + 31) % 128;
                    next = pos - 1;
                    step = (byte) (byteTable[pos] + delta);
                }
                // Each table entry plus delta is narrowed to byte or short, so it keeps its sign,
                // then XORed with mask and added to the previous char.
                c+=step^mask;
                pos = next;
                out.append(c);
            }
        }
        return out.toString();
    }
}
