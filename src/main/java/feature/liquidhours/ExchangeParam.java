package feature.liquidhours;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import jclient.ClientApplication;

import jfix.Contract;
import jfix.SecurityType;

import jutils.Logger;
import jutils.TextUtil;

/**
 * A trading hours request for one exchange's schedule of a security type. Its parameter id (the
 * server's id of that schedule) is looked up first when it is not known; known ones are kept, so
 * later requests for that exchange go out at once.
 */
public class ExchangeParam implements ResearchView {
  private static final Map KNOWN = new HashMap();

  private final String paramId;
  private final String exchange;
  private final SecurityType secType;
  private final int conid;

  private ExchangeParam(String paramId, String exchange, SecurityType secType, int conid) {
    this.paramId = paramId;
    this.exchange = exchange;
    this.secType = secType;
    this.conid = conid;
  }

  /** The schedule of the contract's own exchange; its parameter id is asked for when started. */
  public static ExchangeParam forContract(Contract contract) {
    return new ExchangeParam(null, contract.getExchange(), contract.getSecType(), contract.getConid());
  }

  /** The schedule the server named by its parameter id. */
  public static ExchangeParam forParamId(String paramId) {
    synchronized (KNOWN) {
      for (Object o : KNOWN.values()) {
        if (paramId.equals(((ExchangeParam) o).paramId)) {
          return (ExchangeParam) o;
        }
      }
    }
    return new ExchangeParam(paramId, paramId, null, 0);
  }

  public static ExchangeParam create(String paramId, SecurityType secType) {
    return new ExchangeParam(paramId, paramId, secType, 0);
  }

  /** The known schedule of the exchange for the type, or null. */
  public static ExchangeParam find(String exchange, SecurityType secType) {
    synchronized (KNOWN) {
      return (ExchangeParam) KNOWN.get(keyOf(exchange, secType));
    }
  }

  /** Keeps a schedule the server named, for later requests of its exchange and type. */
  static ExchangeParam remember(String exchange, SecurityType secType, String paramId) {
    ExchangeParam param = new ExchangeParam(paramId, exchange, secType, 0);
    synchronized (KNOWN) {
      KNOWN.put(keyOf(exchange, secType), param);
    }
    return param;
  }

  private static String keyOf(String exchange, SecurityType secType) {
    return (exchange == null ? "" : exchange.toUpperCase()) + "/" + (secType == null ? "" : secType.getKey());
  }

  public String getKey() {
    return keyOf(exchange, secType);
  }

  public String getParamId() {
    return paramId;
  }

  public String getExchangeCode() {
    return exchange;
  }

  public SecurityType getSecType() {
    return secType;
  }

  public int getConid() {
    return conid;
  }

  @Override
  public Object getExchange() {
    return exchange;
  }

  public IRequestKey.RequestKeyType getRequestKeyType() {
    return IRequestKey.RequestKeyType.EXCHANGE;
  }

  public boolean isComplete() {
    return Logger.isNotEmpty(paramId) || Logger.isNotEmpty(exchange);
  }

  public String getTicker() {
    return exchange;
  }

  /** With its parameter id the hours are asked for; without, the id first. */
  public void start(ResultSink sink) {
    if (Logger.isEmpty(paramId)) {
      ClientApplication.instance().getTradingHoursService().requestExchangeParamId(this, new ExchangeCallback(this, sink));
      return;
    }
    ClientApplication.instance().getTradingHoursService().request(this, sink);
  }

  public void clearPending() {
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ExchangeParam)) return false;
    ExchangeParam other = (ExchangeParam) obj;
    return Logger.areEqual(paramId, other.paramId) && Logger.areEqual(getKey(), other.getKey());
  }

  @Override
  public int hashCode() {
    return getClass().hashCode() * 31 + getKey().hashCode();
  }

  @Override
  public String toString() {
    Serializable[] parts = new Serializable[]{getRequestKeyType(), ": ", getKey(), " ", Logger.nonNull(paramId)};
    return TextUtil.concat(parts);
  }
}
