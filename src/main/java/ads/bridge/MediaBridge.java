/*
 * Declares what a media bridge implementation provides. It resolves a configured key-value pair to
 * a string, with a listener for later values, and wraps a value with a Snapshot into an
 * ObjectField. It also creates a view for an Activity and attaches callback wrappers to view
 * touches, clicks and MediaPlayer events.
 */
package ads.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.soomla.traceback.ObjectField;
import com.soomla.traceback.OnValueReceivedListener;

public interface MediaBridge {
    String resolveValue(MediaBrixConfig.KeyValuePair keyValuePair, OnValueReceivedListener listener);

    <T> ObjectField<T> wrapField(Object value, Snapshot snapshot);

    View createView(Activity activity);

    void setTouchListener(View v, TouchListenerWrapper.TouchCallback callback);

    void setClickListener(View v, ClickListenerWrapper.ClickHandler callback);

    void setSeekListener(MediaPlayer player, SeekCompleteListener.Callback2 callback);

    void setPreparedListener(MediaPlayer player, SafePreparedListener.PreparedCallback callback);

    void setErrorListener(MediaPlayer player, InfoListenerWrapper.OnInfoCallback callback);

    void setCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback);
}
