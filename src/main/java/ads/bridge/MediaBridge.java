package ads.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.soomla.traceback.ObjectField;
import com.soomla.traceback.OnValueReceivedListener;

public interface MediaBridge {
    String resolveValue(ValueRequest.KeyValuePair keyValuePair, OnValueReceivedListener listener);

    <T> ObjectField<T> wrapField(Object value, Snapshot snapshot);

    View createView(Activity activity);

    void setTouchListener(View v, TouchListener.TouchCallback callback);

    void setClickListener(View v, ClickListener.ClickHandler callback);

    void setSeekListener(MediaPlayer player, SeekCompleteListener.Callback2 callback);

    void setPreparedListener(MediaPlayer player, SafePreparedListener.PreparedCallback callback);

    void setErrorListener(MediaPlayer player, InfoListener.OnInfoCallback callback);

    void setCompletionListener(MediaPlayer player, CompletionListener.CompletionCallback callback);
}
