package portfolio.model;

/**
 * The page model of a session with one account: its rows weigh against the account's total value.
 */
class ControlFlags extends ValuePageModel {

	public double getTotalValue() {
		return getTradingSession().getTotalValue();
	}
}
