package portfolio;

/**
 * The settings of the portfolio tab: whether the details panel, the market value and the trades
 * panel are shown.
 */
public class PortfolioConfig {

  private boolean panelShown;
  private boolean showMarketValue;
  private boolean showTrades;

  public boolean isPanelShown() {
    return panelShown;
  }

  public void setPanelShown(boolean shown) {
    panelShown = shown;
  }

  public boolean isShowMarketValue() {
    return showMarketValue;
  }

  public void setShowMarketValue(boolean show) {
    showMarketValue = show;
  }

  public boolean isShowTrades() {
    return showTrades;
  }

  public void setShowTrades(boolean show) {
    showTrades = show;
  }
}
