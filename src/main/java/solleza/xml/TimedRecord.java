package solleza.xml;

/**
 * A record that has a time in milliseconds, the key the tape's cache orders and merges by.
 */
public interface TimedRecord
{
  long getTime();
}
