package optionmodel;

/**
 * A subscriber of an option model owner, run when the owner updates in the mode it subscribed with.
 */
public interface ApplyColumnsTask {

  void apply(OptionModelOwner owner);
}
