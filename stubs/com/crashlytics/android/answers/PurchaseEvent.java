// Stand-in for com.crashlytics.android.answers.PurchaseEvent (Fabric Answers).
package com.crashlytics.android.answers;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    public PurchaseEvent putItemType(String itemType) {
        attributes.put("itemType", itemType);
        return this;
    }

    public PurchaseEvent putSuccess(boolean purchaseSucceeded) {
        attributes.put("success", purchaseSucceeded);
        return this;
    }
}
