package feature.liquidhours;

/**
 * What a trading hours request is keyed by: one exchange, a contract's several exchanges, or
 * the legs of a combo.
 */
public interface IRequestKey {

  enum RequestKeyType { EXCHANGE, SMART, COMBO }

  RequestKeyType getRequestKeyType();

  /** The key names all that a request needs. */
  boolean isComplete();

  String getTicker();
}
