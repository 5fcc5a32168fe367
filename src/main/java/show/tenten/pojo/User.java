/*
 * Holds one player's profile as a Firestore-mapped bean that can also be passed between Android
 * components as a Parcel. initUser builds a new profile from the signed-in Firebase account, the
 * instance-ID service and the device locale. The plain getters and setters serve Firestore
 * mapping, while the @Exclude getters derive values that Firestore must not store. writeToParcel
 * and the Parcel constructor share one fixed field order that follows BaseQuery's own part. equals
 * and hashCode agree on the same set of own fields.
 */
package show.tenten.pojo;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.iid.FirebaseInstanceId;

import androidx.core.util.ObjectsCompat;

import java.util.Date;
import java.util.Locale;

import util.invite.InviteCodes;

public class User extends BaseQuery implements Parcelable
 {
    public static int BAN_STATE_NONE = 0;
    public static int BAN_STATE_CHAT = 1;
    public static int BAN_STATE_APP = 2;

 public String id;
 public String fcmid;
 public String displayName;
 public int extraLives;
 public int stars;
 /**
  * A float, so equals compares it with Float.compare rather than ==.
  */
 public float balance;
 public String installId;
 public String avatarUrl;
 public String avatarUrlChat;
 public String invite;
 public String name;
 public String checkedName;
 public String email;
 public String phoneNumber;
 public String providerId;
 public int version;
 public int api;
 public String payName;
 public String payBIC;
 public String payIBAN;
 public int banned;
public String hl;
public String cc;
public String sys;
/**
 * The two Firebase Timestamps are parcelled as nested Parcelables, while lastPlayed goes as epoch
 * milliseconds.
 */
public Timestamp churnBox;
public Timestamp subValidUntil;
public Date lastPlayed;

 public User(){}

 /**
  * id, like every other reference field, is compared null-tolerantly. documentId from BaseQuery
  * takes no part.
  */
 @Override public boolean equals(Object o) {
  if (this == o) return true;
  if (!(o instanceof User)) return false;
  User user = (User) o;
  if (extraLives != user.extraLives) return false;
  if (stars != user.stars) return false;
  // Float.compare makes two NaN balances equal and keeps 0.0f unequal to -0.0f, where == would do
  // the opposite in both cases.
  if (Float.compare(user.balance, balance) != 0) return false;
  if (version != user.version) return false;
  if (api != user.api) return false;
  if (banned != user.banned) return false;
  if (id != null ? !id.equals(user.id) : user.id != null) return false;
  if (fcmid != null ? !fcmid.equals(user.fcmid) : user.fcmid != null) return false;
  if (displayName != null ? !displayName.equals(user.displayName) : user.displayName != null) return false;
  if (installId != null ? !installId.equals(user.installId) : user.installId != null) return false;
  if (avatarUrl != null ? !avatarUrl.equals(user.avatarUrl) : user.avatarUrl != null) return false;
  if (avatarUrlChat != null ? !avatarUrlChat.equals(user.avatarUrlChat) : user.avatarUrlChat != null) return false;
  if (invite != null ? !invite.equals(user.invite) : user.invite != null) return false;
  if (name != null ? !name.equals(user.name) : user.name != null) return false;
  if (checkedName != null ? !checkedName.equals(user.checkedName) : user.checkedName != null) return false;
  if (email != null ? !email.equals(user.email) : user.email != null) return false;
  if (phoneNumber != null ? !phoneNumber.equals(user.phoneNumber) : user.phoneNumber != null) return false;
  if (providerId != null ? !providerId.equals(user.providerId) : user.providerId != null) return false;
  if (payName != null ? !payName.equals(user.payName) : user.payName != null) return false;
  if (payBIC != null ? !payBIC.equals(user.payBIC) : user.payBIC != null) return false;
  if (payIBAN != null ? !payIBAN.equals(user.payIBAN) : user.payIBAN != null) return false;
  if (hl != null ? !hl.equals(user.hl) : user.hl != null) return false;
  if (cc != null ? !cc.equals(user.cc) : user.cc != null) return false;
  if (sys != null ? !sys.equals(user.sys) : user.sys != null) return false;
  if (churnBox != null ? !churnBox.equals(user.churnBox) : user.churnBox != null) return false;
  if (subValidUntil != null ? !subValidUntil.equals(user.subValidUntil) : user.subValidUntil != null) return false;
  return lastPlayed != null ? lastPlayed.equals(user.lastPlayed) : user.lastPlayed == null;
 }

 public int getApi() {
  return api;
 }

 @Exclude
 public Uri getAvatarChatUri() {
  // A null or empty URL gives null rather than an empty Uri, so callers need only a null check.
  if(avatarUrlChat!=null&&avatarUrlChat.length()>0) {
   return Uri.parse(avatarUrlChat);
  }
  return null;
 }

 @Exclude
 public Uri getAvatarUri() {
  if(avatarUrl!=null&&avatarUrl.length()>0) {
   return Uri.parse(avatarUrl);
  }
  return null;
 }

 public String getAvatarUrl() {
  return avatarUrl;
 }

 public String getAvatarUrlChat() {
  return avatarUrlChat;
 }

 public float getBalance() {
  return balance;
 }

 public int getBanned() {
  return banned;
 }

 public String getCc() {
  return cc;
 }

 public String getCheckedName() {
  return checkedName;
 }

 @Exclude
 public String getCheckedNameInternal() {
  // Prefers displayName, then name, then the empty string. For example, a null displayName with
  // name "Ann" gives "Ann". The stored checkedName field is not consulted.
  String
      name =
      displayName == null ? getName() != null ? getName() : "" : displayName;
  return name;
 }

 public Timestamp getChurnBox() {
  return churnBox;
 }

 public String getDisplayName() {
  return displayName;
 }

 public String getEmail() {
  return email;
 }

 public int getExtraLives() {
  return extraLives;
 }

 public String getFcmid() {
  return fcmid;
 }

 public String getHl() {
  return hl;
 }

 public String getId() {
  return id;
 }

 public String getInstallId() {
  return installId;
 }

 public String getInvite() {
  return invite;
 }

 public Date getLastPlayed() {
  return lastPlayed;
 }

 public String getName() {
  return name;
 }

 public String getPayBIC() {
  return payBIC;
 }

 public String getPayIBAN() {
  return payIBAN;
 }

 public String getPayName() {
  return payName;
 }

 public String getPhoneNumber() {
  return phoneNumber;
 }

 public String getProviderId() {
  return providerId;
 }

 public int getStars() {
  return stars;
 }

 public Timestamp getSubValidUntil() {
  return subValidUntil;
 }

 public String getSys() {
  return sys;
 }

 public int getVersion() {
  return version;
 }

 /**
  * Hashes the same fields equals compares, so equal users give equal hashes; like equals, it
  * tolerates a null id.
  */
 @Override public int hashCode() {
  // Each step multiplies the running value by 31 before adding the next field's hash, and int
  // overflow wraps silently; a null reference adds 0.
  int result = id != null ? id.hashCode() : 0;
  result = 31 * result + (fcmid != null ? fcmid.hashCode() : 0);
  result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
  result = 31 * result + extraLives;
  result = 31 * result + stars;
  // A balance of +0.0f or -0.0f adds 0, because the two compare equal with !=. Any other value
  // adds its bit pattern from floatToIntBits.
  result = 31 * result + (balance != +0.0f ? Float.floatToIntBits(balance) : 0);
  result = 31 * result + (installId != null ? installId.hashCode() : 0);
  result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
  result = 31 * result + (avatarUrlChat != null ? avatarUrlChat.hashCode() : 0);
  result = 31 * result + (invite != null ? invite.hashCode() : 0);
  result = 31 * result + (name != null ? name.hashCode() : 0);
  result = 31 * result + (checkedName != null ? checkedName.hashCode() : 0);
  result = 31 * result + (email != null ? email.hashCode() : 0);
  result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
  result = 31 * result + (providerId != null ? providerId.hashCode() : 0);
  result = 31 * result + version;
  result = 31 * result + api;
  result = 31 * result + (payName != null ? payName.hashCode() : 0);
  result = 31 * result + (payBIC != null ? payBIC.hashCode() : 0);
  result = 31 * result + (payIBAN != null ? payIBAN.hashCode() : 0);
  result = 31 * result + banned;
  result = 31 * result + (hl != null ? hl.hashCode() : 0);
  result = 31 * result + (cc != null ? cc.hashCode() : 0);
  result = 31 * result + (sys != null ? sys.hashCode() : 0);
  result = 31 * result + (churnBox != null ? churnBox.hashCode() : 0);
  result = 31 * result + (subValidUntil != null ? subValidUntil.hashCode() : 0);
  result = 31 * result + (lastPlayed != null ? lastPlayed.hashCode() : 0);
  return result;
 }

 public static User initUser()
 {
  User install = new User();
  // This is null when nobody is signed in. In that case id, name, email, phoneNumber, providerId,
  // avatarUrl, fcmid and installId all stay null.
  FirebaseUser user1 = FirebaseAuth.getInstance().getCurrentUser();
  if(user1!=null) {
   install.name = user1.getDisplayName();
   install.email = user1.getEmail();
   install.phoneNumber = user1.getPhoneNumber();
   try{
    // Takes the first linked provider's id. If getProviderData is empty, get(0) throws and the
    // catch falls back to the account's own provider id.
    install.providerId = user1.getProviderData().get(0).getProviderId();
   } catch (Exception e){ install.providerId = user1.getProviderId(); }
   // avatarUrl is set only when the account has a photo. fcmid takes the instance-ID token, and
   // installId the instance id that isSameInstallation later compares against.
   if(user1.getPhotoUrl()!=null) install.avatarUrl = user1.getPhotoUrl().toString(); install.id = user1.getUid(); if(FirebaseInstanceId.getInstance()!=null) {
    install.fcmid = FirebaseInstanceId.getInstance().getToken();
   } install.installId = FirebaseInstanceId.getInstance().getId();
  }
  // An invite code is generated on every call, whether or not anyone is signed in.
  install.invite = InviteCodes.inviteUser.generate();
  // hl and cc take the default locale's language and country codes, e.g. "en" and "US" for an
  // en_US device.
  install.hl = Locale.getDefault().getLanguage();
  install.cc = Locale.getDefault().getCountry();
  install.sys = "Android";
  install.version = 111;
  // Records the SDK level of the device running this call.
  install.api = Build.VERSION.SDK_INT;
  return install;
 }

 @Exclude
 public boolean isSameInstallation() {
  // True when the stored installId matches this device's current instance id. ObjectsCompat.equals
  // also counts two nulls as a match.
  return ObjectsCompat.equals(FirebaseInstanceId.getInstance().getId(), installId);
 }

 public void setApi(final int api) {
  this.api = api;
 }

 public void setAvatarUrl(final String avatarUrl) {
  this.avatarUrl = avatarUrl;
 }

 public void setAvatarUrlChat(final String avatarUrlChat) {
  this.avatarUrlChat = avatarUrlChat;
 }

 public void setBalance(final float balance) {
  this.balance = balance;
 }

 public void setBanned(final int banned) {
  this.banned = banned;
 }

 public void setCc(final String cc) {
  this.cc = cc;
 }

 public void setCheckedName(final String checkedName) {
  this.checkedName = checkedName;
 }

 public void setChurnBox(final Timestamp churnBox) {
  this.churnBox = churnBox;
 }

 public void setDisplayName(final String displayName) {
  this.displayName = displayName;
 }

 public void setEmail(final String email) {
  this.email = email;
 }

 public void setExtraLives(final int extraLives) {
  this.extraLives = extraLives;
 }

 public void setFcmid(final String fcmid) {
  this.fcmid = fcmid;
 }

 public void setHl(final String hl) {
  this.hl = hl;
 }

 public void setId(final String id) {
  this.id = id;
 }

 public void setInstallId(final String installId) {
  this.installId = installId;
 }

 public void setInvite(final String invite) {
  this.invite = invite;
 }

 public void setLastPlayed(final Date lastPlayed) {
  this.lastPlayed = lastPlayed;
 }

 public void setName(final String name) {
  this.name = name;
 }

 public void setPayBIC(final String payBIC) {
  this.payBIC = payBIC;
 }

 public void setPayIBAN(final String payIBAN) {
  this.payIBAN = payIBAN;
 }

 public void setPayName(final String payName) {
  this.payName = payName;
 }

 public void setPhoneNumber(final String phoneNumber) {
  this.phoneNumber = phoneNumber;
 }

 public void setProviderId(final String providerId) {
  this.providerId = providerId;
 }

 public void setStars(final int stars) {
  this.stars = stars;
 }

 public void setSubValidUntil(final Timestamp subValidUntil) {
  this.subValidUntil = subValidUntil;
 }

 public void setSys(final String sys) {
  this.sys = sys;
 }

 public void setVersion(final int version) {
  this.version = version;
 }

 @Override public String toString() {
  // Lists every own field plus the inherited documentId, with strings quoted; null references
  // print as null.
  return "User{" + "id='" + id + '\'' + ", fcmid='" + fcmid + '\'' + ", displayName='" + displayName
      + '\'' + ", extraLives=" + extraLives + ", stars=" + stars + ", balance=" + balance
      + ", installId='" + installId + '\'' + ", avatarUrl='" + avatarUrl + '\''
      + ", avatarUrlChat='" + avatarUrlChat + '\'' + ", invite='" + invite + '\'' + ", name='" + name
      + '\'' + ", checkedName='" + checkedName + '\'' + ", email='" + email + '\''
      + ", phoneNumber='" + phoneNumber + '\'' + ", providerId='" + providerId + '\''
      + ", version=" + version + ", api=" + api + ", payName='" + payName + '\'' + ", payBIC='"
      + payBIC + '\'' + ", payIBAN='" + payIBAN + '\'' + ", banned=" + banned + ", hl='" + hl + '\''
      + ", cc='" + cc + '\'' + ", sys='" + sys + '\'' + ", churnBox=" + churnBox + ", subValidUntil="
      + subValidUntil + ", lastPlayed=" + lastPlayed + ", documentId='" + documentId + '\'' + '}';
 }

 /**
  * Android's Parcelable factory; createFromParcel hands the Parcel to the constructor, which must
  * read fields in writeToParcel's order.
  */
 public static final Creator<User> CREATOR = new Creator<User>() {
   @Override public User createFromParcel(final Parcel source) {
     return new User(source);
   }

   @Override public User[] newArray(final int size) { return new User[size]; }
 };

 @Override public int describeContents() {
  return 0;
 }

 @Override public void writeToParcel(final Parcel dest, final int flags) {
  // BaseQuery's part goes first because the Parcel constructor calls super(in) before reading any
  // of these fields.
  super.writeToParcel(dest, flags);
  dest.writeString(this.id);
  dest.writeString(this.fcmid);
  dest.writeString(this.displayName);
  dest.writeInt(this.extraLives);
  dest.writeInt(this.stars);
  dest.writeFloat(this.balance);
  dest.writeString(this.installId);
  dest.writeString(this.avatarUrl);
  dest.writeString(this.avatarUrlChat);
  dest.writeString(this.invite);
  dest.writeString(this.name);
  dest.writeString(this.checkedName);
  dest.writeString(this.email);
  dest.writeString(this.phoneNumber);
  dest.writeString(this.providerId);
  dest.writeInt(this.version);
  dest.writeInt(this.api);
  dest.writeString(this.payName);
  dest.writeString(this.payBIC);
  dest.writeString(this.payIBAN);
  dest.writeInt(this.banned);
  dest.writeString(this.hl);
  dest.writeString(this.cc);
  dest.writeString(this.sys);
  // writeParcelable also accepts null, and readParcelable returns it as null.
  dest.writeParcelable(this.churnBox, flags);
  dest.writeParcelable(this.subValidUntil, flags);
  // null is written as -1 and read back as null; any other Date travels as its epoch milliseconds.
  dest.writeLong(this.lastPlayed != null ? this.lastPlayed.getTime() : -1);
 }

 /**
  * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
  * position in both methods, or every later field shifts onto the wrong type.
  */
 public User(Parcel in) {
  super(in);
  this.id = in.readString();
  this.fcmid = in.readString();
  this.displayName = in.readString();
  this.extraLives = in.readInt();
  this.stars = in.readInt();
  this.balance = in.readFloat();
  this.installId = in.readString();
  this.avatarUrl = in.readString();
  this.avatarUrlChat = in.readString();
  this.invite = in.readString();
  this.name = in.readString();
  this.checkedName = in.readString();
  this.email = in.readString();
  this.phoneNumber = in.readString();
  this.providerId = in.readString();
  this.version = in.readInt();
  this.api = in.readInt();
  this.payName = in.readString();
  this.payBIC = in.readString();
  this.payIBAN = in.readString();
  this.banned = in.readInt();
  this.hl = in.readString();
  this.cc = in.readString();
  this.sys = in.readString();
  // Passes Timestamp's class loader so the nested Parcelable's class can be resolved when it is
  // read.
  this.churnBox = in.readParcelable(Timestamp.class.getClassLoader());
  this.subValidUntil = in.readParcelable(Timestamp.class.getClassLoader());
  long tmpLastPlayed = in.readLong();
  this.lastPlayed = tmpLastPlayed == -1 ? null : new Date(tmpLastPlayed);
 }
}
