package ixnorel;

import jutils.ResultCollector;

/**
 * Where a combo definition lookup notes its results: the collector, logged on the processor's
 * connection.
 */
class ResultCallback {
   private final ComboValidationProcessor processor;
   private final ResultCollector collector;

   ResultCallback(ComboValidationProcessor processor, ResultCollector collector) {
      this.processor = processor;
      this.collector = collector;
   }

   void onResult(String result) {
      collector.add(result);
      processor.getConnection().logMessage(result, 5);
   }

   ResultCollector getCollector() {
      return collector;
   }
}
