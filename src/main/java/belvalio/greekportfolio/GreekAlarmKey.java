package belvalio.greekportfolio;

import jxmlable.DontObfuscate;

import riskenv.risknav.OptionPortfolioAlarmKeyIf;

/**
 * 该类的作用就是实现RiskNav's OptionPortfolioAlarmKeyIf.
 */
public class GreekAlarmKey implements OptionPortfolioAlarmKeyIf, DontObfuscate {

	/**
	 * Serialized key.
	 */
	private String m_alarmKeySerialized;

	/**
	 * Portfolio being subscribed to.
	 */
	private String m_portfolioName;

	/*
	 * Returns serialized key.
	 */
	public String alarmKeySerialized() {
		// Null until setAlarmKeySerialized is called; no default is set.
		return m_alarmKeySerialized;
	}

	/*
	 * Returns subscribed portfolio name.
	 */
	public String portfolioName() {
		return m_portfolioName;
	}

	/**
	 * Sets serialized key.
	 */
	public void setAlarmKeySerialized(String m_AlarmKeySerialized) {
		this.m_alarmKeySerialized = m_AlarmKeySerialized;
	}

	/**
	 * Plain setter with no check; null and empty names are stored as given.
	 */
	public void setPortfolioName(String PortfolioName) {
		this.m_portfolioName = PortfolioName;
	}
}
