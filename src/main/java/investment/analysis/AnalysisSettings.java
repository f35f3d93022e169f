package investment.analysis;

/**
 * Settings of the portfolio analysis: the confidence index (percent) its value at risk uses.
 */
public class AnalysisSettings {

	private volatile int confidenceIndex = 95;

	public int getConfidenceIndex() {
		return confidenceIndex;
	}

	public void setConfidenceIndex( int index ) {
		confidenceIndex = index;
	}
}
