package ads.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.soomla.traceback.WebChromeClientWrapper;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Handles various callbacks WebView can receive.
 * Each callback is first passed to the primary client, whose failures are reported,
 * and then answered by the wrapped secondary client (or the default implementation).
 */
public final class WebChromeClientDelegate extends WebChromeClient implements WebChromeClientWrapper, MethodCallable {

    public WebChromeClient secondary;
    public WebChromeClient primary;

    /**
     * Construct the WebChromeClientDelegate.
     *
     * @param secondary Secondary WebChromeClient to which all callbacks will be forwarded.
     * @param primary Primary WebChromeClient to which all callbacks will be forwarded.
     */
    public WebChromeClientDelegate(WebChromeClient secondary, WebChromeClient primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object callMethod(String name, List<Object> args, CallContext context,
        Scope result) {
        if (name.equals(decode(1013, 25, '\u0000').intern())) {
            return getWrappedWebChromeClient();
        }
        if (name.equals(decode(1038, 20, '\ucf4e').intern())) {
            return primary;
        }
        return null;
    }

    @Override
    public final WebChromeClient getWrappedWebChromeClient() {
        return secondary;
    }

        /**
         * Obtains the default poster for a video.
         *
         * @return the default poster
         */
    @Override
    public final Bitmap getDefaultVideoPoster () {
        try {
            primary.getDefaultVideoPoster ();
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(847, 42, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.getDefaultVideoPoster();
        } else {
            return super.getDefaultVideoPoster();
        }
    }

        /**
         * Obtains a view to be shown while a video is loading.
         *
         * @return the progress view
         */

    @Override
    public final View getVideoLoadingProgressView () {
        try {
            primary.getVideoLoadingProgressView ();
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(889, 48, '\u3f96').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.getVideoLoadingProgressView();
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

        /**
         * Obtains the visited history.
         *
         * @param callback the callback to call with the history
         */

        @Override
    public final void getVisitedHistory (ValueCallback < String[]>callback)
    {
        try {
            primary.getVisitedHistory (callback);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(937, 38, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            secondary.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }


        /**
         * Reports a JS console message to the host application.
         *
         * @param consoleMessage the message object.
         * @return the answer of the secondary client, or of the default implementation.
         */
        @Override
    public final boolean onConsoleMessage (ConsoleMessage consoleMessage){
            try {
                primary.onConsoleMessage(consoleMessage);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(810, 37, '\ub786').intern(), t, false);
            }


        if (secondary != null) {
            return secondary.onConsoleMessage(consoleMessage);
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
        }


        /**
         * Notify the host application to close the given WebView.
         *
         * @param view the {@code WebView} that initiated the callback
         */

    @Override
    public final void onCloseWindow (WebView view)
    {
        try {
            primary.onCloseWindow (view);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(327, 34, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onCloseWindow(view);
        } else {
            super.onCloseWindow(view);
        }
    }


        @Override
        @Deprecated
    public final void onConsoleMessage (String message,int lineNumber, String sourceID){
            try {
                primary.onConsoleMessage(message, lineNumber, sourceID);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(810, 37, '\ub786').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
        }


        /**
         * Request that the host application create a new window.
         *
         * @param view          the WebView from which the request for a new window
         *                      originated.
         * @param isDialog      true if the new window should be a dialog, rather than a full-size
         *                      window.
         * @param isUserGesture true if the request was initiated by a user gesture.
         * @param resultMsg     the message to send when once a new WebView has been created.
         * @return the answer of the secondary client, or of the default implementation.
         */
        @Override
    public final boolean onCreateWindow (WebView view,boolean isDialog, boolean isUserGesture, Message resultMsg)
    {
        try {
            primary.onCreateWindow (view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(257, 35, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }


        /**
         * Tell the client that the database quota of an origin has been exceeded.
         *
         * @param url               the URL of the page that triggers the notification
         * @param databaseIdentifier the identifier of the database where the quota was exceeded.
         * @param quota             the quota for the origin.
         * @param estimatedSize     the estimated size of the database.
         * @param totalQuota        the total quota for all origins.
         * @param quotaUpdater      used to provide a new quota for the origin.
         */

        @Override
        @Deprecated
    public final void onExceededDatabaseQuota (String url,String databaseIdentifier, long quota, long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
    {
        try {
            primary.onExceededDatabaseQuota (url, databaseIdentifier, quota, estimatedSize, totalQuota, quotaUpdater);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(491, 44, '\ue9f8').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedSize, totalQuota, quotaUpdater);
        }
    }


        /**
         * Hide the Geolocation permissions prompt.
         */
        @Override
    public final void onGeolocationPermissionsHidePrompt ()
    {
        try {
            primary.onGeolocationPermissionsHidePrompt ();
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(635, 55, '\u6159').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }


        /**
         * Show the Geolocation permissions prompt for an origin.
         *
         * @param origin   the origin requesting Geolocation permission.
         * @param callback the callback to be invoked to grant or deny Geolocation permission.
         */

    @Override
    public final void onGeolocationPermissionsShowPrompt (String origin, GeolocationPermissions.Callback callback)
    {
        try {
            primary.onGeolocationPermissionsShowPrompt (origin, callback);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(580, 55, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


        /**
         * Notify the host application to hide the custom View.
         */
        @Override
    public final void onHideCustomView ()
    {
        try {
            primary.onHideCustomView ();
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(220, 37, '\u4412').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }


        /**
         * Tells the client to display a JavaScript alert dialog.
         *
         * @param view    The WebView that initiated the callback.
         * @param url     The url of the page requesting the dialog.
         * @param message Message to be displayed in the window.
         * @param result  A JsResult to confirm that the user hit enter.
         * @return boolean Whether the client will handle the alert dialog.
         */
        @Override
    public final boolean onJsAlert (WebView view,String url, String message, JsResult result)
    {
        try {
            primary.onJsAlert (view, url, message, result);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(361, 30, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onJsAlert(view, url, message, result);
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }


        /**
         * Tells the client to display a dialog to confirm navigation away from the current page.
         *
         * @param view    The WebView that initiated the callback.
         * @param url     The url of the page requesting the dialog.
         * @param message Message to be displayed in the window.
         * @param result  The result used to confirm that the user wants to leave the page.
         * @return boolean Whether the client will handle the confirm dialog.
         */
        @Override
    public final boolean onJsBeforeUnload (WebView view,String url, String message, JsResult result)
    {
        try {
            primary.onJsBeforeUnload (view, url, message, result);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(454, 37, '\u3e79').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onJsBeforeUnload(view, url, message, result);
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }


        /**
         * Tells the client to display a JavaScript confirm dialog.
         *
         * @param view    The WebView that initiated the callback.
         * @param url     The url of the page requesting the dialog.
         * @param message Message to be displayed in the window.
         * @param result  A JsResult used to send the user's response to javascript.
         * @return boolean Whether the client will handle the confirm dialog.
         */
        @Override
    public final boolean onJsConfirm (WebView view,String url, String message, JsResult result)
    {
        try {
            primary.onJsConfirm (view, url, message, result);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(391, 32, '\ua9d1').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onJsConfirm(view, url, message, result);
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }


        /**
         * Tells the client to display a prompt dialog to the user.
         *
         * @param view         The WebView that initiated the callback.
         * @param url          The url of the page requesting the dialog.
         * @param message      Message to be displayed in the window.
         * @param defaultValue The default value displayed in the prompt dialog.
         * @param result       A JsPromptResult used to send back the prompt return value.
         * @return True if the client will handle the prompt dialog
         */
        @Override
    public final boolean onJsPrompt (WebView view,String url, String message, String defaultValue, JsPromptResult result)
    {
        try {
            primary.onJsPrompt (view, url, message, defaultValue, result);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(423, 31, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onJsPrompt(view, url, message, defaultValue, result);
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }


        /**
         * Tell the client that JavaScript execution has timed out.
         *
         * @return the answer of the secondary client, or of the default implementation.
         */

        @Override
        @Deprecated
    public final boolean onJsTimeout ()
    {
        try {
            primary.onJsTimeout ();
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(778, 32, '\u40f4').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onJsTimeout();
        } else {
            return super.onJsTimeout();
        }
    }


        /**
         * Request permission to access the specified resources.
         *
         * @param request the permission(s) requested.
         */

    @Override
    public final void onPermissionRequest (PermissionRequest request)
    {
        try {
            primary.onPermissionRequest (request);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(690, 40, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }


        /**
         * Notify the host application that a permission request has been canceled.
         *
         * @param request the permission(s) request that was canceled.
         */

    @Override
    public final void onPermissionRequestCanceled (PermissionRequest request)
    {
        try {
            primary.onPermissionRequestCanceled (request);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(730, 48, '\u0000').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }


        /**
         * Tell the host application the current progress of loading a page.
         *
         * @param view        The WebView that initiated the callback.
         * @param newProgress Current page loading progress.
         */

    @Override
    public final void onProgressChanged (WebView view,int newProgress){
            try {
                primary.onProgressChanged(view, newProgress);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(31, 38, '\u0000').intern(), t, false);
            }

            if (secondary != null) {
                secondary.onProgressChanged(view, newProgress);
            } else {
                super.onProgressChanged(view, newProgress);
            }
        }


        /**
         * Tell the client that the application cache has reached its maximum size.
         *
         * @param requiredStorage how much total space is needed.
         * @param quota           the current quota.
         * @param quotaUpdater    used to provide a new quota.
         */

    @Override
    @Deprecated
    public final void onReachedMaxAppCacheSize (long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater)
    {
        try {
            primary.onReachedMaxAppCacheSize (requiredStorage, quota, quotaUpdater);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(535, 45, '\u9391').intern(), t, false);
        }


        if (secondary != null) {
            secondary.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }


        /**
         * Notify the host application of a new favicon for the current page.
         *
         * @param view The {@code WebView} that is initiating the callback.
         * @param icon The favicon for the current page.
         */

    @Override
    public final void onReceivedIcon (WebView view,Bitmap icon){
            try {
                primary.onReceivedIcon(view, icon);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(105, 35, '\uf6d2').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
        }


        /**
         * Notify the host application of a change in the document title.
         *
         * @param view  The {@code WebView} that is initiating the callback.
         * @param title A String containing the new title of the document.
         */

    @Override
    public final void onReceivedTitle (WebView view,String title){
            try {
                primary.onReceivedTitle(view, title);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(69, 36, '\u0000').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
        }


        /**
         * Notify the host application of the url for an apple-touch-icon.
         *
         * @param view        The {@code WebView} that is initiating the callback.
         * @param url         The icon url.
         * @param precomposed True if the url is for a precomposed touch icon.
         */

    @Override
    public final void onReceivedTouchIconUrl (WebView view,String url, boolean precomposed){
            try {
                primary.onReceivedTouchIconUrl(view, url, precomposed);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(140, 43, '\u6730').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
        }


        /**
         * Request display and focus for this WebView.
         *
         * @param view The WebView that needs to be focused.
         */

    @Override
    public final void onRequestFocus (WebView view){
            try {
                primary.onRequestFocus(view);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(292, 35, '\u274e').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
        }


        /**
         * Notify the host application that the current page has entered fullscreen mode.
         *
         * @param view     is the view being shown, which contains video contents
         * @param callback is the callback to be invoked if and when the view is dismissed
         */

    @Override
    public final void onShowCustomView (View view, CustomViewCallback callback){
            try {
                primary.onShowCustomView(view, callback);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(183, 37, '\u0000').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
        }


        /**
         * Notify the host application that the current page would like to show a custom View in a
         * particular orientation.
         *
         * @param view                 is the view being shown, which contains video contents
         * @param requestedOrientation is the orientation the host application wants to lock the
         *                             {@code View} in
         * @param callback             is the callback to be invoked if and when the view is dismissed
         */

    @Override
    @Deprecated
    public final void onShowCustomView (View view,int requestedOrientation, CustomViewCallback callback){
            try {
                primary.onShowCustomView(view, requestedOrientation, callback);
            } catch (Throwable t) {
                ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(183, 37, '\u0000').intern(), t, false);
            }


        if (secondary != null) {
            secondary.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
        }


        /**
         * Tell the client to show a file chooser.
         *
         * @param webView           The WebView instance that is initiating the request.
         * @param filePathCallback  Invoked to return paths of files selected by the user.
         * @param fileChooserParams Describes the mode of file chooser to be opened, and options to be
         *                          used with it.
         * @return the answer of the secondary client, or of the default implementation.
         */
        @Override
    public final boolean onShowFileChooser (WebView webView,ValueCallback < Uri[]>filePathCallback, FileChooserParams fileChooserParams)
    {
        try {
            primary.onShowFileChooser (webView, filePathCallback, fileChooserParams);
        } catch (Throwable t) {
            ErrorReporter.report(decode(0, 31, '\u0000').intern(), decode(975, 38, '\ua417').intern(), t, false);
        }


        if (secondary != null) {
            return secondary.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

public static char[] decodedChars;

public static long key;

static {
    try {
        char[] chars = new char[1058];
        ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1058);
        decodedChars = chars;
        key = 928927042027074794L;
    } catch (Throwable th) {
        throw sneakyThrow(th);
    }
}

/**
 * Decodes {@code length} characters of the encoded table, starting at {@code offset}.
 */
public static String decode(int offset, int length, char mask) {
    char[] chars = new char[length];
    int index = 0;
    while (index < length) {
        chars[index] = (char) (decodedChars[offset + index] ^ index * key ^ mask);
        index++;
    }
    return new String(chars);
}

private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
}
}
