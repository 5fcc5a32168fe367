/*
 * Computes a hex-encoded MAC of a payload after removing two regex patterns from it, with key
 * bytes, charset and patterns all produced by `decodeText`. Any failure is logged and yields null
 * rather than an exception.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ads.encoding.HexCodec;

public final class HmacSigner {

    // control-flow counters, only updated and never used for results
    public static int oddCounter = 1;

    public static int evenCounter = 0;

    // XOR key for the obfuscated strings of this class
    public static long decodeKey = 432181437650649075L;

    // Decodes an obfuscated string; its first char seeds the per-position XOR.
    public static String decodeText(String cipherText) {
        oddCounter = (evenCounter + 119) % 128;
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char key = cipherChars[0];
        char[] plainChars = new char[cipherChars.length - 1];
        evenCounter = (oddCounter + 73) % 128;
        for ( int i = 1; i < cipherChars.length; i ++ ) { plainChars[i - 1] = ((char) (cipherChars[i] ^ (key * i) ^ decodeKey ));
        }
        return new String(plainChars);
    }
    
	public static String signWithMac(String payload) {
		String hash = null;
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            // The key spec takes its algorithm from the Mac itself, so key and Mac always agree.
            SecretKeySpec spec = new SecretKeySpec(decodeText("").intern().getBytes(decodeText("").intern()), mac.getAlgorithm());
            mac.init(spec);
            // `replaceAll` treats both patterns as regular expressions, and they are removed in
            // this order before the bytes are encoded.
            hash = HexCodec.encode(mac.doFinal(payload.replaceAll(decodeText("").intern(), "").replaceAll(decodeText("").intern(), "").getBytes(decodeText("").intern())));
            evenCounter = (oddCounter + 57) % 128;

        } 
        catch (Exception e) {
        	// Catches everything, including a null payload, so callers must handle a null result.
        	LogUtils.LogError(decodeText("").intern(), decodeText("").intern() + e.getLocalizedMessage());
        }
        return hash;
    }

}
