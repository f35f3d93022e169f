/*
 * Fires navigation-rule, tape-interval and status-message events on the view in this fixed order,
 * so listeners update rules, interval and status in one pass.
 */
package feature.tape.navigation;

class NavigationStarter implements Runnable
{
   final ResearchView controller;

   NavigationStarter(ResearchView controller)
   {
      this.controller = controller;
   }

   @Override public void run()
   {
      this.controller.fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
      this.controller.fireEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
      this.controller.fireEvent(TapeNavigationEvent.EventType.STATUS_MESSAGE);
   }
}
