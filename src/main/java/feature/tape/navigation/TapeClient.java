/*
 * Serves as the TimeSalesView for one symbol, answering the view's queries from a
 * TapeChartController through that controller's static accessors. configure and setOffset act only
 * while this client's id equals the controller's query counter, so a client whose id no longer
 * matches changes nothing. setMaxChunks acts without that check. Status texts go to the Swing
 * event thread as TickerStatusUpdate tasks, which repeat the id check there. The remaining
 * lifecycle callbacks have empty bodies.
 */
package feature.tape.navigation;

import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import com.ib.chart.timesales.TimeSalesView;

import feature.mdbuttons.ButtonStateListener;
import solleza.xml.QueryKey;
import jclient.ErrorCodes;
import jclient.record.FilterEntry;
import jmarketrules.MarketRules;

/**
 * Time and sales client for a single symbol.
 */
class TapeClient implements TimeSalesView {
   private final String symbol;
   private final int clientId;
   private final boolean readOnly;

   final TapeChartController owner;
   
   public TapeClient(TapeChartController anOwner, String aSymbol, int anId) {
      super();
      owner = anOwner;

      this.symbol = aSymbol;
      this.clientId = anId;
      this.readOnly = false;
   }
   
   /**
    * @see com.ib.chart.timesales.TimeSalesView#getSource()
    */
   public Object getSource() {
      return "TapeClient-" + this.symbol;
   }
   
   public String getSymbol() {
      return this.symbol;
   }
   
   /**
    * The mode given to the view is this client's id, the same value that is compared with the
    * controller's query counter.
    */
   public int getMode() {
      return this.clientId;
   }

   public ErrorCodes getErrorCodes() {
      return TapeChartController.getAccount(owner);
   }
   
   public boolean isReady() {
      return false;
   }

   public boolean isIncomingDisabled() {
      return this.readOnly;
   }

   public void requestPrevious(String aMessage) {
      showStatus(aMessage, false);
   }

   public void requestData(String aMessage) {
      showStatus(aMessage, true);
   }

   public void requestNext(String aMessage) {
      showStatus(aMessage, false);
   }

   /**
    * isFinal becomes the task's clearAfter flag. With a non-empty message, true also removes this
    * client's id from the controller's pending queries. Only requestData passes true.
    */
   private void showStatus(String aMessage, boolean isFinal) {
      SwingUtilities.invokeLater(new TickerStatusUpdate(this, aMessage, isFinal));
   }

   public void finishLoading() {
   }

   public void finishLoadingIfIdle() {
   }

   public FilterEntry getFilterEntry() {
      return TapeChartController.getFilterEntry(owner);
   }

   /**
    * The span of the rows the tape shows.
    */
   public com.ib.chart.timesales.TimeSalesRange getTimeSalesPeriod() {
      // Built anew on each call from the controller's current start and end times, so it follows
      // later changes to them.
      return new com.ib.chart.timesales.TimeSalesRange(owner.getStartTime(), owner.getEndTime());
   }

   public ButtonStateListener getButtonStateListener() {
      return TapeChartController.getButtonListener(owner);
   }

   /**
    * The rule map is keyed by the lower-cased second token of the query key text; for example,
    * text "Q Abc X" gives key "abc". A token with no entry, or one whose stored rule
    * DebugFlags.isEqual reports as different, gets the new rule and fires one TICKER_MINTICK_RULE
    * event. An equal rule, or a token that Logger.isNotEmpty rejects, changes nothing.
    */
   public void configure(ErrorCodes account, MarketRules rule, QueryKey key) {
      if (this.clientId == TapeChartController.getQueryCounter(owner).get()) {
         boolean matches = false;
         String token = getSecondToken(key);
         if (jutils.Logger.isNotEmpty(token)) {
            token = token.toLowerCase();
            MarketRules current = (MarketRules) TapeChartController.getRulesMap(owner).get(token);
            if (current != null) {
               if (obtator.jutils.DebugFlags.isEqual(rule, current) == false) {
                  matches = true;
                  TapeChartController.getRulesMap(owner).put(token, rule);
               }
            }
            else {
               matches = true;
               TapeChartController.getRulesMap(owner).put(token, rule);
            }
         }
         if (matches) {
            owner.dispatch(TapeNavigationEvent.EventType.TICKER_MINTICK_RULE);
         }
      }
   }

   public void reset() {
   }

   public void dispose() {
   }

   public void setIncomingDisabled(boolean isActive) {
   }

   public void onDataClientConnected() {
   }

   /**
    * Gives the same offset first to the controller's time and then to its button listener.
    */
   public void setOffset(long aTime) {
      if (this.clientId == TapeChartController.getQueryCounter(owner).get()) {
         TapeChartController.updateTime(owner, aTime);
         TapeChartController.getButtonListener(owner).setTime(aTime);
      }
   }
   
   /**
    * Stores the chunk count as the controller's query count before dispatching QUERIES_SENT, so
    * listeners see the new count.
    */
   public void setMaxChunks(int aCount) {
      TapeChartController.setQueryCount(owner, aCount);
      owner.dispatch(TapeNavigationEvent.EventType.QUERIES_SENT);
   }
   
   /**
    * The second token in the query key.
    */
   private String getSecondToken(QueryKey aQuery) {
      // StringTokenizer splits on whitespace by default. Text with fewer than two tokens yields
      // null.
      StringTokenizer tokens = new StringTokenizer(aQuery.getText());
      if (tokens.hasMoreTokens()) {
         tokens.nextToken();
         if (tokens.hasMoreTokens()) {
            return tokens.nextToken();
         }
      }
      return null;
   }
}
