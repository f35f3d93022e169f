package talrenex;

import feature.evrule.Evaluation;
import norrivio.attribs.ClearingAttrib;

@SuppressWarnings("unchecked")
public class Order implements Trade {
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
	private final Security security;
	private final Account account;
	// the contract and order the trade came from; U is the market the trade was done on
	private String U;
	private jfix.SecurityType secType;
	private static int nextId = 1;
	private final TradeId id = new TradeId(nextId());
	private String currency;
	private String description;
	private boolean cash;
	private OrderType orderType;
	private double stopPrice = Double.MAX_VALUE;
	private final java.util.List<OrderRow> rowListeners = new java.util.ArrayList<OrderRow>();

	public Order() {
		account = new Account(null);
		security = new Security(null);
	}

	/** A fill of the program's order: its contract, order type, stop price and account go with it. */
	public Order(jclient.Order source, String symbol, char side, int quantity, double price, int filled) {
		this(symbol, side, quantity, price, filled);
		jclient.ErrorCodes contract = source.getContract();
		if (contract != null) {
			U = contract.getExchange();
			secType = contract.getSecType();
			currency = contract.getCurrency();
			description = contract.getDescription();
			cash = contract.getSecType() == jfix.SecurityType.CASH;
		}
		orderType = source.getOrderType() == null ? null : new OrderType(source.getOrderType().getKey());
		stopPrice = source.getStopPrice();
		account.setName(source.getAccount() != null ? source.getAccount().getAccount() : null);
	}

	public Order(String symbol, char side, int quantity, double price, int filled) {
		this.symbol = symbol;
		this.side = side;
		this.quantity = quantity;
		this.price = price;
		this.filled = filled;
		this.account = new Account(null);
		this.security = new Security(symbol);
	}

	/** The quantity the value counts: the filled part, or all of a working order. */
	private int getQuantityDone() {
		return filled > 0 ? filled : quantity;
	}

	private static synchronized int nextId() {
		return nextId++;
	}

	public jfix.SecurityType getSecType() {
		return secType;
	}

	public TradeId getId() {
		return id;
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

	/** The day the trade came in (yyyyMMdd). */
	public <R> R getTradeDate() {
		return (R) new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(quote.<Long>getTime().longValue()));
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
		return (R) U;
	}

	public <R> R getDescription() {
		return (R) description;
	}

	public Security getSecurity() {
		return security;
	}

	public <R> R getBookName() {
		return null;
	}

	public <R> R getMarketName() {
		return (R) U;
	}

	public ClearingAttrib getClearing() {
		return ClearingAttrib.NONE;
	}

	public <R> R getClearingRef() {
		return null;
	}

	public <R> R addRowListener(OrderRow a0) {
		if (!rowListeners.contains(a0)) {
			rowListeners.add(a0);
		}
		return null;
	}

	public <R> R removeRowListener(OrderRow a0) {
		rowListeners.remove(a0);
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
		return cash;
	}

	public boolean hasStopPrice() {
		return stopPrice > 0 && stopPrice != Double.MAX_VALUE;
	}

	public <R> R getAverageValue() {
		return (R) Double.valueOf(price);
	}

	public double getPriceFactor() {
		return 1;
	}

	public <R> R getSettlementCurrency() {
		return (R) currency;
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

	/** The amount in the price format given, else the instrument's market rules, else two decimals. */
	public static <R> R formatAmount(double a0, Object a1, Object a2, Object a3) {
		if (a2 instanceof java.text.Format) {
			return (R) ((java.text.Format) a2).format(Double.valueOf(a0));
		}
		jmarketrules.MarketRules rules = a3 instanceof Instrument ? ((Instrument) a3).<jmarketrules.MarketRules>getMarketRules() : null;
		if (rules != null) {
			return (R) rules.formatPrice(a0);
		}
		return (R) new java.text.DecimalFormat("#,##0.00").format(a0);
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
		return (R) currency;
	}

	public char getSide() {
		return side;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public double getStopPrice() {
		return stopPrice;
	}

	public double getPrice() {
		return price;
	}

	public <R> R getLastPrice() {
		return (R) Double.valueOf(price);
	}

	public int getQuantity() {
		return quantity;
	}

	public String getState() {
		return isDone() ? "Filled" : filled > 0 ? "PartiallyFilled" : "Submitted";
	}

	/** A cash amount with its settlement currency. */
	public static <R> R formatCash(double a0, Object a1, Account a2, Object a3, Object a4, Object a5, Instrument a6) {
		String amount = formatAmount(a0, a1, a5, a6);
		return (R) (a3 == null ? amount : amount + " " + a3);
	}

	/** The limit price, or null when the order has none (the row then shows its placeholder). */
	public static <R> R formatLimit(Account a0, Object a1, Object a2, double a3, Object a4, Object a5, Object a6, Instrument a7) {
		return a3 > 0 && a3 != Double.MAX_VALUE ? (R) formatAmount(a3, a5, a6, a7) : null;
	}
}
