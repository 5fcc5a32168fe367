// Stand-in for com.crashlytics.android.answers.AddToCartEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    public AddToCartEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    public AddToCartEvent putItemType(String itemType) {
        attributes.put("itemType", itemType);
        return this;
    }
}
