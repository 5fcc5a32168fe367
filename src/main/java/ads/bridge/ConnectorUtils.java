/*
 * Static helpers that read a value from an `AdEventRouter` (its connector, agent or context), from
 * the `ConfigManager` singleton, or construct a new `CreativeUrls`, and return it unchanged after
 * stepping the counters. `decodeChars` maps input values through `charTable`, and
 * `getDefaultString` calls it for its result.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;


import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public final class ConnectorUtils extends BaseMethodHandler {

    public static String getDefaultString() {
        // Passes null chars and ints, so it relies on the byte path being selected by
        // `decodeFromBytes`.
        String value = decodeChars ( null , 127 , null , ""  ) .intern ();
        oddCounter = (evenCounter + 33) % 128;
        oddCounter = (evenCounter + 39) % 128;
        return value;
    }

    // control-flow counters, only updated and never used for results
    public static int oddCounter = 1;

    public static int evenCounter = 0;

    public static char[] charTable = {};

    /**
     * Evaluates to 210, the amount subtracted from every table entry.
     */
    public static int charShift = -207 + 417;

    public static boolean decodeFromChars = !( 4 < 0 );

    public static boolean decodeFromBytes = true;

    // Maps each input value, read back to front, through the char table.
    public static String decodeChars(String sa, int inOffset, int[] ia, String ba) {
        byte[] bytes;
        try {
            bytes = ba != null ? ba.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this path is not
            // expected to run.
            throw new IllegalStateException(e);
        }
        char[] chars = sa != null ? sa.toCharArray() : null;
        char[] codeTable = charTable;
        int constant = charShift;
        if (decodeFromBytes) {
            evenCounter = (oddCounter + 1) % 128;
            char[] reversedChars = new char[bytes.length];
            for ( int u = 0; u < reversedChars.length; u ++ ) { reversedChars [u] = (char) (codeTable [bytes [reversedChars.length - 1 - u] + inOffset] - constant);
            }
            
            return new String(reversedChars);
        }
        if (decodeFromChars) {
            char[] reversedChars = new char[chars.length];
            for ( int u = 0; u < reversedChars.length; u ++ ) { reversedChars [u] = (char) (codeTable [chars [reversedChars.length - 1 - u] - inOffset] - constant);
            }
            
            return new String(reversedChars);
        }
        char[] reversedChars = new char[ia.length];
        for ( int u = 0; u < reversedChars.length; u ++ ) { reversedChars [u] = (char) (codeTable [ia [reversedChars.length - 1 - u] - inOffset] - constant);
        }
        
        return new String(reversedChars);
    }

    public static String getFullSdkVersion(AdEventRouter adEventRouter) {
        String value = adEventRouter.getConnector().getFullSdkVersion();
        evenCounter = (oddCounter + 61) % 128;
        oddCounter = (evenCounter + 1) % 128;
        return value;
    }

    public static String getSdkVersion(AdEventRouter adEventRouter) {
        String value = adEventRouter.getConnector().getSdkVersion();
        evenCounter = (oddCounter + 123) % 128;
        oddCounter = (evenCounter + 121) % 128;
        return value;
    }

    public static Context getContext(AdEventRouter adEventRouter) {
        Context value = adEventRouter.getContext();
        evenCounter = (oddCounter + 107) % 128;
        evenCounter = (oddCounter + 85) % 128;
        return value;
    }

    public static Activity getCurrentActivity(AdEventRouter adEventRouter) {
        Activity value = adEventRouter.getAgent().getCurrentActivity();
        oddCounter = (evenCounter + 21) % 128;
        return value;
    }

    public static JSONObject getCommonConfigJson() {
        JSONObject value = ConfigManager.getInstance().getData();
        evenCounter = (oddCounter + 69) % 128;
        return value;
    }

    public static JSONObject getLastTouch(AdEventRouter adEventRouter) {
        JSONObject value = adEventRouter.getAgent().getLastTouch();
        oddCounter = (evenCounter + 115) % 128;
        oddCounter = (evenCounter + 27) % 128;
        return value;
    }

    /**
     * A new instance on every call; nothing is cached.
     */
    public static CreativeUrls newCreativeInfo() {
        CreativeUrls value = new CreativeUrls();
        evenCounter = (oddCounter + 29) % 128;
        return value;
    }

    /**
     * Returned as Object; callers must cast to the connector type they need.
     */
    public static Object getConnector(AdEventRouter adEventRouter) {
        Object value = adEventRouter.getConnector();
        oddCounter = (evenCounter + 105) % 128;
        return value;
    }

    public static long getCurrentTimeMillis(AdEventRouter adEventRouter) {
        long value = adEventRouter.getAgent().currentTimeInMilis();
        evenCounter = (oddCounter + 111) % 128;
        evenCounter = (oddCounter + 29) % 128;
        return value;
    }

}
