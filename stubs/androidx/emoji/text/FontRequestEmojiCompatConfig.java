// Stand-in for androidx.emoji:emoji (FontRequestEmojiCompatConfig), which is not served here.
package androidx.emoji.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;

/**
 * An emoji configuration whose font is fetched from a downloadable-fonts provider.
 */
public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    private final Context mContext;
    private final FontRequest mRequest;

    /**
     * Nothing here fetches the font, unlike the library's config, which builds a loader that
     * requests it from the provider.
     */
    public FontRequestEmojiCompatConfig(@NonNull Context context, @NonNull FontRequest request) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mRequest = request;
    }

    public Context getContext() {
        return mContext;
    }

    public FontRequest getFontRequest() {
        return mRequest;
    }
}
