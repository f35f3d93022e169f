package solleza.settings;

/**
 * The kind of data a cache or query is for.
 */
public interface Settings
{
  String name();
}
