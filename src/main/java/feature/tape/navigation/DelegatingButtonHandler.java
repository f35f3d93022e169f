/*
 * Wraps another MdButtonsHandler so that button actions also update the ResearchView's navigation
 * state. Queries, source, text, update and destroy pass straight to the delegate. Reset, setTime,
 * activate and onPermissionsChanged first write the view's suspended, live or time fields, then
 * call the delegate, and only then fire NAVIGATION_RULES, so listeners read state that both the
 * view and the delegate have already applied.
 */
package feature.tape.navigation;

import feature.mdbuttons.MdButtonsHandler;

import solleza.delayed.DelayedSource;

import java.util.Set;

import jclient.record.FilterEntry;

import belvalio.chart.TwsGraphSettings;

class DelegatingButtonHandler implements MdButtonsHandler
{
   final ResearchView controller;
   final MdButtonsHandler delegate;
   /**
    * Account whose feature support and subscription decide whether a nonzero time forces live
    * mode.
    */
   final FilterEntry account;

   DelegatingButtonHandler(ResearchView controller, MdButtonsHandler delegate, FilterEntry account)
   {
      this.controller = controller;
      this.delegate = delegate;
      this.account = account;
   }

   @Override public boolean isAvailable()
   {
      return this.delegate.isAvailable();
   }

   @Override public boolean isActive()
   {
      return this.delegate.isActive();
   }

   @Override public Set getEnabledTypes()
   {
      return this.delegate.getEnabledTypes();
   }

   @Override public Set getAvailableTypes()
   {
      return this.delegate.getAvailableTypes();
   }

   /**
    * Returns the view to unsuspended live mode at time 0 before the delegate resets;
    * onPermissionsChanged uses the same steps.
    */
   @Override public void reset()
   {
      ResearchView.setSuspended(this.controller, false);
      ResearchView.setLive(this.controller, true);
      ResearchView.setTime(this.controller, 0L);
      this.delegate.reset();
      this.controller.fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
   }

   @Override public void setSource(DelayedSource source)
   {
      this.delegate.setSource(source);
   }

   @Override public void setTime(long time)
   {
      // The view stores the time before any branch, so it holds the new time on every path.
      ResearchView.setTime(this.controller, time);
      // A nonzero time keeps the current live flag when the account's feature is unsupported or
      // the account is subscribed. Time 0, or a supported but unsubscribed account, falls to the
      // else branch and forces live mode. For example, time 5000 on a supported, unsubscribed
      // account sets live to true. Every branch passes the same time to the delegate.
      if (time != 0 && !this.account.getFeature().supported())
         this.delegate.setTime(time);
      else if (time != 0 && this.account.isSubscribed())
         this.delegate.setTime(time);
      else
      {
         ResearchView.setLive(this.controller, true);
         this.delegate.setTime(time);
      }
      this.controller.fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
   }

   /**
    * Activation always puts the view in live mode before the delegate acts.
    */
   @Override public void activate()
   {
      ResearchView.setLive(this.controller, true);
      this.delegate.activate();
      this.controller.fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
   }

   @Override public void setText(String text)
   {
      this.delegate.setText(text);
   }

   /**
    * A permission change discards any suspended or historical position, so the view goes back to
    * live at time 0.
    */
   @Override public void onPermissionsChanged()
   {
      ResearchView.setSuspended(this.controller, false);
      ResearchView.setLive(this.controller, true);
      ResearchView.setTime(this.controller, 0L);
      this.delegate.onPermissionsChanged();
      this.controller.fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
   }

   @Override public void update()
   {
      this.delegate.update();
   }

   @Override public Set getTypes(TwsGraphSettings settings)
   {
      return this.delegate.getTypes(settings);
   }

   @Override public void destroy()
   {
      this.delegate.destroy();
   }
}
