/*
 * Presents a filtered view of a source ListModel: a boolean flag per source row decides
 * visibility, and positions in this model count only flagged rows. The model listens to its source
 * and, on each insert, removal or change there, rebuilds the flags and forwards the event to its
 * own listeners with indexes translated into filtered positions. setIncluded hides or shows single
 * rows, and size is kept in step with the flags by each change rather than recounted.
 */
package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import jutils.Logger;

public class FilteredListModel implements ListModel, ListDataListener {
   /**
    * One flag per source row, resized on each source insert or removal; true rows are visible.
    */
   private boolean[] included;
   private final ArrayList listeners;
   private final ListModel source;
   private int size;

   /**
    * Registering at once means source edits after construction reach the handlers below; every row
    * starts visible, so size equals the source size.
    */
   public FilteredListModel(final ListModel src) {
      this.listeners = new ArrayList();
      this.source = src;
      this.source.addListDataListener(this);
      this.included = new boolean[this.source.getSize()];
      this.size = this.source.getSize();
      Arrays.fill(this.included, true);
   }

   // Position of the given source row among the included rows.
   public int filteredIndexOf(final int index) {
      // With flags T,F,T, index 2 gives 1 and the hidden index 1 gives 0, the position of the
      // nearest visible row before it; index -1 gives -1.
      int idx = -1;
      for(int i = 0; i <= index; ++i) {
         if(this.included[i]) {
            ++idx;
         }
      }

      return idx;
   }

   // Source row of the given included position, or -1.
   public int sourceIndexOf(final int index) {
      boolean flag = ConfigFlags.shortCircuit;
      // Stops at the first row where the running count of visible rows reaches index, so with
      // T,F,T index 1 returns source row 2; running off the end returns -1.
      int idx = -1;
      int i = 0;

      while(true) {
         if(i < this.included.length) {
            if(flag) {
               break;
            }

            if(this.included[i]) {
               ++idx;
            }

            if(idx != index) {
               ++i;
               if(!flag) {
                  continue;
               }
            }

            idx = i;
         } else {
            idx = -1;
         }
         break;
      }

      return idx;
   }

   /**
    * Setting a row to its current value fires nothing. With T,F,T, showing row 1 fires an add at
    * position 1 and size goes from 2 to 3; exceptions such as an index past the flags are logged,
    * not thrown.
    */
   public void setIncluded(final int index, final boolean value) {
      try {
         // A removed row's position is taken before the flag changes, an added row's after.
         int idx = this.filteredIndexOf(index);
         if(value && !this.included[index]) {
            this.included[index] = value;
            idx = this.filteredIndexOf(index);
            ++this.size;
            this.fireIntervalAdded(new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, idx, idx));
         } else if(!value && this.included[index]) {
            this.included[index] = value;
            --this.size;
            this.fireIntervalRemoved(new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, idx, idx));
         }
      } catch (Exception e) {
         Logger.logException(e);
      }

   }

   public int getSize() {
      return this.size;
   }

   /**
    * Positions at or past size return null before any scan.
    */
   public Object getElementAt(final int index) {
      int idx = index;
      if(!ConfigFlags.shortCircuit) {
         if(idx >= this.size) {
            return null;
         }

         idx = this.sourceIndexOf(index);
      }

      return idx != -1?this.source.getElementAt(idx):null;
   }

   private void fireIntervalAdded(final ListDataEvent evt) {
      Iterator it = this.listeners.iterator();

      while(it.hasNext()) {
         ((ListDataListener)it.next()).intervalAdded(evt);
      }
   }

   private void fireIntervalRemoved(final ListDataEvent evt) {
      Iterator it = this.listeners.iterator();

      while(it.hasNext()) {
         ((ListDataListener)it.next()).intervalRemoved(evt);
      }
   }

   private void fireContentsChanged(final ListDataEvent evt) {
      Iterator it = this.listeners.iterator();
      boolean flag = ConfigFlags.shortCircuit;

      while(true) {
         if(it.hasNext()) {
            ((ListDataListener)it.next()).contentsChanged(evt);
            if(!flag) {
               continue;
            }
         }

         return;
      }
   }

   public void addListDataListener(final ListDataListener l) {
      this.listeners.add(l);
   }

   public void removeListDataListener(final ListDataListener l) {
      this.listeners.remove(l);
   }

   /**
    * Flags before i0 are copied, the inserted rows are set true so new source rows appear, and
    * later flags shift up by count; event positions are taken after the swap. Flags T,F,T with
    * rows 1 to 2 inserted become T,T,T,F,T, the event covers positions 1 to 2 and size goes from 2
    * to 4.
    */
   public void intervalAdded(final ListDataEvent evt) {
      boolean flag = ConfigFlags.shortCircuit;
      int i0 = evt.getIndex0();
      int i1 = evt.getIndex1();
      int count = i1 - i0 + 1;
      boolean[] newInc = new boolean[this.included.length + count];
      int i = 0;
      int j;
      int limit = 0;
      int state;

      while(true) {
         if(i < i0) {
            j = i;
            if(!flag) {
               limit = this.included.length;
               if(flag) {
                  state = 1;
                  break;
               }

               if(j < limit) {
                  newInc[i] = this.included[i];
                  ++i;
                  if(!flag) {
                     continue;
                  }
               }

               j = i0;
            }
         } else {
            j = i0;
         }

         i = j;
         state = 0;
         break;
      }

      while(true) {
         if(state != 0) {
            int pos;
            int bound;
            if(j < limit) {
               pos = i;
               bound = i1;
               if(!flag && !flag) {
                  if(pos <= bound) {
                     newInc[i] = true;
                     ++i;
                     if(!flag) {
                        state = 0;
                        continue;
                     }
                  }

                  pos = i1;
                  bound = 1;
               }
            } else {
               pos = i1;
               bound = 1;
            }

            int iStart = pos + bound;
            int iEnd;
            while(true) {
               if(iStart < newInc.length) {
                  iEnd = this.included.length;
                  if(flag || flag) {
                     break;
                  }

                  if(iStart - count < iEnd) {
                     newInc[iStart] = this.included[iStart - count];
                     ++iStart;
                     if(!flag) {
                        continue;
                     }
                  }
               }

               this.included = newInc;
               iStart = this.filteredIndexOf(i0);
               iEnd = this.filteredIndexOf(i1);
               break;
            }

            this.size += count;
            this.fireIntervalAdded(new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, iStart, iEnd));
            return;
         }

         j = i;
         limit = newInc.length;
         state = 1;
      }
   }

   public void intervalRemoved(final ListDataEvent evt) {
      boolean flag = ConfigFlags.shortCircuit;
      int i0 = evt.getIndex0();
      int i1 = evt.getIndex1();
      // Positions are taken before the flags shrink; filteredIndexOf(i0 - 1) + 1 is the first
      // visible position at or after i0, and 0 when i0 is 0.
      int iStart = this.filteredIndexOf(i0 - 1) + 1;
      int iEnd = this.filteredIndexOf(i1);
      int count = i1 - i0 + 1;
      boolean[] newInc = new boolean[this.included.length - count];
      int i = 0;

      while(true) {
         if(i < i0) {
            newInc[i] = this.included[i];
            ++i;
            if(flag) {
               break;
            }

            if(!flag) {
               continue;
            }
         }

         i = i1 + 1;
         break;
      }

      while(i < this.included.length) {
         newInc[i - count] = this.included[i];
         ++i;
         if(flag) {
            return;
         }

         if(flag) {
            break;
         }
      }

      this.included = newInc;
      // Only visible rows in the removed range reduce size. With T,F,T,T and rows 1 to 2 removed,
      // the range is position 1 to 1 and the flags become T,T; removing only hidden row 1 gives an
      // empty range, no size change and no event.
      this.size -= iEnd - iStart + 1;
      if(iEnd >= iStart) {
         this.fireIntervalRemoved(new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, iStart, iEnd));
      }
   }

   /**
    * Re-indexed into filtered positions; a change of filtered-out rows alone is not passed on.
    */
   public void contentsChanged(final ListDataEvent evt) {
      int iStart = this.filteredIndexOf(evt.getIndex0() - 1) + 1;
      int iEnd = this.filteredIndexOf(evt.getIndex1());
      if(iEnd >= iStart) {
         this.fireContentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, iStart, iEnd));
      }
   }
}
