package obtator.trader.common;

/**
 * Something that holds listeners or resources and releases them when destroyed.
 */
public interface Destroyable {

  void destroy();
}
