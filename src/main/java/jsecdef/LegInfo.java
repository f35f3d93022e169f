package jsecdef;

/**
 * One leg of a combo definition: the leg's contract id, ratio and side ('B' buy, 'S' sell).
 */
public class LegInfo {

    private final int conid;
    private final int ratio;
    private final char side;

    public LegInfo(int conid, int ratio, char side) {
        this.conid = conid;
        this.ratio = ratio;
        this.side = side;
    }

    public int getConid() {
        return conid;
    }

    public int getRatio() {
        return ratio;
    }

    public char getSide() {
        return side;
    }

    public String toString() {
        return side + " " + ratio + " " + conid;
    }
}
