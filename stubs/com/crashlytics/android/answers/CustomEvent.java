// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    /**
     * Accepts a null name; Answers' CustomEvent throws.
     */
    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getCustomType() {
        return eventName;
    }

    @Override
    public String toString() {
        return "CustomEvent(" + eventName + ")" + attributes;
    }
}
