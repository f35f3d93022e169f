package obtator.jconnection;

/**
 * Ports of the older numbering and the ones that replaced them; other ports map to themselves.
 */
public class PortMapping {
  private static final int[][] MAPPED = { { 4000, 4001 } };
  private final int port;

  private PortMapping(final int port) {
    this.port = port;
  }

  public static boolean isMapped(final int port) {
    for (final int[] m : MAPPED)
      if (m[0] == port)
        return true;
    return false;
  }

  /** The mapping of a port; normalized gives the current number of an older one. */
  public static PortMapping of(final int port, final boolean normalized) {
    if (normalized)
      for (final int[] m : MAPPED)
        if (m[0] == port)
          return new PortMapping(m[1]);
    return new PortMapping(port);
  }

  public int getPort() {
    return port;
  }
}
