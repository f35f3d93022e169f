package solleza.update;

/**
 * Describes how a query's running result is brought up to date.
 */
public class UpdateInfo
{
}
