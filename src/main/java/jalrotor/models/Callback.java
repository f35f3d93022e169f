package jalrotor.models;

/**
 * Receives the values of a subscription each time they arrive.
 */
public interface Callback {

  void execute(Object values);
}
