package solleza;

/**
 * What asks for a chart's historical data: the chart a time and sales window is opened from.
 */
public interface HmdsRequest {
}
