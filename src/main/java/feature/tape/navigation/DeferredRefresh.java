/*
 * Refreshes the ResearchView reached through its owning AccountChangeListener, which queues this
 * runnable on the Swing event thread.
 */
package feature.tape.navigation;

class DeferredRefresh implements Runnable
{
   final AccountChangeListener owner;

   DeferredRefresh(AccountChangeListener owner)
   {
      this.owner = owner;
   }

   @Override public void run()
   {
      this.owner.controller.refresh();
   }
}
