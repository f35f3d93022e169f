package scanner;

/**
 * A change of a scanner page: its scan answered or failed.
 */
public class ScannerEvent
{
    public static final int RESULTS = 1;
    public static final int ERROR = 2;

    private final int type;
    private final Object source;
    private final String message;

    public ScannerEvent(int type, Object source, String message)
    {
        this.type = type;
        this.source = source;
        this.message = message;
    }

    public int getType()
    {
        return type;
    }

    public Object getSource()
    {
        return source;
    }

    public String getMessage()
    {
        return message;
    }
}
