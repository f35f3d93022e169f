package talrenex;

import feature.evrule.Evaluation;
import norrivio.attribs.ClearingAttrib;

@SuppressWarnings("unchecked")
public class Order {
	public static final int REMARK = 0;
	public static final int NOTE = 1;

	// a trade or execution as the trades window shows it: contract, side ('1' buy, '2' sell),
	// quantity, price and how much of it filled
	private String symbol;
	private char side;
	private int quantity;
	private double price;
	private int filled;
	private boolean marked;
	private final Quote quote = new Quote();
	private final Security security = new Security();
	private final Account account = new Account();

	public Order() {
	}

	public Order(String symbol, char side, int quantity, double price, int filled) {
		this.symbol = symbol;
		this.side = side;
		this.quantity = quantity;
		this.price = price;
		this.filled = filled;
	}

	/** The quantity the value counts: the filled part, or all of a working order. */
	private int getQuantityDone() {
		return filled > 0 ? filled : quantity;
	}

	public boolean isGroupTrade() {
		return false;
	}

	public boolean isPriced() {
		return price > 0 && price != Double.MAX_VALUE;
	}

	public Quote getQuote() {
		return quote;
	}

	/** A working order: not all of it filled yet. */
	public boolean isLive() {
		return !isDone();
	}

	public <R> R getName() {
		return (R) symbol;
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
		return (R) symbol;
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
		return security;
	}

	public <R> R getBookName() {
		return null;
	}

	public <R> R getMarketName() {
		return null;
	}

	public ClearingAttrib getClearing() {
		return ClearingAttrib.NONE;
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
		return (R) symbol;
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
		return (R) (side == '1' ? "BUY" : "SELL");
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
		return (R) Double.valueOf(getQuantityDone() * price * getPriceFactor());
	}

	public <R> R getFeeRate() {
		return null;
	}

	public boolean hasFills() {
		return filled > 0;
	}

	public boolean isAveraged() {
		return false;
	}

	public boolean isDone() {
		return filled >= quantity && quantity > 0;
	}

	public double getAveragePrice() {
		return filled > 0 ? price : Double.MAX_VALUE;
	}

	public boolean isCash() {
		return false;
	}

	public boolean hasStopPrice() {
		return false;
	}

	public <R> R getAverageValue() {
		return (R) Double.valueOf(price);
	}

	public double getPriceFactor() {
		return 1;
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
		return filled;
	}

	public double getExecutedQuantity() {
		return filled;
	}

	public Evaluation getEvaluation() {
		return null;
	}

	public double getUnitPrice() {
		return price;
	}

	public String getLabel() {
		return symbol + " " + getSideText();
	}

	/** Marks the trade as one of a flagged row (isFlagged). */
	public <R> R setMarked(boolean a0) {
		marked = a0;
		return null;
	}

	public boolean isReversed() {
		return false;
	}

	public boolean isFlagged() {
		return marked;
	}

	/** When the trade came in. */
	public <R> R getLastUpdate() {
		return (R) new jutils.MarketCalendar(quote.<Long>getTime());
	}

	/** Nothing of it filled yet. */
	public boolean isPending() {
		return !hasFills();
	}

	public static <R> R formatAmount(double a0, Object a1, Object a2, Object a3) {
		return null;
	}

	public <R> R getSymbol() {
		return (R) symbol;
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
		return account;
	}

	public <R> R getCurrency() {
		return null;
	}

	public char getSide() {
		return side;
	}

	public OrderType getOrderType() {
		return null;
	}

	public double getStopPrice() {
		return 0;
	}

	public double getPrice() {
		return price;
	}

	public <R> R getLastPrice() {
		return null;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getState() {
		return isDone() ? "Filled" : filled > 0 ? "PartiallyFilled" : "Submitted";
	}

	public static <R> R formatCash(double a0, Object a1, Account a2, Object a3, Object a4, Object a5, Instrument a6) {
		return null;
	}

	public static <R> R formatLimit(Account a0, Object a1, Object a2, double a3, Object a4, Object a5, Object a6, Instrument a7) {
		return null;
	}
}
