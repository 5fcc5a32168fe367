package ads.bridge;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.soomla.traceback.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class HttpFetcher {
    // Packed string table and key read by decryptString
    public static char[] keyChars = {};
    public static long keyMultiplier = 5590734524094089673L;
    // Counters stepped throughout the class
    public static int readIndex = 0;
    public static int writeIndex = 1;

    public static String readResponse(HttpURLConnection connection) {
        InputStream inputStream = null;
        BufferedReader responseReader = null;
        try {
            inputStream = connection.getInputStream();
            responseReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer output = new StringBuffer();
            while (true) {
                String inputLine = responseReader.readLine();
                if (inputLine != null) {
                    if (output.length() > 0) {
                        output.append('\r');
                    }
                    output.append(inputLine);
                } else {
                    String result = output.toString();
                    // The input stream is closed here; the reader is closed below
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        int next = writeIndex + 43;
                        readIndex = next % 128;
                        int i = next % 2;
                    } catch (Exception ex1) {
                    }
                    inputStream = null;
                    return result;
                }
                int next = writeIndex + 1;
                readIndex = next % 128;
                int i = next % 2;
            }
        } catch (Exception ex) {
            LogUtils.LogError(decryptString(0, 15, '\u0000').intern(), decryptString(145, 22, '\ud0b2').intern(), ex);
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex2) {
                }
            }
            if (responseReader != null) {
                try {
                    responseReader.close();
                } catch (Exception ex3) {
                }
            }
        }
    }

    public static byte[] compress(byte[] str) {
        GZIPOutputStream gzip = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(str);
            gzip.flush();
            gzip.close();
            // Closed successfully, so the cleanup below skips it
            gzip = null;
            byteArray = out.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                    int next = writeIndex + 33;
                    readIndex = next % 128;
                    int i = next % 2;
                } catch (Exception ex) {
                }
            }
        }
        int next = readIndex + 55;
        writeIndex = next % 128;
        if (next % 2 != 0) {
            return byteArray;
        }
        return byteArray;
    }

    public static String responseBody(SessionData data) {
        int next = writeIndex + 75;
        readIndex = next % 128;
        int i = next % 2;
        if (data == null) {
            int i2 = writeIndex + 103;
            readIndex = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }
        return data.getJsonString();
    }

    public static SessionData postJson(JSONObject params, String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestMethod(decryptString(95, 4, '\u0000').intern());
            connection.setRequestProperty(decryptString(99, 12, '\u0000').intern(), decryptString(111, 31, '\u0000').intern());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            String requestBody = params.toString();
            String mac = HmacSigner.signWithMac(requestBody);
            // Inserts the signature before the closing brace of the JSON text
            String rawRequest = requestBody.substring(0, requestBody.lastIndexOf(125));
            String jsonPostArgs = rawRequest + decryptString(167, 7, '\uc57d').intern() + mac + decryptString(174, 2, '\uaba3').intern();
            byte[] postData = jsonPostArgs.getBytes(decryptString(70, 5, '\u5141').intern());
            if ((jsonPostArgs.length() > 256 ? '\r' : (char) 5) != 5) {
                int next = readIndex + 55;
                writeIndex = next % 128;
                int i = next % 2;
                int next1 = writeIndex + 31;
                readIndex = next1 % 128;
                int i1 = next1 % 2;
                connection.setRequestProperty(decryptString(75, 16, '\ub877').intern(), decryptString(91, 4, '\u5ae2').intern());
                postData = compress(postData);
            } else {
                int next = readIndex + 79;
                writeIndex = next % 128;
                int i = next % 2;
            }
            long startTime = StringUtils2.elapsedRealtime();
            DataOutputStream wr = null;
            try {
                connection.connect();
                wr = new DataOutputStream(connection.getOutputStream());
                wr.write(postData);
                wr.flush();
            } catch (Exception ex) {
                throw ex;
            } catch (Throwable t) {
                if (wr != null) {
                    try {
                        wr.close();
                    } catch (Exception ex) {
                    }
                }
                throw t;
            }
            try {
                wr.close();
            } catch (Exception ex) {
            }
            String responseBytes = readResponse(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            if (code >= 400) {
                int next2 = writeIndex + 119;
                readIndex = next2 % 128;
                int i2 = next2 % 2;
                connection.disconnect();
                int next3 = readIndex + 11;
                writeIndex = next3 % 128;
                int i3 = next3 % 2;
            }
            long elapsedTime = StringUtils2.elapsedRealtime() - startTime;
            return new SessionData(responseBytes, code, message, elapsedTime);
        } catch (Exception ex2) {
            LogUtils.LogError(decryptString(0, 15, '\u0000').intern(), decryptString(15, 28, '\u0a41').intern() + ex2.getLocalizedMessage(), ex2);
            return null;
        }
    }

    public static SessionData httpGet(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestMethod(decryptString(142, 3, '\u0000').intern());
            long startTime = StringUtils2.elapsedRealtime();
            String responseString = readResponse(connection);
            int code = connection.getResponseCode();
            String httpResponseCodeString = connection.getResponseMessage();
            if (code >= 400) {
                int next = readIndex + 49;
                writeIndex = next % 128;
                int i = next % 2;
                connection.disconnect();
                int next2 = HttpFetcher.readIndex + 65;
                writeIndex = next2 % 128;
                int i2 = next2 % 2;
            }
            return new SessionData(responseString, code, httpResponseCodeString, StringUtils2.elapsedRealtime() - startTime);
        } catch (Exception ex) {
            LogUtils.LogError(decryptString(0, 15, '\u0000').intern(), decryptString(43, 27, '\udccc').intern() + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    // Decodes charcount characters of the string table starting at index i
    public static String decryptString(int i, int charcount, char magicNumber) {
        char[] chars = new char[charcount];
        for (int z = 0; z < charcount; z++) {
            int next = writeIndex + 59;
            readIndex = next % 128;
            if (next % 2 != 0) {
                chars[z] = (char) ((int) (((z * keyMultiplier) ^ ((long) keyChars[i + z])) ^ ((long) magicNumber)));
            } else {
                chars[z] = (char) ((int) (((z * keyMultiplier) ^ ((long) keyChars[i + z])) ^ ((long) magicNumber)));
            }
            int next2 = writeIndex + 9;
            readIndex = next2 % 128;
            if (next2 % 2 != 0) {
            }
        }
        return new String(chars);
    }
}
