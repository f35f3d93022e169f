package obtator.jconnection;

/** Told when the user did not decide in time. */
public interface DecisionListener {
  void onTimeout();
}
