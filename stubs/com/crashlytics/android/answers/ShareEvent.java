// Stand-in for com.crashlytics.android.answers.ShareEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent putMethod(String shareMethod) {
        attributes.put("method", shareMethod);
        return this;
    }
}
