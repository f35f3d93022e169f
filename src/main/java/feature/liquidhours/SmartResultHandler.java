package feature.liquidhours;

/**
 * Collects the answers of a SMART request's exchanges into one result.
 */
class SmartResultHandler implements ResultHandler {
  final SmartRequest owner;

  SmartResultHandler(SmartRequest owner) {
    this.owner = owner;
  }

  public void onResult(SessionResult result) {
    synchronized (owner) {
      owner.handler = SessionResult.merge(owner.handler, result);
      owner.count++;
    }
    owner.flushIfReady();
  }

  /** A failed exchange counts as answered; it adds no hours. */
  public void onFailure() {
    synchronized (owner) {
      owner.count++;
      if (owner.handler == null) {
        owner.handler = SessionResult.empty();
      }
    }
    owner.flushIfReady();
  }
}
