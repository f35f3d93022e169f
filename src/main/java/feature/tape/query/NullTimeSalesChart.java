/*
 * Placeholder TimeSalesView whose only state is the symbol given to its constructor, which
 * getSymbol returns. Every other query answers null, false or 0, and every command, request and
 * lifecycle call does nothing.
 */
package feature.tape.query;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;
import jmarketrules.MarketRules;
import solleza.xml.QueryKey;

import com.ib.chart.timesales.TimeSalesView;

import feature.mdbuttons.ButtonStateListener;

/**
 * Function: Implementation of TimeSalesView that does nothing except return its symbol.
 */
class NullTimeSalesChart implements TimeSalesView {
  private final String symbol;

  public NullTimeSalesChart(String symbol) {
    this.symbol = symbol;
  }

  @Override
  public String getSymbol() {
    return symbol;
  }

  @Override
  public FilterEntry getFilterEntry() {
    // Returns null, so callers that read the filter entry must allow for its absence.
    return null;
  }

  @Override
  public void finishLoading() {
  }

  @Override
  public void configure(ErrorCodes errorSet, MarketRules rules, QueryKey pks) {
  }

  @Override
  public int getMode() {
    // Always reports mode 0.
    return 0;
  }

  @Override
  public void finishLoadingIfIdle() {
  }

  @Override
  public void reset() {
  }

  @Override
  public void requestPrevious(String symbol) {
  }

  @Override
  public void requestNext(String symbol) {
  }

  @Override
  public void onDataClientConnected() {
  }

  @Override
  public void dispose() {
  }

  @Override
  public ButtonStateListener getButtonStateListener() {
    // Returns null rather than a listener, so button updates cannot be routed through this view.
    return null;
  }

  @Override
  public boolean isReady() {
    // Never reports ready, so code that waits on readiness will not proceed with this view.
    return false;
  }

  @Override
  public void requestData(String id) {
  }

  @Override
  public Object getSource() {
    // Returns null for the source, and getErrorCodes below does the same.
    return null;
  }

  @Override
  public ErrorCodes getErrorCodes() {
    return null;
  }

  @Override
  public boolean isIncomingDisabled() {
    return false;
  }

  @Override
  public void setIncomingDisabled(boolean disableIncoming) {
  }

  @Override
  public void setOffset(long off) {
  }

  @Override
  public void setMaxChunks(int nMaxChunks) {
  }
}
