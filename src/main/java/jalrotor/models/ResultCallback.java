package jalrotor.models;

/**
 * Receives the result of an asynchronous model or account request.
 */
public interface ResultCallback {

  void execute(Object result);
}
