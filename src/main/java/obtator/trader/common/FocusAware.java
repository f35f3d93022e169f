package obtator.trader.common;

/**
 * A view part that is told to let go of its listeners and resources when its window closes.
 */
public interface FocusAware {

  void destroy();
}
