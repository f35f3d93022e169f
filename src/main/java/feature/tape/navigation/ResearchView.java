package feature.tape.navigation;

import jclient.ErrorCodes;

/**
 * The state of a tape's view that its listeners and button handlers change: the contract shown, the
 * time shown (0 is live), live and suspended, and whether generic ticks were on when it was built.
 */
public abstract class ResearchView {
   private ErrorCodes record;
   private boolean torleRelEnabled;
   private boolean live = true;
   private boolean suspended;
   private long time;

   public ErrorCodes getRecord() {
      return this.record;
   }

   protected void setRecord(ErrorCodes record) {
      this.record = record;
   }

   public boolean isLive() {
      return this.live;
   }

   public boolean isSuspended() {
      return this.suspended;
   }

   public long getTime() {
      return this.time;
   }

   static ErrorCodes getRecord(ResearchView view) {
      return view.record;
   }

   static boolean isTorleRelEnabled(ResearchView view) {
      return view.torleRelEnabled;
   }

   static void setTorleRelEnabled(ResearchView view, boolean enabled) {
      view.torleRelEnabled = enabled;
   }

   static void setLive(ResearchView view, boolean live) {
      view.live = live;
   }

   static void setSuspended(ResearchView view, boolean suspended) {
      view.suspended = suspended;
   }

   static void setTime(ResearchView view, long time) {
      view.time = time;
   }

   public abstract void fireEvent(TapeNavigationEvent.EventType eventType);

   /**
    * Asks again for the ticks at the time shown.
    */
   public abstract void refresh();

   /**
    * Drops what was loaded and starts the tape again.
    */
   public abstract void rebuild();
}
