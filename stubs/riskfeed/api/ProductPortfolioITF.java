// Small stand-in for the outside library riskfeed (the product categories of a risk portfolio).
package riskfeed.api;

import jfix.SecurityType;

/**
 * A risk portfolio groups its positions by product category.
 */
public interface ProductPortfolioITF {

    enum ProductCategory {
        Equity, Option, Future, Bond, Fx, Other;

        /** The category of a security type. */
        public static ProductCategory of(SecurityType type) {
            if (type == null) return Other;
            switch (type.getKey()) {
                case "STK": case "ETF": case "IND": return Equity;
                case "OPT": case "FOP": case "WAR": return Option;
                case "FUT": return Future;
                case "BOND": return Bond;
                case "CASH": return Fx;
                default: return Other;
            }
        }
    }
}
