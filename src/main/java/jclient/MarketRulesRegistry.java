package jclient;

import jmarketrules.MarketRules;

public class MarketRulesRegistry {
	/** The rules of an order's status and exchange: the program keeps the default rules for all. */
	public <R> R find(Object a0, Object a1) {
		return (R) MarketRules.DEFAULT;
	}
}
