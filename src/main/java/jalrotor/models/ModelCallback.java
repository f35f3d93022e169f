package jalrotor.models;

/**
 * Callback receiving the result of a model operation.
 */
public interface ModelCallback extends ResultCallback {
  /**
   * status is a Boolean for create or delete outcomes, and a Set of models or accounts for
   * lookups.
   */
  public void execute(Object status);
}
