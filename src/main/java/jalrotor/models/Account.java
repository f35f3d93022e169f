package jalrotor.models;

/**
 * Receiver of the results computed for a window (a delta answer, a model result).
 */
public interface Account {

  public void execute(Object result);
}
