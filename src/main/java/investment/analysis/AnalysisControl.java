package investment.analysis;

/**
 * What the analysis window controls of an analysis.
 */
public interface AnalysisControl {

	void setConfidenceIndex( int index );

	void setModelCalculationActivated( boolean doCalc );

	void shutdown();
}
