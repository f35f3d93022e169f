package obtator.trader.common.traverse;


/**
 * A walk over a component tree that can be run and started over.
 */
public interface Traversal extends Runnable {

  /** Starts the next run from the first component again. */
  void reset();
}
