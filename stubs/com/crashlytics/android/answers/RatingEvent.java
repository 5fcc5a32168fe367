// Stand-in for com.crashlytics.android.answers.RatingEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {

    public RatingEvent putContentType(String contentType) {
        attributes.put("contentType", contentType);
        return this;
    }

    public RatingEvent putContentName(String contentName) {
        attributes.put("contentName", contentName);
        return this;
    }

    public RatingEvent putRating(int rating) {
        attributes.put("rating", rating);
        return this;
    }
}
