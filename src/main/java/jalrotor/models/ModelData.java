package jalrotor.models;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One account of the allocation table: its net liquidation value, its cash and the market value
 * it holds in each model. The percentages are of the net liquidation value.
 */
public class ModelData {
  private final String accountId;
  private double netLiq;
  private double cash;
  private final Map marketValues = new HashMap(); // model => market value

  public ModelData(String accountId, double netLiq, double cash) {
    this.accountId = accountId;
    this.netLiq = netLiq;
    this.cash = cash;
  }

  public String getAccountId() {
    return accountId;
  }

  public void setNetLiq(double netLiq) {
    this.netLiq = netLiq;
  }

  public void setCash(double cash) {
    this.cash = cash;
  }

  public void setMarketValue(String model, double value) {
    marketValues.put(model, Double.valueOf(value));
  }

  /** The market value held in the model; Double.MAX_VALUE when none is known. */
  public double getMarketValue(String model) {
    Double v = (Double)marketValues.get(model);
    return v == null ? Double.MAX_VALUE : v.doubleValue();
  }

  public String getCashPct() {
    return percent(cash);
  }

  public String getPctLiq(String model) {
    Double v = (Double)marketValues.get(model);
    return v == null ? "" : percent(v.doubleValue());
  }

  /** The part of the account held in models. */
  public String getModelTotalPct() {
    double total = 0;
    for (Iterator i = marketValues.values().iterator(); i.hasNext();) {
      total += ((Double)i.next()).doubleValue();
    }
    return percent(total);
  }

  private String percent(double value) {
    if (netLiq == 0) {
      return "";
    }
    return String.format("%.2f%%", value * 100 / netLiq);
  }
}
