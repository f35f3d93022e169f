package ia.dependency;

import investment.analysis.Position2;

/**
 * Hears a portfolio's fills, executions and position answers, and is closed with it.
 */
public interface CovarianceListener {

	void onFill( Position2 order );

	void onExecution( Position2 execution );

	void onPositionRequest( Position2 position );

	void close();

	void handlePairNoop( Object manager, Object node );

	void handleTextNoop( Object manager, String rateCode );
}
