package jalrotor.models;

/**
 * Receives the answer to one model request.
 */
public interface ModelListener {

  void execute(Object result);
}
