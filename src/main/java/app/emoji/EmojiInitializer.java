/*
 * Holds a process-wide instance that, when created through init, sets up EmojiCompat to fetch its
 * emoji font as a downloadable font from the Google Play services font provider. It then loads
 * font resources with the context it was given. getInstance returns null until init has run, and
 * calling init again replaces the instance and calls EmojiCompat.init again.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;

import show.tenten.R;

public class EmojiInitializer {

    public final Context appContext;
    public static EmojiInitializer instance;

    public EmojiInitializer(Context context) {
        appContext = context;
        initEmojiCompat(context);
    }

    public static EmojiInitializer getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new EmojiInitializer(context);
    }

    public final void initEmojiCompat(Context context) {
        FontRequest fontRequest = createFontRequest("emoji compat Font Query");
        EmojiCompat.init(new FontRequestEmojiCompatConfig(context, fontRequest));
    }

    public final FontRequest createFontRequest(String description) {
        // The certificate array lets the font system verify the provider package before it accepts
        // the font.
        return new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                description,
                R.array.com_google_android_gms_fonts_certs
        );
    }

    public Typeface getTypeface(int resources_id) {
        return ResourcesCompat.getFont(appContext, resources_id);
    }
}
