package solleza.xml;

/**
 * How a query's span is read: a range of time, or a count of entries forward or backward.
 */
public enum QueryMode {
  RANGE,
  FORWARD,
  BACKWARD
}
