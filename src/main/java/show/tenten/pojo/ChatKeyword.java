/*
 * Maps one keyword document for the chat filter: the word to look for and its optional
 * replacement. toString includes the document id, so log lines can be traced back to their source
 * document.
 */
package show.tenten.pojo;

/**
 * A word the chat filter looks for. With a replacement the word is replaced in the message;
 * without one (null) a message containing it is rejected.
 */
public class ChatKeyword extends BaseQuery {

    public String word;
    public String replace;

    public ChatKeyword() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    @Override
    public String toString() {
        return "ChatKeyword{" +
                "word='" + word + '\'' +
                ", replace='" + replace + '\'' +
                ", documentId='" + documentId + '\'' +
                '}';
    }
}
