/*
 * TextureView that owns a MediaPlayer created lazily by getPlayer. The player's output surface is
 * set by whichever happens first: getPlayer finds the texture already available, or
 * onSurfaceTextureAvailable fires later. Both a change in video size and a change in texture size
 * run scaleVideoSize, which sets a transform matrix that centre-crops the video. The calls are
 * expected in the order setDataSource, prepareAsync with a listener, then start once prepared.
 * release, also run on detach, drops the player, so the next call builds a fresh one without the
 * earlier listeners.
 */
package show.tenten.ui.widget.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video on a TextureView and scales it to fill the view, cropping the overflow and keeping
 * the video's aspect ratio.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null before the first getPlayer and again after release.
     */
    public MediaPlayer mediaPlayer;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    public MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // Attached on every newly created player, so each one reports its size to
            // scaleVideoSize.
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // If the texture is not ready yet, onSurfaceTextureAvailable supplies the surface
            // later.
            if (isAvailable()) {
                mediaPlayer.setSurface(new Surface(getSurfaceTexture()));
            }
        }
        return mediaPlayer;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        // reset returns the player to its idle state, so a new source can be set even after
        // earlier playback.
        getPlayer().reset();
        getPlayer().setDataSource(context, uri);
    }

    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        getPlayer().setOnPreparedListener(listener);
        // Returns at once and the listener is called when the player is ready; calling start
        // before then breaks MediaPlayer's state rules.
        getPlayer().prepareAsync();
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        // Listeners are attached to the current player only and are lost with it on release.
        getPlayer().setOnErrorListener(listener);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        getPlayer().setOnCompletionListener(listener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        getPlayer().setOnInfoListener(listener);
    }

    public void start() {
        getPlayer().start();
    }

    public void pause() {
        getPlayer().pause();
    }

    public boolean isPlaying() {
        return getPlayer().isPlaying();
    }

    public void seekTo(int msec) {
        getPlayer().seekTo(msec);
    }

    public int getCurrentPosition() {
        return getPlayer().getCurrentPosition();
    }

    public int getDuration() {
        return getPlayer().getDuration();
    }

    /**
     * Setting the field to null makes the next getPlayer build a new, unprepared player.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Centre-crop: the video is scaled up until it covers the view in both directions.
     */
    public void scaleVideoSize(int videoWidth, int videoHeight) {
        // Skips the work until the video size and the view size are both known, which avoids
        // dividing by zero; the transform stays as it was.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // Example: a 1080x1920 view and a 1920x1080 video give scale = max(0.5625, 1.7778) =
        // 1.7778. The video becomes 3413x1920 and is cropped at left and right.
        float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        // The texture is stretched to the view first, so undo that and apply the common scale.
        float scaleX = videoWidth * scale / viewWidth;
        float scaleY = videoHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideoSize(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Makes a new Surface each time the texture becomes available and hands it to the player,
        // creating the player if needed.
        getPlayer().setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer != null) {
            // Recomputes the crop for the new view size; before the video is prepared its size is
            // 0 and the guard skips the work.
            scaleVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the view needs setDataSource and prepareAsync again before it can play.
        release();
    }
}
