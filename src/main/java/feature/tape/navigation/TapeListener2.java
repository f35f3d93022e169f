/*
 * Declares a listener that is bound to an ErrorCodes account, fed MarketDataConsumer records,
 * reset, and asked for its count and whether it is active.
 */
package feature.tape.navigation;

import jclient.ErrorCodes;
import jclient.record.MarketDataConsumer;

public interface TapeListener2 {

   public int getCount();
   public boolean isActive();
   public void bindTo(ErrorCodes account);
   public void reset();
   public void handleRecord(MarketDataConsumer aRecord);

}
