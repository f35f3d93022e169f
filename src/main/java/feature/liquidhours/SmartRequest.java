/*
 * Builds and tracks the trading-hours requests for a contract traded on several exchanges. On the
 * first start it either uses one exchange param id, or splits the comma-separated exchange list
 * into known ExchangeParam entries and conid/exchange pairs that still need security definitions.
 * It then hands both to a SubmitTask on the session's async runner. Definitions come back through
 * BatchListener and trading hours through the shared result handler, and flushIfReady delivers to
 * the sink once the counts add up. clearPending empties both lists, so the next start rebuilds
 * them.
 */
package feature.liquidhours;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jclient.ClientApplication;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import jfix.ContractDescriptor;
import jfix.FixEnumMaps;
import jfix.SecurityType;

import jibtypes.ExchangeGroup;
import jibtypes.ExchangeGroups;

import jsecdef.batch.BatchCallback;

import jutils.TextUtil;
import jutils.Logger;

/**
 * Requests trading hours for an 'smart' contract; i.e., where multiple exchanges allow the contract to be traded.
 */
public class SmartRequest implements ResearchView {

  public SmartRequest(final ContractDescriptor sd) {
    this(sd, sd.getTradingExchanges(), sd.getExchangeParamId());
  }

  public SmartRequest(final ContractDescriptor sd, final String tradingParam) {
    this(sd, tradingParam, null);
  }

  public SmartRequest(final ContractDescriptor sd, String tradingParam, String exchangeParamId) {
    this.tradingParam = tradingParam;
    this.conid = sd.getConid();
    this.contractId = sd.getSecurityType();
    this.ticker = sd.getSymbol();
    this.exchangeParam = Logger.nonNull(exchangeParamId);
    this.contractKey = sd.getContractKey();
    ExchangeGroup group = sd.getExchangeGroup();
    // Without an exchange group the index is -1, which still takes part in equals and hashCode.
    this.exchangeIndex = ((group != null) ? sd.getExchangeGroup().getIndex() : -1);
  }

  ClientApplication currentSession() {
    return ClientApplication.instance();
  }

  @Override
  public boolean equals(final Object obj) {
    if(this == obj) return true;
    if(obj == null) return false;
    // Exact class match rather than instanceof, so a subclass instance never equals a
    // SmartRequest.
    if(this.getClass() != obj.getClass()) return false;
    final SmartRequest other = (SmartRequest) obj;
    if(!Logger.areEqual(this.contractKey, other.contractKey)) return false;
    if(!Logger.areEqual(this.tradingParam, other.tradingParam)) return false;
    if(!Logger.areEqual(this.exchangeParam, other.exchangeParam)) return false;
    if(this.exchangeIndex != other.exchangeIndex ) return false;
    if(this.contractId != other.contractId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.getClass().hashCode();
    result = 31 * result + Logger.nonNull(this.contractKey).hashCode();
    // Null-safe, like contractKey above.
    result = 31 * result + Logger.nonNull(this.tradingParam).hashCode();
    result = 31 * result + this.exchangeParam.hashCode();
    result = 31 * result + this.contractId.hashCode();
    result = 31 * result + this.exchangeIndex;
    return result;
  }

  public boolean isComplete() {

      // Complete only with a nonzero conid and a non-empty exchange list.
      return this.conid == 0?false:Logger.isNotEmpty(this.tradingParam);
  }

  public String getTicker() {
    return this.ticker;
  }

  /**
   * @return one of RequestKeyType  constants
   */
  public IRequestKey.RequestKeyType getRequestKeyType() {
    return IRequestKey.RequestKeyType.SMART;
  }

  @Override
  public String toString() {
      Serializable[] parts = new Serializable[]{this.getRequestKeyType(), ": ", Integer.valueOf(this.conid), " ", this.exchangeParam};
      return TextUtil.concat(parts);
  }

  /**
   * @param sink receives the trading hours once all requests are answered
   */
  public void start(ResultSink sink) {
    this.listener = sink;
    // Empty lists mean nothing has been built yet, or clearPending ran, so the requests are built
    // and submitted. Otherwise a repeated start only checks whether results are ready for the new
    // sink.
    if (this.pairs.isEmpty()
        && this.entries.isEmpty()) {
      // A single exchange param id replaces per-exchange requests when the session's features
      // allow it. Both branches below add the same one entry; the debug branch only logs first.
      if (Logger.isNotEmpty(this.exchangeParam) && currentSession().getFeatures().useExchangeParamIds()) {
          if ( Logger.isDebug()){
            if (Logger.isVerbose()) {
              Logger.debug("SMART contract using Exchange ParamId: " + exchangeParam
                  + " for  " + conid);
            }
            this.entries.add(ExchangeParam.create(this.exchangeParam, this.contractId));
          } else {
            entries.add(ExchangeParam.create(this.exchangeParam, this.contractId));
          }
      } else {
        if ( Logger.isDebug() ) {
          if ( Logger.isVerbose()) {
            Logger.debug("SMART contract aggregating trading schedule using comp exchanges: " + tradingParam
                + " for  " + conid);
          }
        }

        StringTokenizer tok = new StringTokenizer(tradingParam, ",");
        // When this lookup gives null, the group filter below lets every exchange through.
        ExchangeGroup compExchanges = ExchangeGroups.INSTANCE.get(exchangeIndex);

        while (tok.hasMoreTokens()) {
          final String ticker = tok.nextToken();
          // only exchanges of the contract's exchange group, if it has one
          if (compExchanges != null && !compExchanges.contains(ticker)) {
            continue;
          }
          if (FixEnumMaps.isExcludedExchange(ticker)) {
            continue;
          }
          // Exchanges with a known ExchangeParam are requested directly; the rest become
          // conid/exchange pairs whose definitions must be fetched first. Example: the list "A,B"
          // with only A known gives one entry and one pair.
          ExchangeParam ep = ExchangeParam.find(ticker, contractId);
          if ( ep != null) {
            entries.add(ep);
          } else {
            this.pairs.add(new ConidExchangePair(this.conid, ticker));
          }
        } // all tickers submitted.  or just comp exchanges if SMART
      }
      // Submission runs asynchronously, so start returns before any request is sent.
      currentSession().runAsync(new SubmitTask(this));
      return;
    }
    this.flushIfReady();
  }

  void flushIfReady() {
    try {
      // Results are ready when pending definitions plus direct entries equal count; a pending
      // value of -1 while definitions are outstanding blocks delivery. Example: 2 entries and a
      // batch of 3 definitions need count to reach 5.
      int count = this.pending + this.entries.size();
          if(count == this.count && this.pending >= 0) {
        this.listener.deliver(this.handler);
      }
    } catch (Exception throwable) {
      // A failure while delivering is logged and not passed to the caller.
      Logger.logError(throwable);
    }
  }

  /**
   * Built with this request, so the batch callback can set pending and send the follow-up
   * requests.
   */
  final BatchCallback batchListener = new BatchListener(this);

  public void clearPending () {
    this.pairs.clear();
    this.entries.clear();
  }

  private int exchangeIndex;
  int pending = 0;
  final ResultHandler resultHandler = new SmartResultHandler(this);
  private int conid;
  private final String tradingParam;
  int count = 0;
  SessionResult handler = null;
  private ResultSink listener;
  private final String ticker;
  private final SecurityType contractId;
  final String contractKey;
  final List entries = new ArrayList();
  private final String exchangeParam;
  final ArConidExchangePair pairs = new ArConidExchangePair();
}
