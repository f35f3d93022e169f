package portfolio;

/**
 * The kinds of investment a portfolio window plans, and what each allows.
 */
public class PortfolioPageModelsSupport {

  public enum InvestmentType {
    /** One investment in a model, transmitted as soon as its plans are made. */
    SingleInvest(true, true),
    StockAbsolute(false, false),
    StockRelative(false, false),
    Account(false, false),
    Model(true, true),
    ModelCash(true, false);

    private final boolean useBaseCurrency;
    private final boolean divest;

    InvestmentType(boolean useBaseCurrency, boolean divest) {
      this.useBaseCurrency = useBaseCurrency;
      this.divest = divest;
    }

    /** Whether the account's cash in other currencies may be used. */
    public boolean allowUseBaseCurrency() {
      return useBaseCurrency;
    }

    /** Whether the account's Core positions may stay when the model is left. */
    public boolean divest() {
      return divest;
    }
  }

  private PortfolioPageModelsSupport() {
  }
}
