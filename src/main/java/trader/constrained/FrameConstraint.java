package trader.constrained;

/**
 * A limit on where a window may be placed relative to its frame.
 */
public class FrameConstraint {
}
