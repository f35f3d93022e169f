package feature.ctt;

import jccp.MarketDataUpdate;

import jclient.ErrorCodes;
import jclient.record.CustomerMonitorScanRecord;
import jclient.record.ScanBidAskRecord;

import rallero.DecodedTick;

/**
 * Takes the click-to-trade quotes of bonds into the customer monitor: the decoded bid and ask
 * (tick fields 0 bid size, 1 bid price, 2 ask price, 3 ask size) become the contract's customer
 * monitor quote, and the scan record notes that the sizes changed.
 */
public class CttManager {
  public void process(ErrorCodes contract, MarketDataUpdate update, ScanBidAskRecord record) {
    CustomerMonitorScanRecord quote = contract.scanData().customerMonitorRecord();
    double bid = quote.bidPrice();
    double ask = quote.askPrice();
    int bidSize = quote.bidSize();
    int askSize = quote.askSize();
    for (Object o : update.getTicks()) {
      if (!(o instanceof DecodedTick)) {
        continue;
      }
      DecodedTick t = (DecodedTick) o;
      switch (t.getField()) {
      case 0:
        bidSize = (int) t.getValue();
        break;
      case 1:
        bid = t.getValue();
        break;
      case 2:
        ask = t.getValue();
        break;
      case 3:
        askSize = (int) t.getValue();
        break;
      default:
        break;
      }
    }
    quote.setBid(bid, bidSize);
    quote.setAsk(ask, askSize);
    if (record != null) {
      record.markSizeChanged();
    }
  }
}
