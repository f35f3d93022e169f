/*
 * Callback that writes the index fixed at construction into each RecordData passed to applyIndex,
 * through setIndex.
 */
package jclient.record;

import jclient.RecordData;

import jutils.Callback;

class IndexedApplier implements Callback<RecordData> {
   final int index;
   final RecordList owner;

   IndexedApplier(RecordList owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public void applyIndex(RecordData data) {
      data.setIndex(this.index);
   }
}
