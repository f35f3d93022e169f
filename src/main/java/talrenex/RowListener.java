package talrenex;

import feature.evrule.EvaluationRequest;

public interface RowListener {
	default boolean isValid() {
		return false;
	}

	default <R> R getTime() {
		return null;
	}

	default boolean isSettled() {
		return false;
	}

	default <R> R findContext(Object a0) {
		return null;
	}

	default <R> R iterator() {
		return null;
	}

	default boolean isAggregate() {
		return false;
	}

	default double getAmount() {
		return 0;
	}

	default int getType() {
		return 0;
	}

	default <R> R fixValue() {
		return null;
	}

	default boolean isEnabled() {
		return false;
	}

	default <R> R getNetValue() {
		return null;
	}

	default <R> R valueOf(Order a0) {
		return null;
	}

	default <R> R getMarketRules() {
		return null;
	}

	default double getValue() {
		return 0;
	}

	default boolean isCross() {
		return false;
	}

	default char getSide() {
		return 0;
	}

	default boolean isGroupTrade() {
		return false;
	}

	default boolean isPrimary() {
		return false;
	}

	default boolean isComposite() {
		return false;
	}

	default boolean isLeading() {
		return false;
	}

	default <R> R removeRowListener(OrderRow a0) {
		return null;
	}

	default <R> R getClearingService() {
		return null;
	}

	default <R> R getServices() {
		return null;
	}

	default <R> R getOrderBook() {
		return null;
	}

	default <R> R getMarketRulesRegistry() {
		return null;
	}

	default <R> R evaluate(Object a0, Object a1, Object a2, EvaluationRequest a3, double a4) {
		return null;
	}

	default <R> R getPolicy() {
		return null;
	}

	default boolean allows(Order a0) {
		return false;
	}
}
