package trader.rebalance.portfolio;



import jclient.Contract2;
import jclient.OrderCreator;

/**
 * A row of the rebalance table: a position with its current, target and order percentages of
 * the account. Double.MAX_VALUE stands for a percentage that is not known.
 */
public interface RebalanceRow extends PortfolioRow, SortableRow {

	void update();

	boolean isLocked();

	boolean matches(RebalanceRow row);

	double getValue();

	void setTarget(double percent, boolean save);

	void onSaveRebalancePct();

	void recalc();

	void reset();

	default boolean isActive() {
		return !isLocked();
	}

	default String symbol() {
		return null;
	}

	default Contract2 orderContract() {
		return null;
	}

	default double currentPercent() {
		return Double.MAX_VALUE;
	}

	default double getCurrentPercent() {
		return currentPercent();
	}

	default double basePercent() {
		return currentPercent();
	}

	/** The target as a range of percents, or null when the target is a single percent. */
	default feature.indicator.quotedetail.PercentRange getTargetRange() {
		return null;
	}

	default double targetPercent() {
		return Double.MAX_VALUE;
	}

	default void setTargetPercent(double percent) {
		setTarget(percent, false);
	}

	default void setRebalancePercent(double percent, boolean save) {
		setTarget(percent, save);
	}

	/** Takes an order created for the row; a row without orders (the total and empty rows) ignores it. */
	void addOrder(OrderCreator creator);

	default void addOrderCreator(OrderCreator creator) {
		addOrder(creator);
	}

	/** The orders made for the row, handed over once: the row keeps none afterwards. */
	default java.util.List takeOrderCreators() {
		return java.util.Collections.EMPTY_LIST;
	}

	default double orderPercent() {
		return Double.MAX_VALUE;
	}

	default void updateOrderPercent() {
	}

	/** The row's share of the net liquidation, in percent: its current percent. */
	default double getAllocation() {
		return currentPercent();
	}

	/** The delivery value of one contract of the row. */
	default double dlvPerContract() {
		return getValue();
	}

	/** What the net liquidation value is divided by to get the dollar target; 1 for a contract row. */
	default double nlvDivisor() {
		return 1;
	}

	/** The model group the row's orders are allocated by; null when the row has none. */
	default talrenex.ChameleonGroup chameleonGroup() {
		return null;
	}
}
