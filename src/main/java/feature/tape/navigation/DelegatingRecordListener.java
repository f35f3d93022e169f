/*
 * Wraps another FilterEntry and forwards each query to it unchanged, except the realtime check,
 * which also updates the presenter.
 */
package feature.tape.navigation;

import solleza.IHmdsDataClient;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

class DelegatingRecordListener implements FilterEntry {
   final FilterEntry delegate;
   final TapeChartController presenter;

   DelegatingRecordListener(final TapeChartController presenter, final FilterEntry delegate) {
      this.presenter = presenter;
      this.delegate = delegate;
   }

   public boolean canSubscribe(ErrorCodes record) {
      return this.delegate.canSubscribe(record);
   }

   public IHmdsDataClient.DelayedState getDelayedState() {
      return this.delegate.getDelayedState();
   }

   /**
    * Every call stores the delegate's answer as the presenter's permission and fires
    * NAVIGATION_RULES, even when the answer has not changed, so each poll of this method produces
    * an event.
    */
   public boolean isRealtime() {
      boolean delegateState = this.delegate.isRealtime();
      TapeChartController.setPermission(this.presenter, delegateState);
      this.presenter.fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
      return delegateState;
   }

   public trader.action.ActionCallback getAction(String key) {
      return this.delegate.getAction(key);
   }

   public jclient.TimeAndSalesFeature getFeature() {
      return this.delegate.getFeature();
   }

   public boolean isSubscribed() {
      return this.delegate.isSubscribed();
   }

   public void onPermissionsChanged() {
   }
}
