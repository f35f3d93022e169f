package talrenex;

import feature.evrule.Evaluation;
import norrivio.attribs.ClearingAttrib;

public class Order {
	public static final int REMARK = 0;
	public static final int NOTE = 1;

	public boolean isPriced() {
		return false;
	}

	public Quote getQuote() {
		return null;
	}

	public boolean isLive() {
		return false;
	}

	public <R> R getName() {
		return null;
	}

	public Instrument getInstrument() {
		return null;
	}

	public boolean isGroupOrder() {
		return false;
	}

	public boolean isLinked() {
		return false;
	}

	public <R> R getLotCount() {
		return null;
	}

	public <R> R getTradeDate() {
		return null;
	}

	public <R> R getSettleDate() {
		return null;
	}

	public <R> R getTicker() {
		return null;
	}

	public <R> R getPriceDigits() {
		return null;
	}

	public <R> R getExchange() {
		return null;
	}

	public <R> R getDescription() {
		return null;
	}

	public Security getSecurity() {
		return null;
	}

	public <R> R getBookName() {
		return null;
	}

	public <R> R getMarketName() {
		return null;
	}

	public ClearingAttrib getClearing() {
		return null;
	}

	public <R> R getClearingRef() {
		return null;
	}

	public <R> R addRowListener(OrderRow a0) {
		return null;
	}

	public <R> R removeRowListener(OrderRow a0) {
		return null;
	}

	public <R> R getGroupName() {
		return null;
	}

	public <R> R getProduct() {
		return null;
	}

	public <R> R getRateText() {
		return null;
	}

	public String getTrailingGroup() {
		return null;
	}

	public <R> R getTrailingKey() {
		return null;
	}

	public <R> R getParentTradeDate() {
		return null;
	}

	public <R> R getOpenClose() {
		return null;
	}

	public boolean isLapsed() {
		return false;
	}

	public boolean isTransfer() {
		return false;
	}

	public <R> R getTransferText() {
		return null;
	}

	public <R> R getSideText() {
		return null;
	}

	public CashFlow getCashFlow() {
		return null;
	}

	public boolean isCross() {
		return false;
	}

	public <R> R getQualifier() {
		return null;
	}

	public String getFee() {
		return null;
	}

	public String getAverageCost() {
		return null;
	}

	public static <R> R describe(Object a0, Object a1) {
		return null;
	}

	public <R> R getNote() {
		return null;
	}

	public <R> R getNetValue() {
		return null;
	}

	public <R> R getFeeRate() {
		return null;
	}

	public boolean hasFills() {
		return false;
	}

	public boolean isAveraged() {
		return false;
	}

	public boolean isDone() {
		return false;
	}

	public double getAveragePrice() {
		return 0;
	}

	public boolean isCash() {
		return false;
	}

	public boolean hasStopPrice() {
		return false;
	}

	public <R> R getAverageValue() {
		return null;
	}

	public double getPriceFactor() {
		return 0;
	}

	public <R> R getSettlementCurrency() {
		return null;
	}

	public <R> R getPriceFormat() {
		return null;
	}

	public boolean usesDefaultRules() {
		return false;
	}

	public double getCumulativeQuantity() {
		return 0;
	}

	public double getExecutedQuantity() {
		return 0;
	}

	public Evaluation getEvaluation() {
		return null;
	}

	public double getUnitPrice() {
		return 0;
	}

	public String getLabel() {
		return null;
	}

	public <R> R setMarked(boolean a0) {
		return null;
	}

	public boolean isReversed() {
		return false;
	}

	public boolean isFlagged() {
		return false;
	}

	public <R> R getLastUpdate() {
		return null;
	}

	public boolean isPending() {
		return false;
	}

	public static <R> R formatAmount(double a0, Object a1, Object a2, Object a3) {
		return null;
	}

	public <R> R getSymbol() {
		return null;
	}

	public <R> R getLotSize() {
		return null;
	}

	public <R> R getSource() {
		return null;
	}

	public <R> R getStatus() {
		return null;
	}

	public Account getAccount() {
		return null;
	}

	public <R> R getCurrency() {
		return null;
	}

	public char getSide() {
		return 0;
	}

	public OrderType getOrderType() {
		return null;
	}

	public double getStopPrice() {
		return 0;
	}

	public double getPrice() {
		return 0;
	}

	public <R> R getLastPrice() {
		return null;
	}

	public int getQuantity() {
		return 0;
	}

	public String getState() {
		return null;
	}

	public static <R> R formatCash(double a0, Object a1, Account a2, Object a3, Object a4, Object a5, Instrument a6) {
		return null;
	}

	public static <R> R formatLimit(Account a0, Object a1, Object a2, double a3, Object a4, Object a5, Object a6, Instrument a7) {
		return null;
	}
}
