// Stand-in for com.crashlytics.android.answers.StartCheckoutEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {

    public StartCheckoutEvent putItemCount(int itemCount) {
        attributes.put("itemCount", itemCount);
        return this;
    }
}
