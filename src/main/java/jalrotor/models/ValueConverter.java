package jalrotor.models;

import jutils.ValueSource;

/**
 * Turns a value holder into the callback that a computation reports its result to.
 */
public class ValueConverter {

  public static ModelCallback convert(ValueSource source) {
    return source;
  }
}
