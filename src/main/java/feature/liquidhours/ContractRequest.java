package feature.liquidhours;

/**
 * A trading hours request: equal requests share one pending answer. It starts by asking the
 * server, and the answer goes to its sink.
 */
public interface ContractRequest extends IRequestKey {

  /** A request without a complete key is not sent. */
  default boolean hasKey() {
    return isComplete();
  }

  /** Requests of one exchange (or kind) are run one at a time. */
  default Object getExchange() {
    return getRequestKeyType();
  }

  /** What a keyed handler is given with the result. */
  default Object getRequestData() {
    return this;
  }

  void start(ResultSink sink);

  void clearPending();
}
