package solleza.settings;

/**
 * Where a query's settings come from (the chart or window that asked for it).
 */
public interface SettingsSource
{
}
