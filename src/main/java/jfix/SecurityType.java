package jfix;


import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Security type of a contract, keyed by its FIX code (tag 167), plus the few markers the
 * program passes in the same place (size formats, leg roles, unset values).
 */
public class SecurityType {

    private static final Map<String, SecurityType> byKey = new LinkedHashMap<String, SecurityType>();

    public static final SecurityType NONE = new SecurityType("", "None", false);
    public static final SecurityType STOCK = new SecurityType("STK", "Stock", true);
    public static final SecurityType OPTION = new SecurityType("OPT", "Option", true);
    public static final SecurityType FUTURE = new SecurityType("FUT", "Future", true);
    public static final SecurityType FUTURE_OPTION = new SecurityType("FOP", "Futures Option", true);
    public static final SecurityType CASH = new SecurityType("CASH", "Forex", true);
    public static final SecurityType INDEX = new SecurityType("IND", "Index", true);
    public static final SecurityType WARRANT = new SecurityType("WAR", "Warrant", true);
    public static final SecurityType BOND = new SecurityType("BOND", "Bond", true);
    public static final SecurityType COMBO = new SecurityType("BAG", "Combo", true);
    public static final SecurityType NEWS = new SecurityType("NEWS", "News", true);
    public static final SecurityType ETF = new SecurityType("ETF", "ETF", true);
    public static final SecurityType OTHER = new SecurityType("OTHER", "Other", true);
    public static final SecurityType EFP = new SecurityType("EFP", "Exchange for Physical", true);

    public static final SecurityType FOREX = CASH;
    public static final SecurityType CURRENCY = CASH;
    public static final SecurityType FUT = FUTURE;
    public static final SecurityType SPREAD = COMBO;
    public static final SecurityType COMBO_SEC_DEF = COMBO;
    public static final SecurityType DEFAULT = STOCK;
    public static final SecurityType DEFAULT_TYPE = STOCK;

    public static final SecurityType STK = STOCK;
    public static final SecurityType s_STK = STOCK;
    public static final SecurityType s_OPT = OPTION;
    public static final SecurityType s_FUT = FUTURE;
    public static final SecurityType s_IND = INDEX;
    public static final SecurityType s_ETF = ETF;
    public static final SecurityType s_WAR = WARRANT;

    // markers that are not real security types
    public static final SecurityType UNSPECIFIED = new SecurityType("UNSPECIFIED", "Unspecified", false);
    public static final SecurityType UNASSIGNED = new SecurityType("UNASSIGNED", "Unassigned", false);
    public static final SecurityType INVALID = new SecurityType("INVALID", "Invalid", false);
    public static final SecurityType PERCENT = new SecurityType("PCT", "Percent", false);
    public static final SecurityType PERCENT_PRICED = new SecurityType("PCTPRC", "Percent Priced", false);
    public static final SecurityType FRACTIONAL_SIZE = new SecurityType("FRAC", "Fractional Size", false);
    public static final SecurityType PRIMARY = new SecurityType("PRIMARY", "Primary", false);
    public static final SecurityType SECONDARY = new SecurityType("SECONDARY", "Secondary", false);
    public static final SecurityType PREFIXED = new SecurityType("PREFIXED", "Prefixed", false);
    public static final SecurityType EXPIRING = new SecurityType("EXPIRING", "Expiring", false);

    private final String key;
    private final String displayName;

    /**
     * Whether a contract of this type can be shared with the windows of a group: a real type,
     * not a combo or news.
     */
    /** Whether contracts of this type pay dividends (stocks and ETFs). */
    public boolean isEligible(jclient.ErrorCodes contract) {
        return this == STOCK || this == ETF;
    }

    public static boolean isGroupable(jclient.ErrorCodes contract) {
        SecurityType type = contract == null ? null : contract.getSecType();
        return type != null && type != COMBO && type != NEWS && byKey.containsValue(type);
    }

    public boolean isFixedIncome() {
        return this == BOND;
    }

    /** Orders in bonds stay until cancelled (GTC) rather than for the day. */
    public boolean usesAlternateTif() {
        return this == BOND;
    }

    private SecurityType(String key, String displayName, boolean register) {
        this.key = key;
        this.displayName = displayName;
        if (register) {
            byKey.put(key, this);
        }
    }

    /** The type of a FIX code; throws IllegalArgumentException for a code it does not know. */
    public static SecurityType fromString(String key) {
        SecurityType type = key == null ? null : byKey.get(key.trim().toUpperCase());
        if (type == null) {
            // an unset type is stored as "" or as "NONE"
            if (key == null || key.trim().length() == 0 || "NONE".equalsIgnoreCase(key.trim())) {
                return NONE;
            }
            throw new IllegalArgumentException("Unknown security type: " + key);
        }
        return type;
    }

    /** The type of a FIX code; NONE for a code it does not know. */
    public static SecurityType parse(String key) {
        SecurityType type = key == null ? null : byKey.get(key.trim().toUpperCase());
        return type == null ? NONE : type;
    }

    public static SecurityType getDefault() {
        return DEFAULT;
    }

    /** A combination priced from its legs (combo, exchange for physical). */
    public boolean isSynthetic() {
        return this == COMBO || this == EFP;
    }

    public boolean isIndex() {
        return this == INDEX;
    }

    /** The type's sizes are amounts of its currency, not a count of units. */
    public boolean hasCustomSize() {
        return this == CASH;
    }

    /** The type's market data is shown only to accounts subscribed to it (forex quotes are free). */
    public boolean requiresPermission() {
        return this != CASH;
    }

    /** The type's trades are printed on a tape of their own (its price history follows them). */
    public boolean hasPrimaryTape() {
        return this == STOCK || this == ETF || this == FUTURE || this == OPTION || this == FUTURE_OPTION || this == INDEX
                || this == WARRANT || this == BOND;
    }

    /** The type's history follows its quotes (forex and combos have no trades tape of their own). */
    public boolean hasSecondaryTape() {
        return this == CASH || this == COMBO;
    }

    /** The type has a time and sales tape: its trades, or for forex and combos its quotes. */
    public boolean supportsTimeSales() {
        return hasPrimaryTape() || hasSecondaryTape();
    }

    public boolean hasTimeAndSales() {
        return supportsTimeSales();
    }

    /** The price a bar of the type follows: the last trade, or the midpoint of the quote. */
    public boolean usesLastPrice() {
        return hasPrimaryTape();
    }

    public boolean usesMidpoint() {
        return hasSecondaryTape();
    }

    public static boolean isBag(SecurityType type) {
        return type == COMBO;
    }

    public SecurityType copy() {
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return key;
    }

    /** The name shown for a kind of combo: its name, else its key. */
    public static String getDisplayName(jsecdef.ComboDefinition definition) {
        String name = definition.getName();
        return name != null && name.length() > 0 ? name : definition.getKey();
    }

    public String getDisplayName() {
        return displayName;
    }

    /** A derivative's row carries a description (its expiry, strike) beside the symbol. */
    public boolean hasDescription() {
        return hasExpiry();
    }

    public boolean isOption() {
        return this == OPTION || this == FUTURE_OPTION || this == WARRANT;
    }

    /** Contracts of this type have market data of their own (a combo's comes from its legs). */
    public boolean isQuotable() {
        return this != COMBO && this != NONE && this != UNSPECIFIED && this != UNASSIGNED && this != NEWS;
    }

    public boolean isFuture() {
        return this == FUTURE;
    }

    /** Prices of these types are per unit and scale by the contract multiplier. */
    public boolean usesMultiplier() {
        return isOption() || this == FUTURE;
    }

    public boolean hasExpiry() {
        return this == OPTION || this == FUTURE || this == FUTURE_OPTION || this == WARRANT;
    }

    public boolean hasStrike() {
        return isOption();
    }

    /** Sizes of this type are whole numbers; FRACTIONAL_SIZE and CASH trade fractions. */
    public boolean isFixedSize() {
        return this != FRACTIONAL_SIZE && this != CASH;
    }

    /** Values of this type in a foreign currency are converted to the base currency. */
    public boolean needsConversion() {
        return this != CASH && this != NONE;
    }

    /** A position of this type counts in a portfolio's total value (a currency pair is cash). */
    public boolean isIncludedInTotal() {
        return this != CASH && this != NONE;
    }

    /** Moving a position of this type between categories moves its cost in cash too (not futures). */
    public boolean requiresCashTransfer() {
        return isQuotable() && this != FUTURE && this != FUTURE_OPTION;
    }

    /** Whether a request for this type needs the client prepared first (option models). */
    public boolean needsPrepare() {
        return this == OPTION || this == FUTURE_OPTION;
    }

    public boolean isComboLeg() {
        return this == COMBO;
    }

    public String toString() {
        return key;
    }

    /** Whether volatility and option volume ticks exist for this type: stocks, indexes and ETFs. */
    public boolean supportsVolatilityTicks() {
        return this == STOCK || this == INDEX || this == ETF;
    }

    /** A price histogram counts the type's trades: those of the types printed on a trades tape. */
    public boolean supportsHistogram() {
        return hasPrimaryTape();
    }

    /** A derivative is named by its local symbol (its symbol is the underlying's). */
    public boolean usesLocalSymbol() {
        return this == OPTION || this == FUTURE || this == FUTURE_OPTION || this == WARRANT;
    }

    /** Options (and futures options) have a close implied volatility. */
    public boolean supportsCloseImpliedVolatility() {
        return this == OPTION || this == FUTURE_OPTION;
    }

    public boolean supportsFuturesMargins() {
        return this == FUTURE;
    }

    /** Derivatives carry the frozen price of their underlying. */
    public boolean supportsUnderlyingFrozenPrice() {
        return this == OPTION || this == FUTURE_OPTION || this == WARRANT;
    }

    /** Stocks and bonds have an issuer with fundamentals. */
    public boolean hasIssuer() {
        return this == STOCK || this == BOND;
    }

    public boolean isComposite() {
        return false;
    }
}
