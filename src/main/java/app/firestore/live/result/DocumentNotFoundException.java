/*
 * Error placed in a Result when a watched document is missing or cannot be mapped.
 */
package app.firestore.live.result;

public class DocumentNotFoundException extends Exception {

  public DocumentNotFoundException() {
    this("Document does not exist");
  }

  public DocumentNotFoundException(String message) {
    super(message);
  }
}
