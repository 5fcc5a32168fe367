/*
 * Holds one winner entry (name, avatar URL, position and amount) as a Firestore-mapped bean that
 * can also travel as a Parcel. BaseQuery's parcelled part is written and read before the four own
 * fields. equals and hashCode cover those four fields only.
 */
package show.tenten.pojo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.Exclude;

import java.util.Objects;

public class Winner extends BaseQuery implements  Parcelable
 {
  public String name;
  public String avatarUrl;
  public int position;
  public float amount;

  public Winner(){}

  @Override public boolean equals(final Object o) {
   if(this==o) return true;
   if(!(o instanceof Winner)) return false;
   final Winner winner = (Winner) o;
   // Float.compare makes two NaN amounts equal and keeps 0.0f unequal to -0.0f. Names and avatar
   // URLs compare null-tolerantly through Objects.equals.
   return position==(winner.position)&&
       Float.compare(winner.amount, amount)==0&&
       Objects.equals(name, winner.name)&&
       Objects.equals(avatarUrl, winner.avatarUrl);
  }

  public float getAmount() {
   return amount;
  }

  @Exclude
  public Uri getAvatarUri() {
    if(avatarUrl!=null&&avatarUrl.length()>0)
      return Uri.parse(avatarUrl);
    else
      return null;
  }

  public String getAvatarUrl() {
   return avatarUrl;
  }

  public String getName() {
   return name;
  }

  public int getPosition() {
   return position;
  }

  @Override public int hashCode() {
   // Objects.hash boxes amount to Float, whose hashCode agrees with the Float.compare test used in
   // equals.
   return Objects.hash(name, avatarUrl, position, amount);
  }

  public void setAmount(final float amount) {
   this.amount = amount;
  }

  public void setAvatarUrl(final String avatarUrl) {
   this.avatarUrl = avatarUrl;
  }

  public void setName(final String name) {
   this.name = name;
  }

  public void setPosition(final int position) {
   this.position = position;
  }

  @Override public String toString() {
   return "Winner{" + "name='" + name + '\'' + ", avatarUrl='" + avatarUrl + '\'' + ", position="
       + position + ", amount=" + amount + ", documentId='" + documentId + '\'' + '}';
  }

  @Override public int describeContents() {
   return 0;
  }

  @Override public void writeToParcel(final Parcel dest, final int flags) {
   // Write order must match Winner(Parcel), which reads BaseQuery's part first through super(in).
   super.writeToParcel(dest, flags);
   dest.writeString(this.name);
   dest.writeString(this.avatarUrl);
   dest.writeInt(this.position);
   dest.writeFloat(this.amount);
  }

  /**
   * Sets only the name, so position and amount start at 0 and avatarUrl at null.
   */
  public Winner(String name) {
   this.name = name;
  }
  /**
   * Reads back in the same order writeToParcel wrote the fields.
   */
  public Winner(Parcel in) {
   super(in);
   this.name = in.readString();
   this.avatarUrl = in.readString();
   this.position = in.readInt();
   this.amount = in.readFloat();
  }

  public static final Creator<Winner> CREATOR = new Creator<Winner>() {
   @Override public Winner createFromParcel(final Parcel source) {
    return new Winner(source);
   }

   @Override public Winner[] newArray(final int size) { return new Winner[size]; }
  };
 }
