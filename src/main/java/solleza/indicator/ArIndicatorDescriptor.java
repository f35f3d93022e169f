package solleza.indicator;

/**
 * Describes the indicators a chart host offers.
 */
public interface ArIndicatorDescriptor
{
}
