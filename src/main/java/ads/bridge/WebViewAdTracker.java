package ads.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewAdTracker
        extends AdapterBase
        implements ActivityLifecycleListener {

    public static char[] scrambleChars;

    public static long scrambleKey;

    public static int guardIndex=1;

    public static int guardCounter=0;

    public static String tagKey;

    static {
        initKeys();tagKey=decodeChars('\u0000',28,87).intern();
        int check=guardCounter+87;
        guardIndex=check%128;
        if(check%2 == 0) {
            throw null;
        }
    }

    public ActivityLifecycleListener delegate;
    public AdConfig config;
    public Class targetClass;
    public boolean visible = false;
    public boolean resumed = false;
    public boolean shown = false;
    public boolean pending;
    public boolean stopped = false;

    public WebViewAdTracker(JSONObject rawConfig) {
        loadConfig(rawConfig);
    }

    public static boolean clearPending(WebViewAdTracker webViewAdTracker) {
        int checkIndex=guardIndex+79;
        guardCounter=checkIndex%128;
        int checkLag=checkIndex%2;
        webViewAdTracker.pending=false;
        int check2=guardCounter+99;
        guardIndex=check2%128;
        int check2Lag=check2%2;
        return false;
    }

    public static String getTagKey() {
        int check=guardIndex+115;
        guardCounter=check%128;
        int checkLag=check%2;
        String tagKey = WebViewAdTracker.tagKey;
        int check2=guardCounter+111;
        guardIndex=check2%128;
        int check2Lag=check2%2;
        return tagKey;
    }

    public static boolean setStopped(WebViewAdTracker webViewAdTracker, boolean z) {
        int check=guardCounter+27;
        guardIndex=check%128;
        int checkLag=check%2;
        webViewAdTracker.stopped=z;
        int check2=guardCounter+91;
        guardIndex=check2%128;
        int check2Lag=check2%2;
        return z;
    }

    public static boolean isStopped(WebViewAdTracker webViewAdTracker) {
        int check=guardCounter+23;
        guardIndex=check%128;
        int checkLag=check%2;
        boolean z = webViewAdTracker.stopped;
        int check2=guardIndex+1;
        guardCounter=check2%128;
        int check2Lag=check2%2;
        return z;
    }

    public static boolean setVisible(WebViewAdTracker webViewAdTracker, boolean z) {
        int check=guardIndex+125;
        guardCounter=check%128;
        boolean isOdd=check%2 != 0;
        webViewAdTracker.visible=z;
        if(isOdd) {
            throw null;
        }
        return z;
    }

    public static boolean isVisible(WebViewAdTracker webViewAdTracker) {
        int check=guardIndex+113;
        guardCounter=check%128;
        boolean isOdd=check%2 != 0;
        boolean z = webViewAdTracker.visible;
        if(isOdd) {
            throw null;
        }
        int check2=guardIndex+93;
        guardCounter=check2%128;
        int check2Lag=check2%2;
        return z;
    }

    public static boolean setResumed(WebViewAdTracker webViewAdTracker, boolean z) {
        int check=guardCounter+65;
        guardIndex=check%128;
        int checkLag=check%2;
        webViewAdTracker.resumed=z;
        int check2=guardCounter+119;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            throw null;
        }
        return z;
    }

    public static boolean isResumed(WebViewAdTracker webViewAdTracker) {
        int check=guardCounter+43;
        guardIndex=check%128;
        boolean isEven=check%2 == 0;
        boolean z = webViewAdTracker.resumed;
        if(isEven) {
            int i=21/0;
        }
        return z;
    }

    public static boolean setShown(WebViewAdTracker webViewAdTracker, boolean z) {
        int check=guardCounter+119;
        guardIndex=check%128;
        boolean isEven=check%2 == 0;
        webViewAdTracker.shown=z;
        if(isEven) {
            int i=75/0;
        }
        int check2=guardCounter+11;
        guardIndex=check2%128;
        int check2Lag=check2%2;
        return z;
    }

    public static boolean isShown(WebViewAdTracker webViewAdTracker) {
        int check=guardIndex+117;
        guardCounter=check%128;
        boolean isOdd=check%2 != 0;
        boolean z = webViewAdTracker.shown;
        if(isOdd) {
            throw null;
        }
        return z;
    }

    public static ActivityLifecycleListener getDelegate(WebViewAdTracker webViewAdTracker) {
        int check=guardIndex+101;
        guardCounter=check%128;
        int checkLag=check%2;
        ActivityLifecycleListener activityLifecycleListener = webViewAdTracker.delegate;
        int check2=guardCounter+87;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            throw null;
        }
        return activityLifecycleListener;
    }

    public final void loadConfig(JSONObject jSONObject) {
        AdConfig adConfig = new AdConfig(jSONObject);
        applyConfig(adConfig);
        this.config = adConfig;
        try {
            this.targetClass = Class.forName(AdConfig.getClassName(this.config));
            ActivityLifecycleTracker.getInstance().addListener(this);
        } catch (ClassNotFoundException e) {
            LogUtils.LogError(decodeChars('\u5d82',24,0).intern(),decodeChars('\u0000',29,24).intern() + AdConfig.getClassName(this.config) + decodeChars('\uE4C5',2,53).intern() + e.getLocalizedMessage());
            return;
        }
        int check=guardIndex+25;
        guardCounter=check%128;
        int checkLag=check%2;
    }

    public static String activityKey(Activity activity) {
        int check=guardCounter+11;
        guardIndex=check%128;
        int checkLag=check%2;
        String hexString = Integer.toHexString(activity.hashCode());
        int check2=guardCounter+25;
        guardIndex=check2%128;
        int check2Lag=check2%2;
        return hexString;
    }

    public static boolean matchesActivity(WebViewAdTracker webViewAdTracker, Activity activity) {
        int check=guardIndex+15;
        guardCounter=check%128;
        int checkLag=check%2;
        Class<?> cls = activity.getClass();
        if(webViewAdTracker.targetClass==null) {
            return false;
        }
        int check2=guardCounter+123;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            AdConfig.isFullscreen(webViewAdTracker.config);
            throw null;
        }
        if (AdConfig.isFullscreen(webViewAdTracker.config)) {
            return webViewAdTracker.targetClass.equals(cls);
        }
        boolean isAssignableFrom=webViewAdTracker.targetClass.isAssignableFrom(cls);
        int check3=guardCounter+111;
        guardIndex=check3%128;
        if(check3%2 == 0) {
            throw null;
        }
        return isAssignableFrom;
    }

    public final void showAd(Activity activity, String str) {
        int check=guardIndex+107;
        guardCounter=check%128;
        int checkLag=check%2;
        if(!this.shown) {
            this.shown = true;
            super.startSession(activity, str);
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(EventKeys.REPEATED, true);
        } catch (JSONException e) {
            LogUtils.LogError(decodeChars('\u5d82',24,0).intern(),decodeChars('\u0000',32,55).intern() + e.getLocalizedMessage());
            super.startSessionWithExtras(jSONObject, activity, str);
            return;
        }
        int check2=guardCounter+65;
        guardIndex=check2%128;
        int check2Lag=check2%2;
        super.startSessionWithExtras(jSONObject, activity, str);
    }

    public final void dismiss(Activity activity) {
        int check=guardCounter+71;
        guardIndex=check%128;
        int checkLag=check%2;
        super.endSession(activity);
        this.shown = false;
        int check2=guardCounter+79;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            throw null;
        }
    }

    @Override
    public final IAdListener<WebView, Activity> getListener() {
        int check=guardIndex+61;
        guardCounter=check%128;
        int checkLag=check%2;
        int check2=guardCounter+89;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final void injectIntoWebViews(Object obj, List list) {
        int check=guardIndex+53;
        guardCounter=check%128;
        int checkLag=check%2;
        ViewFinder.findInActivityById((Activity) obj, WebView.class, AdConfig.getPriority(config), AdConfig.getAdUnit(config), false, false, null, list);
        int check2=guardCounter+71;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            throw null;
        }
    }

    @Override
    public final View asView(Object obj) {
        int check=guardCounter+13;
        guardIndex=check%128;
        View findInActivityById;
        if(check%2 == 0) {
            findInActivityById = ((Activity) obj).findViewById(android.R.id.content);
            int i=76/0;
        } else {
            findInActivityById = ((Activity) obj).findViewById(android.R.id.content);
        }
        int check2=guardIndex+119;
        guardCounter=check2%128;
        if(check2%2 != 0) {
            throw null;
        }
        return findInActivityById;
    }

    @Override
    public final WebViewBase createHandler() {
        WebViewWrapper webViewWrapper = new WebViewWrapper();
        int check=guardIndex+25;
        guardCounter=check%128;
        int checkLag=check%2;
        return webViewWrapper;
    }

    public final void setDelegate(ActivityLifecycleListener activityLifecycleListener) {
        int check=guardIndex+99;
        guardCounter=check%128;
        int checkLag=check%2;
        this.delegate = activityLifecycleListener;
        int check2=guardIndex+95;
        guardCounter=check2%128;
        int check2Lag=check2%2;
    }

    /** Decodes a string from the scrambled character table. */
    public static String decodeChars(char k, int loop, int base) {
        char[] chars=new char[loop];
        int i=0;
        while(i < loop) {
            int checkIndex=guardCounter+45;
            guardIndex=checkIndex%128;
            if(checkIndex%2 != 0) {
                chars[i]=(char)(scrambleChars[base + i]^(long)i*scrambleKey^k);
                i++;
                continue;
            }
            chars[i]=(char)((scrambleChars[base / i]&(i&scrambleKey))-k);
            i+=50;
        }
        String decoded=new String(chars);
        int var=guardCounter+97;
        guardIndex=var%128;
        int varLag=var%2;
        return decoded;
    }

    public static void initKeys() {
        scrambleChars=new char[]{};
        scrambleKey=6616133777093814076L;
    }

    @Override
    public final void onActivityCreated(final Activity activity,final Bundle bundle) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)) {
                    getDelegate(tracker).onActivityCreated(activity,bundle);
                    clearPending(tracker);
                    setResumed(tracker,false);
                    if(bundle!=null) {
                        setShown(tracker,bundle.getBoolean(getTagKey()));
                        if(isShown(tracker)) {
                            setResumed(tracker,true);
                        }
                        setStopped(tracker,true);
                    }else
                        setShown(tracker,false);
                }
            }
        };
        if(!AdConfig.isEnabled(this.config)) {
            BackgroundRunner.postToMain(run);
            int check=guardCounter+41;
            guardIndex=check%128;
            int checkLag=check%2;
        }else{
            int check2=guardIndex+19;
            guardCounter=check2%128;
            boolean isOdd=check2%2 != 0;
            BackgroundRunner.runOnMainThread(run);
            if(isOdd) {
                throw null;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)) {
                    getDelegate(tracker).onActivityDestroyed(activity);
                    if(isResumed(tracker)) {
                        if (isShown(tracker) && activity.isFinishing()) {
                            tracker.dismiss(activity);
                        }
                    }
                }
            }
        };
        if(!AdConfig.isEnabled(config)){
            BackgroundRunner.postToMain(run);
            return;
        }
        int check=guardCounter+103;
        guardIndex=check%128;
        int checkLag=check%2;
        BackgroundRunner.runOnMainThread(run);
        int check2=guardCounter+83;
        guardIndex=check2%128;
        if(check2%2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)){
                    getDelegate(tracker).onActivityPaused(activity);
                }
            }
        };
        if(AdConfig.isEnabled(config)) {
            int check=guardIndex+59;
            guardCounter=check%128;
            boolean isOdd=check%2 != 0;
            BackgroundRunner.runOnMainThread(run);
            if(isOdd) {
                int i=38/0;
            }
        }else {
            BackgroundRunner.postToMain(run);
            int check2=guardCounter+7;
            guardIndex=check2%128;
            if(check2%2 == 0) {
                throw null;
            }
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)){
                    getDelegate(tracker).onActivityResumed(activity);
                    setVisible(tracker,false);
                    setResumed(tracker,true);
                    if((!isShown(tracker) || isStopped(tracker)) && !activity.isFinishing())
                        tracker.showAd(activity,activityKey(activity));
                    setStopped(tracker,false);
                }
            }
        };
        if(AdConfig.isEnabled(config)) {
            int check=guardCounter+97;
            guardIndex=check%128;
            boolean isEven=check%2 == 0;
            BackgroundRunner.runOnMainThread(run);
            if(isEven) {
                throw null;
            }
            int check2=guardCounter+113;
            guardIndex=check2%128;
            if(check2%2 == 0) {
                throw null;
            }
        }else
            BackgroundRunner.postToMain(run);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity,final Bundle bundle) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)){
                    getDelegate(tracker).onActivitySaveInstanceState(activity,bundle);
                    if(bundle!=null) {
                        bundle.putBoolean(getTagKey(),isShown(tracker));
                    }
                    setVisible(tracker,true);
                }
            }
        };
        if(AdConfig.isEnabled(config)){
            int check=guardIndex+9;
            guardCounter=check%128;
            int checkChar = check % 2;
            BackgroundRunner.runOnMainThread(run);
            int check2=guardCounter+45;
            guardIndex=check2%128;
            int check2Char = check2 % 2;
        }else
            BackgroundRunner.postToMain(run);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)){
                    getDelegate(tracker).onActivityStarted(activity);
                }
            }
        };
        boolean b=AdConfig.isEnabled(config);
        if(b) {
            int check = guardCounter + 53;
            guardIndex = check % 128;
            if(check%2==0) {
                BackgroundRunner.runOnMainThread(run);
                throw null;
            }else
                BackgroundRunner.runOnMainThread(run);
        }else {
            BackgroundRunner.postToMain(run);
            int check2 = guardCounter + 95;
            guardIndex = check2 % 128;
            if(check2%2 == 0) {
                throw null;
            }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)) {
                    getDelegate(tracker).onActivityStopped(activity);
                    if(isResumed(tracker)){
                        if (!isVisible(tracker) && activity.isFinishing()) {
                            tracker.dismiss(activity);
                        }
                    }
                }
            }
        };
        if(AdConfig.isEnabled(config)){
            int check=guardCounter+113;
            guardIndex=check%128;
            boolean isEven=check%2 == 0;
            BackgroundRunner.runOnMainThread(run);
            if(isEven) {
                int i=60/0;
            }

        }else {
            BackgroundRunner.postToMain(run);
            int check2=guardCounter+27;
            guardIndex=check2%128;
            int checkLag=check2%2;

        }
    }

    @Override
    public final void onAppSentToBackground(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)){
                    getDelegate(tracker).onAppSentToBackground(activity);
                }
            }
        };
        if(AdConfig.isEnabled(config)){
            int check=guardCounter+115;
            guardIndex=check%128;
            int checkLag=check%2;
            BackgroundRunner.runOnMainThread(run);
            int check2=guardIndex+95;
            guardCounter=check2%128;
            int check2Lag=check2%2;
        }else
            BackgroundRunner.postToMain(run);
    }

    @Override
    public final void onAppReturnedToForeground(final Activity activity) {
        final WebViewAdTracker tracker=this;
        SafeRunnable run=new SafeRunnable() {
            @Override
            public final void safeRun() {
                if(matchesActivity(tracker,activity)){
                    getDelegate(tracker).onAppReturnedToForeground(activity);
                }
            }
        };
        if(AdConfig.isEnabled(config)){
            BackgroundRunner.runOnMainThread(run);
            int check=guardIndex+79;
            guardCounter=check%128;
            if(check%2 != 0) {
                throw null;
            }
        }else {
            BackgroundRunner.postToMain(run);
            int check2=guardCounter+85;
            guardIndex=check2%128;
            boolean isOdd=check2%2 != 0;
            if(!isOdd) {
                throw null;
            }
        }
    }

    public final class AdConfig extends AdapterBase.BaseConfig {

        public static int configGuardCounter;

        public static int configGuardIndex=1;

        public static char[] keyChars={};

        public static long keyMask=-1333234293190518434L;

        public boolean enabled = false;
        public String className;
        public String adUnit;
        public int priority;
        public boolean fullscreen;

        public AdConfig(JSONObject jSONObject) {
            this.className = jSONObject.optString(decodeConfigKey('\u0000',14,0).intern());
            this.adUnit = jSONObject.optString(decodeConfigKey('\u0000',22,14).intern());
            this.priority = jSONObject.optInt(decodeConfigKey('\u0000',9,36).intern(), -1);
            this.fullscreen = jSONObject.optBoolean(decodeConfigKey('\uDD82',17,45).intern());
            this.enabled = jSONObject.optBoolean(decodeConfigKey('\u0000',19,62).intern());
            setFilterText(jSONObject.optString(decodeConfigKey('\u0000',10,81).intern()));
            setFilterList(TextUtils.isEmpty(jSONObject.optString(decodeConfigKey('\u0F3A',9,91).intern())) ? null : Arrays.asList(jSONObject.optString(decodeConfigKey('\u0F3A',9,91).intern()).split(decodeConfigKey('\u0000',1,100).intern())));
            setRecordEnabled(jSONObject.optBoolean(decodeConfigKey('\u0000',14,101).intern()));
            setActive(jSONObject.optBoolean(decodeConfigKey('\u0000',13,115).intern(), true));
            setScanChildren(jSONObject.optBoolean(decodeConfigKey('\u0000',27,128).intern()));
            setFilteringEnabled(!TextUtils.isEmpty(jSONObject.optString(decodeConfigKey('\u0000',10,81).intern())) || jSONObject.optBoolean(decodeConfigKey('\u0000',16,155).intern()) || jSONObject.optBoolean(decodeConfigKey('\u6CA9',18,171).intern()));
            setMatchAll(jSONObject.optBoolean(decodeConfigKey('\u0000',16,155).intern()));
            setNotifyEnabled(jSONObject.optBoolean(decodeConfigKey('\u0000',19,189).intern()));
            setStrict(jSONObject.optBoolean(decodeConfigKey('\u0000',17,208).intern()));
            setVerbose(jSONObject.optBoolean(decodeConfigKey('\u0000',9,225).intern()));
        }

        public static String getClassName(AdConfig adConfig) {
            int check=configGuardIndex+95;
            configGuardCounter=check%128;
            boolean isOdd = check % 2 != 0;
            String str=adConfig.className;
            if(isOdd) {
                throw null;
            }
            return str;
        }

        public static boolean isEnabled(AdConfig adConfig) {
            int check=configGuardIndex+89;
            configGuardCounter=check%128;
            int i=check%2;

            boolean z=adConfig.enabled;
            int check2=configGuardIndex+13;
            configGuardCounter=check2%128;
            int i2=check2%2;
            return z;
        }

        public static boolean isFullscreen(AdConfig adConfig) {
            int check=configGuardIndex+47;
            configGuardCounter=check%128;
            int i=check%2;

            boolean z=adConfig.fullscreen;
            int check2=configGuardIndex+41;
            configGuardCounter=check2%128;
            if(check2%2 != 0) {
                throw null;
            }

            return z;
        }

        public static String getAdUnit(AdConfig adConfig) {
            int check=configGuardIndex+111;
            configGuardCounter=check%128;
            int i=check%2;

            String str=adConfig.adUnit;
            int check2=configGuardCounter+43;
            configGuardIndex=check2%128;
            int i2=check2%2;
            return str;
        }

        public static int getPriority(AdConfig adConfig) {
            int check=configGuardCounter+117;
            configGuardIndex=check%128;
            boolean isEven=check%2 == 0;
            int i1 = adConfig.priority;
            if(isEven) {
                throw null;
            }
            return i1;
        }

        /** Decodes a configuration key from the key character table. */
        public static String decodeConfigKey(char k, int loop, int base) {
            char[] chars=new char[loop];
            for(int i=0;i < loop; i++){
                int checkIndex= configGuardIndex +67;
                configGuardCounter=checkIndex%128;
                int checkLag=checkIndex%2;
                chars[i]= (char)((keyChars[base + i]^(long)i* keyMask )^k);
                int var=configGuardCounter+3;
                configGuardIndex=var%128;
                int varLag=var%2;
            }
            return new String(chars);
        }
    }

}
