package trader.common;

/**
 * A component that spans its container's whole width, ignoring the container's side insets.
 */
public interface FullWidthComponent {
}
