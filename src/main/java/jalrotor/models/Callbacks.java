package jalrotor.models;

import jclient.SummaryReplyCallback;

/**
 * Adapts a result callback to the requests of the model and position services.
 */
public final class Callbacks {

  /**
   * A model summary reply reaches the callback as the map it carries; any other result as it
   * came.
   */
  public static SummaryReplyCallback wrap(ResultCallback callback) {
    return new SummaryReplyCallback(callback);
  }
}
