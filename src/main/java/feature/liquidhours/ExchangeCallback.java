/*
 * Passes the answer to an exchange param id lookup on to a ResultSink. A non-empty id is delivered
 * as its ExchangeParam; an empty one is logged with the param's key and delivered as a null
 * result.
 */
package feature.liquidhours;

import jclient.ClientApplication;
import jclient.ExchangeListener;

import jutils.Logger;

class ExchangeCallback implements ExchangeListener {
  public void onExchangeParamId(String exchangeParamId, ClientApplication client) {
    if(!Logger.isEmpty(exchangeParamId)) {
      this.sink.deliver(ExchangeParam.forParamId(exchangeParamId));
      return;
    }
    Logger.warn("Null exchange param id for " + param.getKey());
    this.sink.deliver((SessionResult) null);
  }

  ExchangeCallback(ExchangeParam param, ResultSink sink) {
    this.param = param;
    this.sink = sink;
  }

  final ExchangeParam param;
  final ResultSink sink;
}
