/*
 * Builds an extra-life request document for Firestore. The two-argument constructor takes the user
 * id from AnalyticsTracker and stamps the current time. Purchase flows then chain the setters that
 * return this, adding the SKU, token, purchase time and order id. The no-argument constructor
 * leaves every field empty for Firestore mapping.
 */
package show.tenten.pojo;

import java.util.Date;

import app.helpers.AnalyticsTracker;

/**
 * A request to add extra lives to the current user, added to the gainExtraLife collection. The
 * type tells where the lives come from (purchase, box, star or money exchange, ...); purchases also
 * carry the store's purchase data.
 */
public class GainExtraLife {

    /**
     * Unlike the BaseQuery models, this request carries no document id.
     */
    public String uId;
    public int type;
    public int amount;
    public Date timestamp;
    public String purchaseSku;
    public String purchaseToken;
    public Date purchaseTime;
    public String orderId;

    public GainExtraLife() {
    }

    /**
     * A request for the signed-in user, stamped now.
     */
    public GainExtraLife(int type, int amount) {
        // Read once at construction, so the request belongs to whoever is signed in at that
        // moment.
        this.uId = AnalyticsTracker.getUserId();
        this.type = type;
        this.amount = amount;
        this.timestamp = new Date();
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getPurchaseSku() {
        return purchaseSku;
    }

    /**
     * Unlike the other setters, this returns this, so purchase data can be chained after
     * construction.
     */
    public GainExtraLife setPurchaseSku(String purchaseSku) {
        this.purchaseSku = purchaseSku;
        return this;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public GainExtraLife setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public GainExtraLife setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public GainExtraLife setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String toString() {
        // purchaseToken and purchaseTime are left out of the text.
        return "GainExtraLife{" +
                "uId='" + uId + '\'' +
                ", type=" + type +
                ", amount=" + amount +
                ", timestamp=" + timestamp +
                ", purchaseSku='" + purchaseSku + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
