package jclient;

public class MarketRulesRegistry {
	public <R> R find(Object a0, Object a1) {
		return null;
	}
}
