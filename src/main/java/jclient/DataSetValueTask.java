/*
 * Captures a value sink and a string so that writing the string into the sink happens later,
 * whenever run is called.
 */
package jclient;

import trader.common.data.ValueSink;

class DataSetValueTask implements Runnable {
   final ValueSink target;
   final String value;
   final DataUpdater owner;

   DataSetValueTask(DataUpdater owner1, ValueSink target1, String value1) {
      this.owner = owner1;
      this.target = target1;
      this.value = value1;
   }

   public void run() {
      this.target.setValue(this.value);
   }
}
