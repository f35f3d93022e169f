// Small stand-in for the outside library riskenv.risknav (the risk navigator's alarm callbacks).
package riskenv.risknav;

/**
 * The key of an option portfolio alarm: its serialized form and the portfolio it watches.
 */
public interface OptionPortfolioAlarmKeyIf {

	String alarmKeySerialized();

	String portfolioName();
}
