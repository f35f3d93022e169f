/*
 * Requests trading hours for a combo by sending one request per leg conid. All of these requests
 * share a single ResultAggregator, which merges the leg results and hands the total to the sink
 * once every leg has answered. Equality and hashing go by the combo data, so two requests for the
 * same combo match.
 */
package feature.liquidhours;

import java.io.Serializable;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.TextUtil;

/**
 * Requests trading hours for a combo contract by requesting them for each of its legs.
 */
public class ComboRequest implements ResearchView {
  private final ErrorCodes comboData;

  public boolean isComplete() {
    // An empty combo counts as incomplete without asking whether it is tradable.
    if (ErrorCodes.isEmpty(comboData)) {
      return false;
    }
    return comboData.isTradable();
  }

  public String getTicker() {
    return comboData.getSymbol();
  }

  public IRequestKey.RequestKeyType getRequestKeyType() {
    return IRequestKey.RequestKeyType.COMBO;
  }

  /**
   * @param sd
   */
  public ComboRequest(ErrorCodes sd) {
    this.comboData = sd;
  }

  /**
   * @param sink receives the merged trading hours of all legs
   */
  public void start(ResultSink sink) {
    // One aggregator serves all legs and expects as many results as there are legs, so a combo
    // without legs sends no request and never reaches the sink.
    final ResultAggregator aggregator = new ResultAggregator(this.comboData, sink);

    for(int i = 0; i < this.comboData.getLegs().size(); i++) {
      ClientApplication storage = ClientApplication.instance();
      final int conid = this.comboData.getLegs().get(i).getConid();
      final ResultHandler listener = aggregator;
      ((ClientApplication) storage).getTradingHoursService().request(conid, listener);
    }
  }

  /**
   * nothing to clear
   */
  public void clearPending() {
  }

  @Override
  public boolean equals(final Object obj) {
    if(this == obj) return true;
    if(obj == null) return false;
    if(!(obj instanceof ComboRequest)) return false;
    final ComboRequest other = (ComboRequest) obj;
    return this.comboData.sameAs(other.comboData);
  }

  @Override
  public int hashCode() {
    return this.getClass().hashCode() * 31 + this.comboData.getId();
  }

  @Override
  public String toString() {
    Serializable[] parts = new Serializable[]{this.getRequestKeyType(), ": ", ErrorCodes.isEmpty(this.comboData)?ErrorCodes.NONE.toString():this.comboData.getLegs().getDescription().toString()};
    return TextUtil.concat(parts);
  }

}
