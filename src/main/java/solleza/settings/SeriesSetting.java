package solleza.settings;


/**
 * One series of a graph's settings; a query copied for one series carries only it.
 */
public class SeriesSetting
{
}
