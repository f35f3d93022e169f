package obtator.teltelio;

/**
 * A text message: its type, then ';'.
 */
public class MessageBase {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String toString() {
        return type + ";";
    }
}
