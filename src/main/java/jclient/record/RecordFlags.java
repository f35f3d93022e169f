package jclient.record;

/**
 * The pricing model a record view reports (theoretical prices off by default). skipChecks is read
 * but never set (a leftover, false).
 */
public class RecordFlags implements PricingModel {
	static boolean skipChecks;

	private boolean theoretical;

	public boolean isTheoretical() {
		return theoretical;
	}

	public void setTheoretical(boolean theoretical) {
		this.theoretical = theoretical;
	}
}
