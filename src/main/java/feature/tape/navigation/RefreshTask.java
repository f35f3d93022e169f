/*
 * Rebuilds the view when the TorleRel setting no longer matches the one the view uses. It returns
 * early for an invalid record, an unsupported record, or an unchanged setting.
 */
package feature.tape.navigation;

import torlerel.TorleRelSettings;

import jclient.ClientRecord;

class RefreshTask implements Runnable
{
   final ConfigRefreshListener outer;

   RefreshTask(ConfigRefreshListener outer)
   {
      this.outer = outer;
   }

   @Override public void run()
   {
      if (ClientRecord.isInvalid(ResearchView.getRecord(this.outer.controller)))
         return;

      if (!ResearchView.getRecord(this.outer.controller).getDetails().isSupported())
         return;

      // rebuild only when the generic tick setting differs from the one in use
      if (ResearchView.isTorleRelEnabled(this.outer.controller) == TorleRelSettings.isEnabled())
         return;

      // The new value is stored before rebuild, so a repeated run finds the two values equal and
      // returns early instead of rebuilding again.
      ResearchView.setTorleRelEnabled(this.outer.controller, TorleRelSettings.isEnabled());
      this.outer.controller.rebuild();
   }
}
