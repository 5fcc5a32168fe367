/*
 * Plain data holder for a waiting-screen text and its priority; documentId comes from BaseQuery,
 * as toString shows.
 */
package show.tenten.pojo;

/**
 * A text shown in rotation while waiting (lobby, treasure box); listed by priority.
 */
public class Suggestion extends BaseQuery {

    public String text;
    public int priority;

    /**
     * Leaves text null and priority 0; the values are filled in later through the setters or the
     * public fields.
     */
    public Suggestion() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "Suggestion{" +
                "text='" + text + '\'' +
                ", priority=" + priority +
                ", documentId='" + documentId + '\'' +
                '}';
    }
}
