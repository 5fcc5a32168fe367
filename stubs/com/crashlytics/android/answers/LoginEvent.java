// Stand-in for com.crashlytics.android.answers.LoginEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putMethod(String loginMethod) {
        attributes.put("method", loginMethod);
        return this;
    }

    public LoginEvent putSuccess(boolean loginSucceeded) {
        attributes.put("success", loginSucceeded);
        return this;
    }
}
