package feature.liquidhours;

/**
 * Receives the trading hours requested for a contract.
 */
public interface ResultHandler {

  void onResult(SessionResult result);

  void onFailure();
}
