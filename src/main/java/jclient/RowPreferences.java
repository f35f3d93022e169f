package jclient;

/**
 * What a row remembers of the user's choices for it.
 */
public class RowPreferences {
    private final ErrorCodes row;
    private final DepthPreferences depth = new DepthPreferences();

    RowPreferences(ErrorCodes row) {
        this.row = row;
    }

    public DepthPreferences depthPreferences() {
        return depth;
    }

    /** The size a depth request starts with: the contract's smallest size. */
    public double defaultDepthSize() {
        return row.getMinSize();
    }
}
