package jalrorio;

/**
 * The open/close code of each leg of a combo order (see ValueCodec).
 */
public class LegOpenClose {

    private int[] openClose;

    public LegOpenClose( int legCount ) {
        openClose = new int[legCount];
    }

    /** A copy of the codes; setOpenClose writes changes back. */
    public synchronized int[] getOpenClose() {
        return openClose.clone();
    }

    public synchronized void setOpenClose( int[] codes ) {
        openClose = codes.clone();
    }
}
