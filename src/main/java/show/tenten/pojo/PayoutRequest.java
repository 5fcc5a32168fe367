/*
 * Describes a payout request of one of two types. The no-argument constructor sets the default
 * type and leaves the payee fields to the setters. The four-argument constructor fills in IBAN,
 * BIC, name and address and selects the SEPA type. The object goes through an Android Parcel with
 * BaseQuery's part first and then eight fields in a fixed order. equals and hashCode cover the
 * same eight fields but not documentId.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.ServerTimestamp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class PayoutRequest extends BaseQuery implements Parcelable {

    /**
     * SEPA is PAYPAL plus one, so type holds 0 or 1, though nothing here rejects other values.
     */
    public static final int PAYOUT_TYPE_PAYPAL = 0;
    public static final int PAYOUT_TYPE_SEPA = PAYOUT_TYPE_PAYPAL + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PAYOUT_TYPE {}


    /**
     * This is the only state defined, and an int field left at its default already equals it.
     */
    public static final int PAYOUT_STATE_REQUESTED = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PAYOUT_STATE {}

    public int type;
    public int internalState;
    /**
     * Firestore's ServerTimestamp fills this field with the server time when a document is written
     * while the field is null, so the client can leave it unset.
     */
    @ServerTimestamp
    public Date creationTimestamp;
    public String email;
    public String iban;
    public String bic;
    public String name;
    public String address;

    public PayoutRequest() {
        // Both assignments repeat the int default of 0, so a bare new PayoutRequest() is a
        // requested payout of the first type.
        type = PAYOUT_TYPE_PAYPAL;
        internalState = PAYOUT_STATE_REQUESTED;
    }

    public PayoutRequest(String iban, String bic, String name, String address) {
        this.iban = iban;
        this.bic = bic;
        this.name = name;
        this.address = address;
        // internalState is not assigned here, so it stays 0, which is PAYOUT_STATE_REQUESTED, and
        // email stays null.
        this.type = PAYOUT_TYPE_SEPA;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this test uses instanceof, a subclass instance can equal a PayoutRequest when
        // all eight fields match.
        if (!(o instanceof PayoutRequest)) return false;

        PayoutRequest that = (PayoutRequest) o;

        if (type != that.type) return false;
        if (internalState != that.internalState) return false;
        if (creationTimestamp != null ? !creationTimestamp.equals(that.creationTimestamp) : that.creationTimestamp != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (iban != null ? !iban.equals(that.iban) : that.iban != null) return false;
        if (bic != null ? !bic.equals(that.bic) : that.bic != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return address != null ? address.equals(that.address) : that.address == null;
    }

    public String getAddress() {
        return address;
    }

    public String getBic() {
        return bic;
    }

    public Date getCreationTimestamp() {
        return creationTimestamp;
    }

    public String getEmail() {
        return email;
    }

    public String getIban() {
        return iban;
    }

    public int getInternalState() {
        return internalState;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Example: type 1, state 0 and every object field null give 1, 31, 961 and so on up to
        // 31^7 = 27512614111, which wraps in int arithmetic to 1742810335.
        int result = type;
        result = 31 * result + internalState;
        result = 31 * result + (creationTimestamp != null ? creationTimestamp.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (iban != null ? iban.hashCode() : 0);
        result = 31 * result + (bic != null ? bic.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setCreationTimestamp(Date creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setInternalState(int internalState) {
        this.internalState = internalState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PayoutRequest{" +
                "type=" + type +
                ", internalState=" + internalState +
                ", creationTimestamp=" + creationTimestamp +
                ", email='" + email + '\'' +
                ", iban='" + iban + '\'' +
                ", bic='" + bic + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.type);
        dest.writeInt(this.internalState);
        // A timestamp the server has not yet filled is null and is sent as -1, which the
        // constructor turns back into null.
        dest.writeLong(this.creationTimestamp != null ? this.creationTimestamp.getTime() : -1);
        // The five strings go in email, IBAN, BIC, name, address order, and the constructor must
        // read them in the same order or the values land in the wrong fields.
        dest.writeString(this.email);
        dest.writeString(this.iban);
        dest.writeString(this.bic);
        dest.writeString(this.name);
        dest.writeString(this.address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PayoutRequest> CREATOR = new Parcelable.Creator<PayoutRequest>() {
        @Override
        public PayoutRequest createFromParcel(Parcel source) {
            return new PayoutRequest(source);
        }

        @Override
        public PayoutRequest[] newArray(int size) {
            return new PayoutRequest[size];
        }
    };

    public PayoutRequest(Parcel in) {
        // This call must come first so that the base fields are read before type.
        super(in);

        this.type = in.readInt();
        this.internalState = in.readInt();
        long creationTimestampLong = in.readLong();
        this.creationTimestamp = creationTimestampLong == -1 ? null : new Date(creationTimestampLong);
        this.email = in.readString();
        this.iban = in.readString();
        this.bic = in.readString();
        this.name = in.readString();
        this.address = in.readString();
    }
}
