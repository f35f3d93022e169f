/*
 * Holds an optional action that run() forwards to and an optional TaskHandle; cancel() stops then
 * disposes that handle if one was set, and clears the active flag that isActive() reports whether
 * or not a handle exists.
 */
package feature.configure.data_holders.layout;

class CancelableRunnable implements Runnable {
   private boolean active = true;
   private TaskHandle task;
   private Runnable action;

   public boolean isActive() {
      return this.active;
   }

   public void setTask(final TaskHandle t) {
      this.task = t;
   }

   public void setAction(final Runnable action) {
      this.action = action;
   }

   public void run() {
      Runnable action = this.action;
      if(!ConfigFlags.shortCircuit) {
         if(action == null) {
            return;
         }

         action = this.action;
      }

      action.run();
   }

   public void cancel() {
      CancelableRunnable target = this;
      if(!ConfigFlags.shortCircuit) {
         if(this.task != null) {
            this.task.stop();
            this.task.dispose();
         }

         target = this;
      }

      target.active = false;
   }
}
