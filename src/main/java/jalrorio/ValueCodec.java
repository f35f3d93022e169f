package jalrorio;

/**
 * Open/close value of a combo leg: the code sent with the order and the text shown in the leg
 * table ("" same as the order, "O" open, "C" close).
 */
public class ValueCodec {

    public static final int SAME = 0;
    public static final int OPEN = 1;
    public static final int CLOSE = 2;

    public static int toCode( String text ) {
        if ( text == null ) {
            return SAME;
        }
        text = text.trim();
        if ( text.equalsIgnoreCase( "O" ) || text.equalsIgnoreCase( "Open" ) ) {
            return OPEN;
        }
        if ( text.equalsIgnoreCase( "C" ) || text.equalsIgnoreCase( "Close" ) ) {
            return CLOSE;
        }
        return SAME;
    }

    public static String toText( int code ) {
        switch ( code ) {
            case OPEN:
                return "O";
            case CLOSE:
                return "C";
            default:
                return "";
        }
    }
}
