package solleza.misc;

/**
 * Where a query client shows the messages of its queries.
 */
public interface MessageReporter
{
}
