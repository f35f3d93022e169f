/*
 * Collects one result per combo leg and merges each into a running total, which goes to the sink
 * when the number of results reaches the leg count.
 */
package feature.liquidhours;

import jclient.ErrorCodes;

/**
 * aggregates the results of the legs of a combo
 */
class ResultAggregator implements ResultHandler {
  private final int expected;
  private SessionResult accumulated = null;
  private final ResultSink sink;
  private int received = 0;
  private boolean done = false;
  public static final SessionResult EMPTY_RESULT = SessionResult.empty();

  public ResultAggregator(ErrorCodes comboInfo, ResultSink callback) {
    this.sink = callback;
    this.expected = comboInfo.getLegs().size();
  }

  public void onResult(SessionResult result) {
    accumulated = (accumulated != null? SessionResult.merge(result, accumulated) : result);
    if (++ received == expected) {
      sink.deliver(accumulated);
    }
  }

  public void onFailure() {
    // The done flag keeps repeated failures from delivering the empty result more than once.
    if ( ! done) sink.deliver(EMPTY_RESULT);
    done = true;
  }

}
