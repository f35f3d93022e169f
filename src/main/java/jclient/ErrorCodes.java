package jclient;


import feature.market.DisplayView;
import jalrorio.LegBag;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import jccp.MarketDataType;
import jfix.SecurityType;
import jmarketrules.MarketRules;
import optionmodel.OptionModelOwner;

public class ErrorCodes extends Contract implements rallero.MarketDataSource, jfix.PriceSource, Instrument, jfix.Contract, IBMarketRule {
    public static final ErrorCodes EMPTY = new ErrorCodes();
    public static final ErrorCodes NONE = EMPTY;
    public static final ErrorCodes UNSET = new ErrorCodes();
    public static final ErrorCodes DUMMY = new ErrorCodes();
    public static final ErrorCodes CASH = new ErrorCodes();
    public static final ErrorCodes NO_CONTRACT = new ErrorCodes();
    public static final ErrorCodes NO_HEDGE_CONTRACT = new ErrorCodes();
    private final Map<String, Object> values = new HashMap<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void setSelected(boolean enabled) {
        values.put("selected", enabled);
    }

    /** Marks the contract active (isActive): its data is in use. */
    public void activate() {
        values.put("active", true);
    }

    public void addListener(ClientListener clientListener) {
        listeners.add(clientListener);
    }

    public int conid() {
        return getConid();
    }

    /** A copy of the contract; the empty contract stays itself, as callers compare it by identity. */
    public static ErrorCodes copyOf(ErrorCodes errorCodes) {
        if (errorCodes == null || errorCodes == EMPTY) {
            return errorCodes;
        }
        ErrorCodes copy = new ErrorCodes();
        copy.values.putAll(errorCodes.values);
        return copy;
    }

    public String currency() {
        return (String) values.get("currency");
    }

    public String d() {
        return (String) values.get("d");
    }

    public static String describe(ErrorCodes errorCodes) {
        return errorCodes == null ? null : errorCodes.describe();
    }

    /** The contract as its row shows it. */
    public String describe() {
        return getDisplayName();
    }

    /** The symbol, type, exchange, currency and conid, e.g. "IBM STK SMART USD #8314". */
    public String toString() {
        return (getSymbol() == null ? "" : getSymbol() + " ") + describe(true);
    }

    /** The contract's type, exchange and currency, e.g. "STK NYSE USD"; with the id, its conid after them. */
    public String describe(boolean withId) {
        StringBuilder sb = new StringBuilder();
        sb.append(getSecType() == null ? "" : getSecType().getKey());
        sb.append(getExchange() == null ? "" : " " + getExchange());
        sb.append(getCurrency() == null ? "" : " " + getCurrency());
        if (withId) {
            sb.append(" #").append(getConid());
        }
        return sb.toString().trim();
    }

    public String description() {
        return (String) values.get("description");
    }

    /** True for no contract: a row without one has no description or values. */
    public static boolean isNoContract(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == NO_CONTRACT;
    }

    /** The contract's request for quote got no answer in time: it is pending no more. */
    public void expireRfq() {
        values.remove("pendingRfq");
        values.put("rfqExpired", true);
    }

    public String f() {
        return (String) values.get("f");
    }

    public String Bf() {
        return (String) values.get("Bf");
    }

    /** The unrealized P&L of the account's position in this contract at a price. */
    public talrenex.calc.PnlCalculator getPnlCalculator() {
        return new talrenex.calc.PnlCalculator(this);
    }

    /** Who observes the contract's records. */
    public jclient.record.RecordObservable getRecObservable() {
        return getSubscription().getAccessLevel();
    }

    public jalrorio.ComboData getComboData() {
        return (jalrorio.ComboData) values.get("comboData");
    }

    /** The type fundamentals are asked under: the company's stock for a derivative, else the contract's own. */
    public SecurityType fundamentalsSecType() {
        Object value = values.get("fundamentalsSecType");
        return value != null ? (SecurityType) value : underlyingConid() != 0 ? SecurityType.STOCK : getSecType();
    }

    public int getAggGroup() {
        Object value = values.get("aggGroup");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public ClientApplication getApplication() {
        return (ClientApplication) values.get("application");
    }

    public int getBestAggGroup() {
        Object value = values.get("bestAggGroup");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getConId() {
        return getConid();
    }

    public int getConid() {
        Object value = values.get("conid");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The contract's details set after it loaded (its reference contract). */
    public synchronized ContractDetail getContractDetail() {
        ContractDetail detail = (ContractDetail) values.get("contractDetail");
        if (detail == null) {
            detail = new ContractDetail(this);
            values.put("contractDetail", detail);
        }
        return detail;
    }

    /** The contract's definition: the one set, else one made from this record. */
    public Contract2 getContract() {
        Contract2 contract = (Contract2) values.get("contract");
        return contract != null ? contract : Contract2.of(this);
    }

    /** The contract id; the conid unless another id was set. */
    public int getContractId() {
        Object value = values.get("contractId");
        return value instanceof Integer ? (Integer) value : getConid();
    }

    /** The contract as text: the one it was given, else its symbol, type, exchange, currency and conid. */
    public String getContractString() {
        Object text = values.get("contractString");
        return text != null ? (String) text : toString();
    }

    public Object getContracts() {
        return values.get("contracts");
    }

    public String getCurrency() {
        return (String) values.get("currency");
    }

    public String getDefaultExchange() {
        return (String) values.get("defaultExchange");
    }

    public String getDescription() {
        return (String) values.get("description");
    }

    public void setDescription(String description) {
        values.put("description", description);
    }

    /** The name the contract is shown under: the one set, else its symbol. */
    public String getDisplayName() {
        Object name = values.get("displayName");
        return name != null ? (String) name : getSymbol();
    }

    /** The sizes of this contract as shown: plain units of its market data unless another view is set. */
    public DisplayView getDisplayView() {
        Object view = values.get("displayView");
        return view instanceof DisplayView ? (DisplayView) view
                : new feature.market.StandardDisplayView(this, TopView.NONE, jclient.record.KeepAlivePreference.NONE);
    }

    /** The value in the base currency of one unit; Double.MAX_VALUE until the server reported it. */
    public double getDlv() {
        Object value = values.get("dlv");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public String getExchange() {
        return (String) values.get("exchange");
    }

    public void setExchange(String exchange) {
        values.put("exchange", exchange);
    }

    public String getExpiry() {
        return (String) values.get("expiry");
    }

    public String getFirstPart() {
        return (String) values.get("firstPart");
    }

    /** The id set for the contract, else its conid (0 when it has neither). */
    public int getId() {
        Integer id = (Integer) values.get("id");
        if (id == null)
            return getConid();
        return id;
    }

    /** The contract's key: the one it was given, else its conid (null for a contract with neither). */
    public String getKey() {
        String key = (String) values.get("key");
        return key != null || getConid() == 0 ? key : String.valueOf(getConid());
    }

    /** The legs of a combo contract; another name of getLegs. */
    public LegBag getLegBag() {
        return getLegs();
    }

    public LegBag getLegs() {
        return (LegBag) values.get("legs");
    }

    public String getListingExchange() {
        return (String) values.get("listingExchange");
    }

    public void setListingExchange(String exchange) {
        values.put("listingExchange", exchange);
    }

    public String getLocalSymbol() {
        return (String) values.get("localSymbol");
    }

    public int getLotSize() {
        Object value = values.get("lotSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public MarketData getMarketData() {
        return marketData();
    }

    /** What one unit of the contract's currency is worth in the base currency; Double.MAX_VALUE while unknown. */
    public double getExchangeRate() {
        trader.cm.TradeManager trades = ClientApplication.getInstance().getTradeManager();
        return trades == null ? Double.MAX_VALUE : trades.getExchangeRate(getCurrency());
    }

    public MarketRules getMarketRules() {
        return (MarketRules) values.get("marketRules");
    }

    /** The price rules orders for the contract are checked against: its market rules. */
    public MarketRules getPriceData() {
        return getMarketRules();
    }

    /** What the contract's trading rules allow (routing to IBDARK or IBONLY, trading without consent). */
    public synchronized TradingRules getTradingRules() {
        TradingRules rules = (TradingRules) values.get("tradingRules");
        if (rules == null) {
            rules = new TradingRules();
            values.put("tradingRules", rules);
        }
        return rules;
    }

    public String getMonetaryClose() {
        Object value = values.get("monetaryClose");
        return value != null || marketData().getClose() == 0.0 ? (String) value : String.valueOf(marketData().getClose());
    }

    /** The contract's quote data: its close and generic tick values. */
    public QuoteData getQuoteData() {
        return new QuoteData(this);
    }

    /**
     * Quote data as the server would send it: high, low, last size, last, open, halted (negative
     * leaves it), close and the trade date (yyyymmdd).
     */
    public void setSimulatedData(double high, double low, int lastSize, double last, double open, int halted, double close, int tradeDate) {
        MarketData data = marketData();
        values.put("high", high);
        values.put("low", low);
        values.put("open", open);
        values.put("tradeDate", tradeDate);
        data.setLast(last);
        data.setLastSize(lastSize);
        data.setClose(close);
        if (halted >= 0) {
            data.setHalted(halted);
        }
        data.fireUpdate();
    }

    public int getMultiplier() {
        Object value = values.get("multiplier");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public PriceConverter getPriceConverter() {
        Object value = values.get("priceMagnifier");
        return new PriceConverter(value instanceof Integer ? (Integer) value : 1);
    }

    public String getName() {
        return (String) values.get("name");
    }

    public int getNewsContractId() {
        Object value = values.get("newsContractId");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The listener gets the option's model; a contract that is no option has none and is logged. */
    public void requestModel(ModelListener listener) {
        OptionModelOwner owner = getOptionModelOwner();
        if (owner == null) {
            jutils.Logger.log("No option model for " + getSymbol() + ": not an option");
            return;
        }
        listener.onModelResolved(owner.getModel(jclient.record.KeepAlivePreference.AS_IS));
    }

    public OptionModelOwner getOptionModel() {
        return getOptionModelOwner();
    }

    /** The option model owner of an option, made the first time it is asked for; none for other contracts. */
    public synchronized OptionModelOwner getOptionModelOwner() {
        if (values.get("optionModelOwner") == null && getType() != null && getType().isOption()) {
            values.put("optionModelOwner", OptionModelOwner.forOption(this));
        }
        return (OptionModelOwner) values.get("optionModelOwner");
    }

    public char getOptionType() {
        Object value = values.get("optionType");
        return value instanceof Character ? (Character) value : '\0';
    }

    public Order getOrder() {
        return (Order) values.get("order");
    }

    public double getPortfolioPercent() {
        Object value = values.get("portfolioPercent");
        return value instanceof Double ? (Double) value : 0.0;
    }

    /** The contract id a generic tick request names (see torlerel.TorleRelTag.getPrecision). */
    public int getPrecision() {
        return getConid();
    }

    public String getPreferredExchange() {
        return (String) values.get("preferredExchange");
    }

    public SecurityType getProductType() {
        return (SecurityType) values.get("productType");
    }

    public char getRightChar() {
        Object value = values.get("rightChar");
        return value instanceof Character ? (Character) value : '\0';
    }

    /** The right of an option ("C" or "P"), "" for other contracts. */
    public String getRight() {
        char right = getRightChar();
        return right == '\0' ? "" : right == '0' ? "P" : right == '1' ? "C" : String.valueOf(right);
    }

    /** The symbol to show: for a derivative with withDetail, the symbol, expiry, strike and right. */
    public String getDisplaySymbol(boolean withDetail) {
        if (!withDetail || getExpiry() == null || getExpiry().length() == 0) {
            return getSymbol();
        }
        StringBuilder sb = new StringBuilder(getSymbol()).append(' ').append(getExpiry());
        if (getStrike() != 0.0) {
            sb.append(' ').append(getStrike());
        }
        return sb.append(getRight().length() > 0 ? " " + getRight() : "").toString();
    }

    /** The legs of a combo. */
    public jalrorio.LegBag getComboLegs() {
        return getLegs();
    }

    public SecurityType getSecType() {
        return getSecurityType();
    }

    public String getSecondPart() {
        return (String) values.get("secondPart");
    }

    public SecurityType getType() {
        return getSecurityType();
    }

    public SecurityType getSecurityType() {
        return (SecurityType) values.get("securityType");
    }

    public void setSecurityType(SecurityType type) {
        values.put("securityType", type);
    }

    /** The short name, else the symbol. */
    public String getShortName() {
        Object name = values.get("shortName");
        return name != null ? name.toString() : getSymbol();
    }

    public double getStrike() {
        Object value = values.get("strike");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public String getSymbol() {
        return (String) values.get("symbol");
    }

    public String getTimeZoneId() {
        return (String) values.get("timeZoneId");
    }

    public String getTradingClass() {
        return (String) values.get("tradingClass");
    }

    public ErrorCodes getUnderlying() {
        return (ErrorCodes) values.get("underlying");
    }

    public int getUnderlyingConid() {
        Object value = values.get("underlyingConid");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public List getValidExchanges() {
        return (List) values.get("validExchanges");
    }

    public boolean hasDecimals() {
        return values.get("decimals") != null;
    }

    public static boolean hasError(ErrorCodes errorCodes) {
        return false;
    }

    public boolean hasEvRule() {
        return values.get("evRule") != null;
    }

    public boolean hasFrozenData() {
        return values.get("frozenData") != null;
    }

    public boolean hasLegs() {
        return values.get("legs") != null;
    }

    public boolean hasMarketData() {
        return values.get("marketData") != null;
    }

    public boolean hasRestriction() {
        return values.get("restriction") != null;
    }

    public boolean hasRestrictions() {
        return values.get("restrictions") != null;
    }

    /** The contract's trading restrictions (their text); null for none. */
    public void setRestrictions(String restrictions) {
        if (restrictions == null)
            values.remove("restrictions");
        else
            values.put("restrictions", restrictions);
    }

    public boolean hasTickByTick() {
        return values.get("tickByTick") != null;
    }

    public boolean isActive() {
        Object value = values.get("active");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The contract is in the session account's base currency (one without a currency counts as in it). */
    public static boolean isBaseCurrency(ErrorCodes errorCodes) {
        trader.cm.TradeManager manager = ClientApplication.getInstance().getTradeManager();
        return errorCodes != null && manager != null
                && (errorCodes.getCurrency() == null || errorCodes.getCurrency().equals(manager.getBaseCurrency()));
    }

    public boolean isCboeCombo() {
        Object value = values.get("cboeCombo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isCloseAvailable() {
        Object value = values.get("closeAvailable");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        Object quote = values.get("quote");
        return quote instanceof Quote && ((Quote) quote).getClose() != Double.MAX_VALUE;
    }

    public boolean isColored() {
        Object value = values.get("colored");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isCombo() {
        Object value = values.get("combo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** An exchange for physical: a combo of a stock and its future. */
    public boolean isEfp() {
        return getSecurityType() == SecurityType.EFP;
    }

    public static boolean isCombo(ErrorCodes errorCodes) {
        return errorCodes != null && errorCodes.isCombo();
    }

    public boolean isCompact() {
        Object value = values.get("compact");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDeepEnabled() {
        Object value = values.get("deepEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDelayedFrozen() {
        Object value = values.get("delayedFrozen");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDerived() {
        Object value = values.get("derived");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDirectRouted() {
        Object value = values.get("directRouted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** No contract to show: none, or the empty one. */
    public static boolean isDisconnected(ErrorCodes errorCodes) {
        return isEmpty(errorCodes);
    }

    public static boolean isDisposed(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY;
    }

    public static boolean isEmpty(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY || errorCodes == Contract2.EMPTY;
    }

    public boolean isExchangeRateAvailable() {
        Object value = values.get("exchangeRateAvailable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** A missing or empty row, which no request may be made for. */
    public static boolean isExcluded(ErrorCodes errorCodes) {
        return isEmpty(errorCodes);
    }

    /** The contract's kind as the post-expiry rows read it: flagged when it has expired. */
    public ErrorCodes getTypeInfo() {
        return this;
    }

    public boolean isFlagged() {
        return isExpired();
    }

    /** Expired when marked so, or when its expiry day (yyyyMMdd) is before today. */
    public boolean isExpired() {
        Object value = values.get("expired");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String expiry = getExpiry();
        if (expiry == null || expiry.length() < 8) {
            return false;
        }
        try {
            return java.time.LocalDate.parse(expiry.substring(0, 8), java.time.format.DateTimeFormatter.BASIC_ISO_DATE).isBefore(java.time.LocalDate.now());
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    public static boolean isExpired(ErrorCodes errorCodes) {
        return errorCodes != null && errorCodes.isExpired();
    }

    /** The contract's trading hours, by the kind of session. */
    public ContractHours getHours() {
        return hours;
    }

    /** The application whose settings the contract's rows are shown with. */
    public ClientApplication getSettingsSource() {
        ClientApplication application = getApplication();
        return application != null ? application : ClientApplication.getInstance();
    }

    /** The smallest size the contract trades in: its lot size, at least 1. */
    public int getMinSize() {
        return Math.max(1, getLotSize());
    }

    /** How the contract's sizes are shown: as a factor combo's, or plain. */
    public belvalio.IPriceFormatter getSizeDisplay() {
        return isFactorCombo()
                ? new feature.market.FactorComboDisplay(this, jclient.record.KeepAlivePreference.AS_IS, belvalio.IPriceFormatter.PLAIN)
                : belvalio.IPriceFormatter.PLAIN;
    }

    /** The contract's definition: the record itself (symbol, multiplier, strike). */
    public ErrorCodes getSpec() {
        return this;
    }

    /**
     * Orders a price of the underlying against this option's strike: positive when the second
     * price is above the strike, negative below it. The first price (the underlying's price in
     * money terms) only has to be known.
     */
    public java.util.Comparator<Double> getComparator() {
        return (reference, price) -> Double.compare(price, getStrike());
    }

    public boolean isFactorCombo() {
        Object value = values.get("factorCombo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** A futures contract (not an option on one). */
    public static boolean isFutures(ErrorCodes errorCodes) {
        return errorCodes != null && errorCodes.getSecType() == jfix.SecurityType.FUTURE;
    }

    public boolean isGeneric() {
        Object value = values.get("generic");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isGreekPortfolioByCurrency() {
        Object value = values.get("greekPortfolioByCurrency");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isGreekPortfolioEnabled() {
        Object value = values.get("greekPortfolioEnabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isGroup() {
        Object value = values.get("group");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public String getIssuerId() {
        Object value = values.get("issuerId");
        return value instanceof String ? (String) value : null;
    }

    public ErrorCodes getContractDetails() {
        return this;
    }

    public ErrorCodes getContractInfo() {
        return this;
    }

    /** The last prices the contract traded at, oldest first. */
    public synchronized java.util.List<Double> getTickHistory() {
        Object history = values.get("tickHistory");
        if (history == null) {
            history = new java.util.concurrent.CopyOnWriteArrayList<Double>();
            values.put("tickHistory", history);
        }
        return (java.util.List<Double>) history;
    }

    /** Listed on NASDAQ (its listing exchange, else its exchange, names it). */
    public boolean isNasdaq() {
        String listing = getListingExchange() != null ? getListingExchange() : getExchange();
        return listing != null && listing.toUpperCase().contains("NASDAQ");
    }

    public boolean hasRegularTradingHours() {
        Object value = values.get("regularTradingHours");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isHoursRestricted() {
        Object value = values.get("hoursRestricted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The price the contract's bars follow: its type's. */
    public SecurityType priceSource() {
        SecurityType type = getSecType();
        return type == null ? SecurityType.DEFAULT : type;
    }

    /** The contract's trading session: the contract itself. */
    public ErrorCodes getSessionInfo() {
        return this;
    }

    /** Whether the contract's data include the hours outside its regular session. */
    public boolean isExtendedHours() {
        Object value = values.get("extendedHours");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isIndex() {
        Object value = values.get("index");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isInvalid(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY;
    }

    public boolean isListed() {
        Object value = values.get("listed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isMergerArbCombo() {
        Object value = values.get("mergerArbCombo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isMissing(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY;
    }

    private final ContractHours hours = new ContractHours();

    public static boolean isNull(ErrorCodes errorCodes) {
        return isEmpty(errorCodes);
    }

    public boolean isPermitted() {
        Object value = values.get("permitted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPlaceholder() {
        Object value = values.get("placeholder");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isPlaceholder(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY;
    }

    public static boolean isRestricted(ErrorCodes errorCodes) {
        return errorCodes != null && errorCodes.getEntitlements().isRestricted();
    }

    public static boolean isRfqBlocked(ErrorCodes errorCodes) {
        return false;
    }

    private BondQuote bondQuote;

    /** A currency pair's other currency: its symbol (EUR of EUR.USD); null for other contracts. */
    public String getCounterCurrency() {
        return jfix.SecurityType.CURRENCY.equals(getSecType()) ? getSymbol() : null;
    }

    public synchronized BondQuote getBondQuote() {
        if (bondQuote == null) {
            bondQuote = new BondQuote();
        }
        return bondQuote;
    }

    public boolean isRiskRelevant() {
        Object value = values.get("riskRelevant");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isSame(Contract2 contract2, Contract2 contract21) {
        return contract2 == contract21 || (contract2 != null && contract2.equals(contract21));
    }

    public static boolean isSame(ErrorCodes errorCodes, Contract2 contract2) {
        return (Object) errorCodes == contract2 || (errorCodes != null && errorCodes.equals(contract2));
    }

    public static boolean isSame(ErrorCodes errorCodes, ErrorCodes errorCodes1) {
        return errorCodes == errorCodes1 || (errorCodes != null && errorCodes.equals(errorCodes1));
    }

    public static boolean isSilent(ErrorCodes errorCodes) {
        return false;
    }

    public boolean isSlb() {
        Object value = values.get("slb");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSmart() {
        Object value = values.get("smart");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSubscribed() {
        Object value = values.get("subscribed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSymbolOnly() {
        Object value = values.get("symbolOnly");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSynthetic() {
        Object value = values.get("synthetic");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Tradable as set, else as quoted: a contract with a bid or an ask (QuoteFormatter.isTradable). */
    public boolean isTradable() {
        Object value = values.get("tradable");
        return value instanceof Boolean ? (Boolean) value : marketData().hasBid() || marketData().hasAsk();
    }

    public static boolean isUnavailable(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY;
    }

    public static boolean isUndefined(ErrorCodes errorCodes) {
        return isEmpty(errorCodes);
    }

    public static boolean isUnset(ErrorCodes errorCodes) {
        return errorCodes == null || errorCodes == EMPTY;
    }

    /** A size is a whole number of the contract's lots (a lot of 1 when it has none). */
    public boolean isWholeLot(int value) {
        return value % Math.max(1, getLotSize()) == 0;
    }

    /** Sizes and market values of this contract at its current price. */
    public feature.market.PriceView getDisplay() {
        return new feature.market.PriceView(marketData(), this);
    }

    /** What sizes of this contract may be: whole units. */
    public feature.market.PriceView getSizeRules() {
        return getDisplay();
    }

    /**
     * Adds a listener to the contract's records; the contract's market data is asked for if it
     * is not yet.
     */
    public void addListener(jclient.record.RecordSource recordSource, int fields) {
        listeners.add(recordSource);
        // a combo's quote is its legs': their ticks update its listeners
        for (int i = 0; isCombo() && getLegs() != null && i < getLegs().size(); i++) {
            getLegs().get(i).getContract().getData().addListener(recordSource, fields);
        }
        ClientApplication app = ClientApplication.getInstance();
        if (app != null && !isSubscribed() && !isEmpty(this) && !isCombo() && getSymbol() != null) {
            app.subscribe(new ErrorCodes[] { this });
        }
    }

    public void addRecordListener(jclient.record.RecordSource recordSource, int fields) {
        addListener(recordSource, fields);
    }

    public void removeRecordListener(jclient.record.RecordSource recordSource) {
        removeListener(recordSource);
    }

    public void addRecordSource(jclient.record.RecordSource recordSource, int fields) {
        addListener(recordSource, fields);
    }

    public void removeRecordSource(jclient.record.RecordSource recordSource) {
        removeListener(recordSource);
    }

    public void subscribe(jclient.record.RecordSource recordSource, int fields) {
        addListener(recordSource, fields);
        // subscribed, the source hears each change of the contract's data (unsubscribe takes it off)
        marketData().addListener(recordSource, fields);
    }

    public void unsubscribe(jclient.record.RecordSource recordSource) {
        removeListener(recordSource);
    }

    /** The contract's newest news article. */
    public synchronized ContractNews getNews() {
        ContractNews news = (ContractNews) values.get("news");
        if (news == null) {
            news = new ContractNews();
            values.put("news", news);
        }
        return news;
    }

    public TickListeners getTicks() {
        return getTickListeners();
    }

    /** The listeners of the contract's record changes. */
    public synchronized java.util.List<RecordChangeListener> getChangeListeners() {
        java.util.List<RecordChangeListener> list = (java.util.List<RecordChangeListener>) values.get("changeListeners");
        if (list == null) {
            list = new java.util.concurrent.CopyOnWriteArrayList<RecordChangeListener>();
            values.put("changeListeners", list);
        }
        return list;
    }

    public void addChangeListener(RecordChangeListener listener) {
        if (!getChangeListeners().contains(listener))
            getChangeListeners().add(listener);
    }

    public void removeChangeListener(RecordChangeListener listener) {
        getChangeListeners().remove(listener);
    }

    public void removeListener(jclient.record.RecordSource recordSource) {
        listeners.remove(recordSource);
        marketData().removeListener(recordSource);
        for (int i = 0; isCombo() && getLegs() != null && i < getLegs().size(); i++) {
            getLegs().get(i).getContract().getData().removeListener(recordSource);
        }
    }

    /** The price of the contract as an underlying: its last, else its bid/ask middle, else its close. */
    public jalrorio.UnderlyingPrice getStock() {
        return new jalrorio.UnderlyingPrice(this);
    }

    /** The contract's market: its own quote, or for a combo the quote its legs make. */
    public jalrorio.ComboMarket getMarket() {
        return new jalrorio.ComboMarket(this);
    }

    public jalrorio.ComboMarket getFields() {
        return getMarket();
    }

    public void removeListener(ClientListener clientListener) {
        listeners.remove(clientListener);
    }

    public void runWhenReady(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public static boolean same(ErrorCodes errorCodes, ErrorCodes errorCodes1) {
        return errorCodes == errorCodes1 || (errorCodes != null && errorCodes.equals(errorCodes1));
    }

    public boolean sameAs(ErrorCodes errorCodes) {
        return this == errorCodes || equals(errorCodes);
    }

    public SecurityType securityType() {
        return getSecurityType();
    }

    public void setExpiryDate(String text) {
        setExpiry(text);
    }

    public void setExpiry(String expiry) {
        values.put("expiry", expiry);
    }

    /** The expiry's time of day (HHmm, in the exchange's zone), or null for the session's end. */
    public void setExpiryTime(String time) {
        values.put("expiryTime", time);
    }

    public String getExpiryTime() {
        return (String) values.get("expiryTime");
    }

    /** The contract's quote record (QuoteData's values), made on first use. */
    public synchronized jclient.record.MarketDataRecord getQuoteRecord() {
        jclient.record.MarketDataRecord record = (jclient.record.MarketDataRecord) values.get("quoteRecord");
        if (record == null) {
            record = new jclient.record.MarketDataRecord();
            values.put("quoteRecord", record);
        }
        return record;
    }

    /** The quote record's values before their last change, made on first use. */
    public synchronized jclient.record.MarketDataRecord getPreviousRecord() {
        jclient.record.MarketDataRecord record = (jclient.record.MarketDataRecord) values.get("previousRecord");
        if (record == null) {
            record = new jclient.record.MarketDataRecord();
            values.put("previousRecord", record);
        }
        return record;
    }

    /** The quote's 52-week value; Double.MAX_VALUE while there is none. */
    public double getQuoteFiftyTwo() {
        Object value = values.get("quoteFiftyTwo");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public void setQuoteFiftyTwo(double value) {
        values.put("quoteFiftyTwo", value);
    }

    /** The option details of the contract: the contract carries its own. */
    public ErrorCodes getOptionInfo() {
        return this;
    }

    /** The legs of a combo contract. */
    public LegBag getCombo() {
        return getLegBag();
    }

    public void setMinTick(double value, MarketDataType marketDataType) {
        values.put("minTick", value);
    }

    public void subscribe(ContractListener contractListener) {
        listeners.add(contractListener);
    }

    public boolean supportsIbRate() {
        Object value = values.get("supportsIbRate");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean supportsMinTick() {
        Object value = values.get("supportsMinTick");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public String symbol() {
        return (String) values.get("symbol");
    }

    /** The value as a percent of the total; Double.MAX_VALUE when either is unset or the total is 0. */
    public double toPercent(double value, double total) {
        if (value == Double.MAX_VALUE || total == Double.MAX_VALUE || total == 0) {
            return Double.MAX_VALUE;
        }
        return value * 100.0 / total;
    }

    public int underlyingConid() {
        return getUnderlyingConid();
    }

    public void unsubscribe(ContractListener contractListener) {
        listeners.remove(contractListener);
    }

    /** The contract's subscriptions of records and tagged ticks: the contract itself. */
    public ErrorCodes getSubscriptionManager() {
        return this;
    }

    /** Adds a listener of the contract's ticks of the tag. */
    public void subscribe(String tag, Object listener) {
        getTickListeners().add(tag, listener);
    }

    public void unsubscribe(String tag, Object listener) {
        getTickListeners().remove(tag, listener);
    }

    public boolean usesMarketRules() {
        Object value = values.get("usesMarketRules");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean usesPlainFormat(ErrorCodes errorCodes) {
        return false;
    }

    public PriceLimits getPriceLimits() {
        Object value = values.get("priceLimits");
        return value instanceof PriceLimits ? (PriceLimits) value : PriceLimits.NONE;
    }

    public void setMarketRules(MarketRules rules) {
        values.put("marketRules", rules);
    }

    public void setPriceLimits(PriceLimits limits) {
        values.put("priceLimits", limits);
    }

    private final jclient.record.ContractScanData m_scanData = new jclient.record.ContractScanData();

    /** The contract's scanner values (RSI, customer monitor quote). */
    public jclient.record.ContractScanData scanData() {
        return m_scanData;
    }

    private boolean m_scanListened;

    /** The contract's scanner values; a change of them updates the contract's market data. */
    public synchronized jclient.record.ContractScanData getScanner() {
        if (!m_scanListened) {
            m_scanListened = true;
            m_scanData.addChangeListener(() -> marketData().fireUpdate());
        }
        return m_scanData;
    }

    // market data state of the contract (used by the market data simulation)
    private final MarketDataController marketDataState = new MarketDataController();

    public MarketDataController getMarketDataState() {
        return marketDataState;
    }

    // farm subscription of the contract's quote (used by the market data feed handler)
    private final jclient.record.DeepBook deepBook = new jclient.record.DeepBook();

    public jclient.record.DeepBook getDeepBook() {
        return deepBook;
    }

    public jclient.record.DeepBook getDepthBook() {
        return deepBook;
    }

    /** The contract's price increment. */
    public Rounding getPriceRule() {
        return getRounding();
    }

    private final RowPreferences preferences = new RowPreferences(this);
    private final RowCapabilities capabilities = new RowCapabilities(this);
    /** Sizes are whole units. */
    private static final MarketRules SIZE_RULES = new MarketRules(1, 0, 1, "Size");

    public RowPreferences preferences() {
        return preferences;
    }

    public RowCapabilities capabilities() {
        return capabilities;
    }

    /** The row is its own contract description. */
    public ErrorCodes contract() {
        return this;
    }

    public MarketRules sizeRules() {
        return SIZE_RULES;
    }

    private final torlerel.TorleRelSet.TickState tickState = new torlerel.TorleRelSet.TickState();

    /** When the contract's ticks last came, and its generic tick subscriptions. */
    public torlerel.TorleRelSet.TickState getTickState() {
        return tickState;
    }

    private final MovingAverages movingAverages = new MovingAverages();

    public MovingAverages getMovingAverages() {
        return movingAverages;
    }

    public torlerel.TorleRelSet getGenericTicks() {
        if (tickState.getGenericTicks() == null) {
            tickState.setGenericTicks(new torlerel.TorleRelSet());
        }
        return tickState.getGenericTicks();
    }

    /** The farm ticks the contract's quote under the tag. */
    public void subscribe(TagKey tag, jccp.MarketDataType type, rallero.TopQuote topQuote, boolean deep) {
        tickState.markTick(System.currentTimeMillis());
    }

    private final jclient.record.MarketDataEntitlements m_entitlements = new jclient.record.MarketDataEntitlements();

    /** The market data this contract may show (real-time, delayed, restricted). */
    public jclient.record.MarketDataEntitlements getEntitlements() {
        return m_entitlements;
    }

    /** Short name of getSecType. */
    public SecurityType secType() {
        return getSecType();
    }

    /** Short name of getExchange. */
    public String exchange() {
        return getExchange();
    }

    /** The contract as the log names it: description and contract id. */
    public String logDescription() {
        return description() + " (" + conid() + ")";
    }

    /** Short name of getDisplayName. */
    public String displayName() {
        return getDisplayName();
    }

    public ErrorCodes getPriceFormat() {
        return this;
    }

    /** The number of decimals of the contract's prices: as set, else those of its minimum tick (0.05 gives 2). */
    public int getDecimals() {
        Object value = values.get("decimals");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        Object minTick = values.get("minTick");
        if (!(minTick instanceof Double) || (Double) minTick <= 0) {
            return 0;
        }
        return Math.max(0, java.math.BigDecimal.valueOf((Double) minTick).stripTrailingZeros().scale());
    }

    private final jclient.record.ContractSubscription m_subscription = new jclient.record.ContractSubscription(this);

    private final jclient.record.InstrumentTraits m_instrument = new jclient.record.InstrumentTraits();

    /** The contract's market data subscription. */
    public jclient.record.ContractSubscription subscription() {
        return m_subscription;
    }

    /** The contract's market data subscription (its data side). */
    public jclient.record.ContractSubscription dataSubscription() {
        return m_subscription;
    }

    /** The requests of the contract's market data subscription. */
    public jclient.record.ContractSubscription requests() {
        return m_subscription;
    }

    /** What the contract's instrument supports (net pricing). */
    public jclient.record.InstrumentTraits instrument() {
        return m_instrument;
    }

    /** The contract's market data permissions. */
    /** The market data the contract may show. */
    public jclient.record.MarketDataEntitlements getDataPermissions() {
        return m_entitlements;
    }

    public jclient.record.MarketDataEntitlements permissions() {
        return getEntitlements();
    }

    public void setSubscribed(boolean subscribed) {
        values.put("subscribed", subscribed);
    }

    public ErrorCodes getDetails() {
        return this;
    }

    /** The contract's details as a reader may take them: the contract carries its own. */
    public ErrorCodes getDetails(jclient.record.KeepAlivePreference preference) {
        return getDetails();
    }

    /** The record of the contract's details: the contract itself. */
    public ErrorCodes getContractRecord() {
        return this;
    }

    /** The contract's price rules (its market rules) as its details name them. */
    public ErrorCodes getRuleInfo() {
        return this;
    }

    /** The kind of contract, as the size formats tell them apart. */
    public SecurityType getContractType() {
        return getSecurityType();
    }

    /** How the contract's sizes are written. */
    public feature.market.SizeFormatter getSizeFormatter() {
        return new feature.market.SizeFormatter(this);
    }

    /** Takes the other record's values (a contract made from it serves its members). */
    void copyFrom(ErrorCodes other) {
        if (other != this)
            values.putAll(other.values);
    }

    /** The details name a type that has a time and sales tape. */
    public boolean isSupported() {
        return getSecType() != null && getSecType().supportsTimeSales();
    }

    /** The contract's market data, made on first use. */
    public synchronized MarketData marketData() {
        MarketData data = (MarketData) values.get("marketData");
        if (data == null) {
            data = new MarketData();
            data.owner = this;
            values.put("marketData", data);
        }
        return data;
    }

    /** The contract's conid and exchange. */
    public jfix.ConidExchangePair toConidExchangePair() {
        return new jfix.ConidExchangePair(getConid(), getExchange());
    }

    public jfix.ConidExchangePair getConidExchange() {
        return toConidExchangePair();
    }

    public jfix.ConidExchangePair toConidExchange() {
        return toConidExchangePair();
    }

    /** The definition the contract was made from, null for one made otherwise. */
    public jsecdef.SecurityDefinition getDefinition() {
        return (jsecdef.SecurityDefinition) values.get("definition");
    }

    public void setDefinition(jsecdef.SecurityDefinition def) {
        values.put("definition", def);
        values.put("conid", def.getConid());
        values.put("exchange", def.getExchange());
        // the exchange it is listed on (its primary exchange)
        if (def.getPrimaryExchange() != null) {
            values.put("listingExchange", def.getPrimaryExchange());
        }
        values.put("currency", def.getCurrency());
        values.put("securityType", def.getSecType());
        values.put("symbol", def.getSymbol());
        values.put("multiplier", def.getMultiplier());
        if (def.getDescription() != null) {
            values.put("description", def.getDescription());
        }
        if (def.getExpiration() != null) {
            values.put("expiry", def.getExpiration());
        }
        if (def.getSecType() != null && def.getSecType().isOption()) {
            // an option's right is kept as its put/call code: '0' put, '1' call
            char right = Character.toUpperCase(def.getRight());
            values.put("rightChar", right == 'P' || right == '0' ? '0' : '1');
            values.put("strike", def.getStrike());
            values.put("expiry", def.getExpiration());
            values.put("tradingClass", def.getTradingClass());
        }
    }

    /** The underlying of an option or of a combo's legs. */
    public void setUnderlying(ErrorCodes underlying) {
        values.put("underlying", underlying);
        values.put("underlyingConid", underlying == null ? 0 : underlying.getConid());
    }

    /** Makes the contract a combo of these legs. */
    public void setLegs(LegBag legs) {
        values.put("legs", legs);
        values.put("combo", legs != null);
    }

    /** The contract's scanner records; another name of scanData. */
    public jclient.record.ContractScanData getRecords() {
        return scanData();
    }

    /** The listeners the contract's records were given (record sources among them). */
    public List<Object> getRecordListeners() {
        return listeners;
    }

    /** The handle of the contract's market data record. */
    public synchronized jclient.record.RecordHandle getRecordHandle() {
        jclient.record.RecordHandle handle = (jclient.record.RecordHandle) values.get("recordHandle");
        if (handle == null) {
            handle = new jclient.record.RecordHandle(this);
            values.put("recordHandle", handle);
        }
        return handle;
    }

    /** What market data of the contract may be shown (and given to outside programs). */
    public jclient.record.MarketDataEntitlements getPermissions() {
        return getEntitlements();
    }

    /** Who gets the contract's generic ticks. */
    public synchronized TorleRelManager getTorleRelManager() {
        TorleRelManager manager = (TorleRelManager) values.get("torleRelManager");
        if (manager == null) {
            manager = new TorleRelManager(this);
            values.put("torleRelManager", manager);
        }
        return manager;
    }

    /** Runs a task on the contract's data. */
    public void execute(Runnable task) {
        task.run();
    }

    /** The contract's market data. */
    public MarketData getData() {
        return marketData();
    }

    /** Whether the contract's market data is restricted. */
    public boolean isRestricted() {
        return isRestricted(this);
    }

    /** The listeners of the contract's ticks by tick tag. */
    public TickListeners getTorleRelListeners() {
        return getTickListeners();
    }

    /** The contract's generic tick requests: a listener subscribed for a kind asks the server for its ticks. */
    public TickListeners getTickRequests() {
        return getTickListeners();
    }

    public TickListeners getTickFeed() {
        return getTickListeners();
    }

    /** Runs the task after the delay (seconds). */
    public void postDelayed(Runnable task, int seconds) {
        obtator.jutils.thread.Scheduler.runLater(seconds * 1000, task);
    }

    /** The listeners of the contract's ticks by tag, made on first use. */
    public synchronized TickListeners getTickListeners() {
        TickListeners listeners = (TickListeners) values.get("tickListeners");
        if (listeners == null) {
            listeners = new TickListeners(this);
            values.put("tickListeners", listeners);
        }
        return listeners;
    }

    /** Offers prices in the contract's increments. */
    public PriceSuggester getFormatter() {
        return new PriceSuggester();
    }

    public void setKey(String key) {
        values.put("key", key);
    }

    public void setLotSize(int lotSize) {
        values.put("lotSize", lotSize);
    }

    public void setConid(int conid) {
        values.put("conid", conid);
    }

    public void setSymbol(String symbol) {
        values.put("symbol", symbol);
    }

    /** A combo's parameters of its market data request: its legs. */
    @SuppressWarnings("unchecked")
    public <R> R getComboParams() {
        return (R) getLegs();
    }

    public <R> R getExcludedExchanges() {
        return null;
    }

    /** The exchange the contract is listed on, or null when it is not known. */
    /** The listing exchange; a combo, listed nowhere, is quoted where it trades (else where its first leg's contract does). */
    public PrimaryExchange getPrimaryExchange() {
        String listing = getListingExchange();
        if (listing == null && getLegs() != null) {
            listing = getExchange() != null || getLegs().size() == 0 || getLegs().get(0).getContract() == null ? getExchange()
                    : getLegs().get(0).getContract().getExchange();
        }
        return listing == null ? null : new PrimaryExchange(listing);
    }


    /** The exchanges it trades on: its own and its primary exchange. */
    public String getTradingExchanges() {
        PrimaryExchange primary = getPrimaryExchange();
        String exchange = getExchange();
        if (primary == null) {
            return exchange;
        }
        return exchange == null || exchange.equalsIgnoreCase(primary.getName()) ? primary.getName() : exchange + "," + primary.getName();
    }

    /** The server's id of its exchange's trading schedule, when it gave one. */
    public String getExchangeParamId() {
        return (String) values.get("exchangeParamId");
    }

    public String getContractKey() {
        return getConid() + "@" + jutils.Logger.nonNull(getExchange());
    }

    public jibtypes.ExchangeGroup getExchangeGroup() {
        return (jibtypes.ExchangeGroup) values.get("exchangeGroup");
    }

    private final TagRegistry m_tagRegistry = new TagRegistry();

    public TagRegistry getTagRegistry() {
        return m_tagRegistry;
    }

    private final MarketDataSettings m_marketDataSettings = new MarketDataSettings(this);

    public MarketDataSettings getMarketDataSettings() {
        return m_marketDataSettings;
    }

    public <R> R getRoutingInfo() {
        return null;
    }

    public int[] getObserverCounts() {
        Object value = values.get("observerCounts");
        if (!(value instanceof int[])) {
            value = new int[IObservedEcClient.ClientType.values().length];
            values.put("observerCounts", value);
        }
        return (int[]) value;
    }

    public PriceService getPriceService() {
        return new PriceService(this);
    }

    /**
     * Asks the server for the contract's details: the definition found becomes the contract's,
     * and a ContractDetailsListener given hears of the answer too.
     */
    public <R> R requestDetails(Object a0) {
        ClientApplication.getInstance().getDetailsRequester().request(new ContractRequest(getSymbol(), getExchange(), getSecType(), getConid()),
                new DetailsAnswer(this, a0 instanceof ContractDetailsListener ? (ContractDetailsListener) a0 : null));
        return null;
    }

    /** Takes a details answer into the contract and hands it on. */
    private static class DetailsAnswer implements ContractDetailsListener {
        private final ErrorCodes contract;
        private final ContractDetailsListener listener;

        DetailsAnswer(ErrorCodes contract, ContractDetailsListener listener) {
            this.contract = contract;
            this.listener = listener;
        }

        public void onBundle(jsecdef.Contract2 found, RequestContext source) {
            if (found != null && !found.isEmpty()) {
                contract.setDefinition(found.get(0));
            }
            if (listener != null) {
                listener.onBundle(found, source);
            }
        }

        public void onError(trader.common.tag.ColumnTag e, String message) {
            if (listener != null) {
                listener.onError(e, message);
            }
        }
    }

    /** The contract's order history. */
    public synchronized jclient.History getHistory() {
        jclient.History history = (jclient.History) values.get("history");
        if (history == null) {
            history = new jclient.History();
            values.put("history", history);
        }
        return history;
    }

    public Rounding getRounding() {
        Object minTick = values.get("minTick");
        return new Rounding(minTick instanceof Double ? (Double) minTick : 0);
    }

    /** The contract's listing exchange (its exchange when none is named). */
    public Primary getPrimary() {
        return new Primary(getListingExchange() != null ? getListingExchange() : getExchange(), this);
    }

    /** The contract's exchanges. */
    public ErrorCodes getExchangeInfo() {
        return this;
    }

    public <R> R release(Object a0) {
        return null;
    }

    /** The contract's request for quote that waits for an answer (null: none). */
    public static <R> R setPendingRfq(Object a0, Object a1) {
        if (a1 == null) {
            ((ErrorCodes) a0).values.remove("pendingRfq");
        } else {
            ((ErrorCodes) a0).values.put("pendingRfq", a1);
        }
        return null;
    }

    private static final PriceFormatter PRICE_FORMATTER = new PriceFormatter();

    public PriceFormatter getPriceFormatter() {
        return PRICE_FORMATTER;
    }

    public Quote getQuote() {
        Object value = values.get("quote");
        if (!(value instanceof Quote)) {
            value = new Quote();
            values.put("quote", value);
        }
        return (Quote) value;
    }

    /** What the contract is: a derivative of another contract or one of its own. */
    public Descriptor getDescriptor() {
        return new Descriptor(this);
    }

    private jclient.record.ContractRecords m_records;

    /** The contract's market data records. */
    public synchronized jclient.record.ContractRecords records() {
        if (m_records == null) {
            m_records = new jclient.record.ContractRecords(this);
        }
        return m_records;
    }

    private final jclient.record.RecordFlags m_pricingModel = new jclient.record.RecordFlags();

    /** How the contract's prices are modelled. */
    public jclient.record.PricingModel getPricingModel() {
        return m_pricingModel;
    }

    /** The same as getRecord. */
    public MarketDataRecord getMarketDataRecord() {
        return getRecord();
    }

    /** The contract's market data record (the one record of its records). */
    public MarketDataRecord getRecord() {
        return records().get(jclient.record.KeepAlivePreference.AS_IS);
    }

    private jclient.record.DataSubscription m_dataSubscription;

    /** The subscription of the contract's market data requests. */
    public synchronized jclient.record.DataSubscription getSubscription() {
        if (m_dataSubscription == null) {
            m_dataSubscription = new jclient.record.DataSubscription(this);
        }
        return m_dataSubscription;
    }

    private jclient.record.RecordBook m_book;

    /** The contract's market data book: its data, its consumer and who subscribes it again. */
    public synchronized jclient.record.RecordBook getBook() {
        if (m_book == null) {
            m_book = new jclient.record.RecordBook(this);
        }
        return m_book;
    }

    private final jclient.record.PriceInfo m_priceInfo = new jclient.record.PriceInfo(this);

    /** The contract's mark price and price rules. */
    /** The contract's depth model: its deep book. */
    public jclient.record.DeepBook getDepthModel() {
        return getDeepBook();
    }

    public jclient.record.PriceInfo getPriceInfo() {
        return m_priceInfo;
    }

    public void setEvRule(Object rule) {
        values.put("evRule", rule);
    }

    private final jclient.record.RecordInfo m_info = new jclient.record.RecordInfo();

    /** Whether the contract is listed and active. */
    public jclient.record.RecordInfo getInfo() {
        return m_info;
    }

    public jclient.record.RecordInfo getStatus() {
        return m_info;
    }

    /** The contract's currency, to convert its amounts to the base currency. */
    public CurrencyInfo getCurrencyInfo() {
        return new CurrencyInfo(getCurrency());
    }

    /** The session account's position in this contract (by its id where it has one), as the server last reported it. */
    public jclient.Position getPosition() {
        String account = ClientApplication.getInstance().getAccountId();
        return getConid() != 0 ? PositionRequestManager.getInstance().getPosition(account, getConid())
                : PositionRequestManager.getInstance().getPosition(account, getSymbol());
    }

    private final SavedQuote m_savedQuote = new SavedQuote();

    private feature.dividends.DerivedSchedule m_dividendSchedule;

    /** The contract's dividends to come. */
    public synchronized feature.dividends.DerivedSchedule getDividendSchedule() {
        if (m_dividendSchedule == null) {
            m_dividendSchedule = new feature.dividends.DerivedSchedule();
        }
        return m_dividendSchedule;
    }

    /** The bid and ask the contract had before they were overridden. */
    public SavedQuote getSavedQuote() {
        return m_savedQuote;
    }

    public void setFirstTradingDate(String date) {
        values.put("firstTradingDate", date);
    }

    /** The session account's position in this contract, in whole units. */
    public PositionInfo getPositionInfo() {
        return new PositionInfo(this);
    }

    /** Whether the contract's market depth is requested, and answered. */
    public DeepDataStatus getDeepDataStatus() {
        return new DeepDataStatus(this);
    }

    /** The contract's open market data requests, by type. */
    public ContractSubscriptions getSubscriptions() {
        return new ContractSubscriptions(this);
    }

    /** Sends the subscription again: a depth request to the server's depth, any other type as the top market data. */
    public void requestMarketData(Object subscription, jccp.MarketDataType type, rallero.TopQuote quote, boolean snapshot) {
        if (type.isDeep()) {
            ClientApplication.getInstance().depthRequests().submit((jfix.DepthRequest) subscription);
        } else {
            ClientApplication.getInstance().subscribe(new ErrorCodes[] { this });
        }
    }

    /** Hands the handler the contract as routed on the exchange: itself, where it trades there. */
    public void resolve(String exchange, trader.common.data.ContractHandler handler) {
        if (exchange != null && (exchange.equalsIgnoreCase(getExchange()) || (getValidExchanges() != null && getValidExchanges().contains(exchange)))) {
            handler.onContract(this);
        }
    }

    private feature.pm.PriceMarker m_priceMarker;

    public feature.pm.PriceMarker getPriceMarker() {
        return m_priceMarker;
    }

    public void setPriceMarker(feature.pm.PriceMarker marker) {
        m_priceMarker = marker;
    }
}
