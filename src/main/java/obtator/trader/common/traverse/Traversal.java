package obtator.trader.common.traverse;


/**
 * A walk over a component tree that can be run and started over.
 */
public interface Traversal extends Runnable {

  /** Starts the next run from the first component again. */
  void reset();

  /** A walk of the visitor over root and every component inside it. */
  static Traversal of(ComponentVisitor visitor, java.awt.Container root) {
    return ComponentTraversal.create(visitor, root);
  }
}
