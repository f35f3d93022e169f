package feature.liquidhours;

/**
 * A handler told apart when no answer came in time (instead of onFailure).
 */
public interface TimeoutAwareHandler extends ResultHandler {

  void onTimeout();
}
