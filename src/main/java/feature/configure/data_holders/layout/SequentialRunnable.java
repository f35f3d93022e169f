/*
 * Runs three steps in order: collapses the given items of the owning FilterItemList, runs the
 * callback if one was given, then runs the CancelableRunnable task, which must be non-null.
 */
package feature.configure.data_holders.layout;

class SequentialRunnable implements Runnable {
   final Iterable items;
   final Runnable callback;
   final CancelableRunnable task;
   final FilterItemList owner;

   SequentialRunnable(final FilterItemList owner, final Iterable items, final Runnable callback, final CancelableRunnable task) {
      this.owner = owner;
      this.items = items;
      this.callback = callback;
      this.task = task;
   }

   public void run() {
      FilterItemList.accessSetItemsExpanded(this.owner, this.items, false);
      SequentialRunnable target = this;
      if(!ConfigFlags.shortCircuit) {
         if(this.callback != null) {
            this.callback.run();
         }

         target = this;
      }

      target.task.run();
   }
}
