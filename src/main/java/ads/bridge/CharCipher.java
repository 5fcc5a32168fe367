package ads.bridge;

public final class CharCipher {
    /**
     * TEA-style decipher of a block of two 16-bit halves, 16 rounds.
     * @param s the block, deciphered in place
     * @param key1 first key part
     * @param key2 second key part
     * @param key3 third key part
     * @param key4 fourth key part
     */
    public static void decipherBlock(char [] s,
                              char key1, char key2, char key3, char key4){
        char sum=0xe370
                , delta=0x9e37;
        for(int i=0;i<16;i++){
            s[1] -= s[0] + sum ^ (s[0] << 4) + key3 ^ (s[0] >>> 5) + key4;
            char s0 = s[0];
            int mixed = s[1] + sum ^ (s[1] << 4) + key1;
            s[0] = (char) (s0 - ((s[1] >>> 5) + key2 ^ mixed));
            sum-=delta;
        }
    }


}
