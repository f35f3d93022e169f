package feature.liquidhours;

/**
 * A handler that is told which request a result answers.
 */
public interface KeyedResultHandler extends ResultHandler {

  void onResult(SessionResult result, Object requestData);
}
