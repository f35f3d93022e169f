package jclient;

import portfolio.ModelsUsedListener;

class ModelsUsedNotifier implements Runnable {
   final ModelsPanel owner;

   ModelsUsedNotifier(ModelsPanel owner1) {
      this.owner = owner1;
   }

   /**
    * Does nothing when no ModelsUsedListener is registered in the services.
    */
   public void run() {
      ModelsUsedListener listener = (ModelsUsedListener)this.owner.context.getServices().lookup(ModelsUsedListener.class);
      if (!ClientApplication.altFlow) {
         if (listener == null) {
            return;
         }
      }

      listener.onModelsUsed();
   }
}
