package obtator.jconnection;

import java.io.IOException;

/**
 * A write on a connection that is not there.
 */
public class HealthReport extends IOException {
  public HealthReport(final String message) {
    super(message);
  }
}
