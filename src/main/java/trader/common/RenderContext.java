package trader.common;

/**
 * How a window draws its graphics: with smoothed lines and text or without.
 */
public class RenderContext {

    public static final RenderContext DEFAULT = new RenderContext(true);

    private final boolean antiAlias;

    public RenderContext(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }
}
