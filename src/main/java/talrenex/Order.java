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
	// what the program's order tells of the trade
	private jclient.Order source;
	private jclient.ErrorCodes product;
	private Instrument instrument;
	private int lotSize = 1;
	private int status;
	private String remark;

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
		this.source = source;
		product = contract;
		instrument = new Instrument(source.getConid(), contract != null ? contract.getSecType() : source.getSecurityType(), source.getMarketRules());
		lotSize = source.getLotSize() > 0 ? source.getLotSize() : 1;
		status = source.getStatus();
		remark = source.getStatusText();
		account.setSpec(source.getAccount());
		security.setComposite(contract != null && contract.getSecType() == jfix.SecurityType.COMBO);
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
		// a trade of an order allocated over several accounts by a profile
		return source != null && source.getAllocation() != null;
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
		return instrument;
	}

	/** A trade of one of the orders placed together (an order group, e.g. a ladder's levels). */
	public boolean isGroupOrder() {
		return source != null && source.getGroup() != null;
	}

	/** A trade of an order attached to a parent order. */
	public boolean isLinked() {
		return source != null && source.getParent() != null;
	}

	/** How many lots the quantity makes. */
	public <R> R getLotCount() {
		return (R) Integer.valueOf(quantity / lotSize);
	}

	/** The day the trade came in (yyyyMMdd). */
	public <R> R getTradeDate() {
		return (R) new TradeDate(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(quote.<Long>getTime().longValue())));
	}

	public <R> R getSettleDate() {
		return null;
	}

	public <R> R getTicker() {
		return (R) symbol;
	}

	/** The decimals of the price by the instrument's market rules. */
	public <R> R getPriceDigits() {
		jmarketrules.MarketRules rules = instrument == null ? null : instrument.<jmarketrules.MarketRules>getMarketRules();
		return (R) Integer.valueOf((rules != null ? rules : jmarketrules.MarketRules.DEFAULT).getDecimalDigits(price));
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

	/** The account the trade is booked to. */
	public <R> R getBookName() {
		return (R) account.getName();
	}

	public <R> R getMarketName() {
		return (R) U;
	}

	public ClearingAttrib getClearing() {
		return ClearingAttrib.NONE;
	}

	/** The reference (11) the order went out with, which its reports carry. */
	public <R> R getClearingRef() {
		return (R) (source == null ? null : source.getOrderRef());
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

	/** The contract traded. */
	public <R> R getProduct() {
		return (R) product;
	}

	/** What one unit of the trade's currency is worth in the base currency, as text. */
	public <R> R getRateText() {
		trader.cm.TradeManager trades = jclient.ClientApplication.getInstance() == null ? null : jclient.ClientApplication.getInstance().getTradeManager();
		double rate = trades != null ? trades.getExchangeRate(currency) : currency == null ? 1.0 : Double.MAX_VALUE;
		return (R) String.valueOf(rate);
	}

	public String getTrailingGroup() {
		return null;
	}

	public <R> R getTrailingKey() {
		return null;
	}

	/** The trade date of the trade of this one's parent order, when the book holds it. */
	public <R> R getParentTradeDate() {
		if (!isLinked() || jclient.ClientApplication.getInstance() == null) {
			return null;
		}
		for (Object o : jclient.ClientApplication.getInstance().getOrderBook().getOrders()) {
			Order trade = (Order) o;
			if (trade.source == source.getParent()) {
				return trade.getTradeDate();
			}
		}
		return null;
	}

	/** The open/close flag of the order ("O", "C", or none). */
	public <R> R getOpenClose() {
		return (R) (source == null ? null : source.getAttributes().getOpenClose());
	}

	/** A working order of an earlier day: its day ended before it filled. */
	public boolean isLapsed() {
		return isLive() && quote.<Long>getTime().longValue() < jutils.MarketCalendar.today().getTimeInMillis();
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

	/** The cash a currency trade moves: a sale brings the amount in, a buy pays it out. */
	public CashFlow getCashFlow() {
		if (!cash) {
			return null;
		}
		double value = this.<Double>getNetValue().doubleValue();
		return new CashFlow(side == '1' ? -value : value);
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

	/** The average cost of the account's position in the contract, as the positions report it. */
	public String getAverageCost() {
		String name = account.getName() != null ? account.getName() : jclient.ClientApplication.getInstance() == null ? null : jclient.ClientApplication.getInstance().getAccountId();
		jclient.Position position = name == null ? null : jclient.PositionRequestManager.getInstance().getPosition(name, symbol);
		return position == null || !position.hasPosition() ? null : String.valueOf(position.getAverageCost());
	}

	/** The remark (the server's word on the order) or the note of a trade; for a clearing listener the clearing reference once it cleared. */
	public static <R> R describe(Object a0, Object a1) {
		Order order = (Order) a1;
		if (a0 instanceof feature.clearing.ClearingListener) {
			return ((feature.clearing.ClearingListener) a0).getStatus().isEnabled() ? order.getClearingRef() : null;
		}
		if (Integer.valueOf(REMARK).equals(a0)) {
			return (R) order.remark;
		}
		String note = order.getNote();
		return (R) (note == null || note.length() == 0 ? null : note);
	}

	/** The label the order was given. */
	public <R> R getNote() {
		return (R) (source == null ? null : source.getLabel());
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

	/** The order filled in several executions, at their average price. */
	public boolean isAveraged() {
		return source != null && source.isAveraged();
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

	/** The price's format with the decimals of the instrument's rules. */
	public <R> R getPriceFormat() {
		int digits = this.<Integer>getPriceDigits().intValue();
		java.text.DecimalFormat format = new java.text.DecimalFormat("#,##0");
		format.setMinimumFractionDigits(digits);
		format.setMaximumFractionDigits(digits);
		return (R) format;
	}

	/** The instrument has no market rules of its own (its contract had none). */
	public boolean usesDefaultRules() {
		return instrument == null || instrument.getMarketRules() == jmarketrules.MarketRules.DEFAULT;
	}

	public double getCumulativeQuantity() {
		return filled;
	}

	public double getExecutedQuantity() {
		return filled;
	}

	/** The trade's value in the base currency, at the rate of its currency. */
	public Evaluation getEvaluation() {
		feature.evrule.EvaluationRequest request = new feature.evrule.EvaluationRequest();
		request.setAmount(this.<Double>getNetValue().doubleValue());
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		if (app != null) {
			app.getServices().getEvaluationService().evaluate(account, product, currency, request, jutils.Logger.parseDouble(this.<String>getRateText()));
		}
		return request.toEvaluation();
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

	/** A trade of an order that reverses a position. */
	public boolean isReversed() {
		return source != null && source.getSource() == trader.order.OrderSource.REVERSE;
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
		return (R) Integer.valueOf(lotSize);
	}

	/** Where the order came from (its source's reference key). */
	public <R> R getSource() {
		return (R) (source == null || source.getSource() == null ? null : source.getSource().getRefKey());
	}

	public <R> R getStatus() {
		return (R) Integer.valueOf(status);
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
