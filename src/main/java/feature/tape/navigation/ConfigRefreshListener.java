/*
 * Reacts to each configuration change by passing a RefreshTask to DebugFlags.schedule; that task
 * decides whether the owning view must be rebuilt.
 */
package feature.tape.navigation;

import trader.configuration.ConfigurationListener;

import obtator.jutils.DebugFlags;

class ConfigRefreshListener implements ConfigurationListener
{
   final ResearchView controller;

   ConfigRefreshListener(ResearchView controller)
   {
      this.controller = controller;
   }

   @Override public void onConfigChanged()
   {
      DebugFlags.schedule(new RefreshTask(this));
   }
}
