package jclient;

public class FeatureConfig {
	public boolean isPermTicketEnabled() {
		return false;
	}
}
