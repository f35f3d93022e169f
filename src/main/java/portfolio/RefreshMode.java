package portfolio;

/**
 * How a portfolio container reloads.
 */
public enum RefreshMode {
  DEFAULT
}
