/*
 * Gives every model a document id that is kept outside the stored fields, along with Parcelable
 * support for it. Subclasses call the Parcel constructor and super.writeToParcel, so the id always
 * comes first in the parcel.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.Exclude;

/**
 * Base of the stored models: carries the id of the document (or row) the model was read from.
 * The id is not a field of the document itself, so it is excluded from Firestore mapping and set
 * through withId after reading.
 */
public class BaseQuery implements Parcelable {

    protected String documentId;

    public BaseQuery() {
    }

    /**
     * Reads only the id. Subclasses read their own fields after calling this.
     */
    public BaseQuery(Parcel in) {
        this.documentId = in.readString();
    }

    @Exclude
    public String getDocumentId() {
        return documentId;
    }

    @Exclude
    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    /**
     * Stores the id and returns this model, so it can be chained after toObject.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseQuery> T withId(String id) {
        this.documentId = id;
        // The cast is unchecked. The caller's target type must match this object's class, or a
        // ClassCastException is thrown at the assignment.
        return (T) this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclasses that add fields must call this before writing their own.
        dest.writeString(this.documentId);
    }
}
