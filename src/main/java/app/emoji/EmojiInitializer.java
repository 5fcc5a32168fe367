package app.emoji;

import android.content.Context;
import android.graphics.Typeface;

import d.h.i.d.f_2;
import d.k.b.e_2;

import java.util.HashMap;

import show.tenten.R;

/**
 * Held as a static singleton; getInstance returns null until init has been called.
 */
public class EmojiInitializer {

    public final Context appContext;
    public static EmojiInitializer instance;

    public EmojiInitializer(Context context) {
        new HashMap<>();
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
        // The description string is only passed along as a label for the font request.
        d.h.n.a fontRequest = createFontRequest("emoji compat Font Query");
        d.k.b.a.a(new e_2(context, fontRequest));
    }

    public final d.h.n.a createFontRequest(String description) {
        // The certificate array must match the provider's signing certificates or the font request
        // is refused.
        return new d.h.n.a(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                description,
                R.array.com_google_android_gms_fonts_certs
        );
    }

    public Typeface getTypeface(int resources_id) {
        return f_2.a(appContext, resources_id);
    }
}
