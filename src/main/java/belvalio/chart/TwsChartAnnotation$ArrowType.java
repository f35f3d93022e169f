package belvalio.chart;

/**
 * The kind of arrow a chart annotation draws; NONE draws no arrow.
 */
public enum TwsChartAnnotation$ArrowType {
	NONE,
	LINE,
	SOLID
}
