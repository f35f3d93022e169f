/*
 * Keeps a synchronized list of ClientTypeObserver objects and finds which application registry
 * items are observed for a client type. With ClientApplication.altFlow false, an item counts as
 * observed when it is active, its observer count at the type's ordinal is above zero, and the
 * type's shouldObserve accepts it; the two collect methods return those items or their keys as
 * sets. The notify and broadcast methods copy the observer list under its lock and then call
 * observers outside it, so a callback that adds or removes an observer does not disturb the loop
 * in progress.
 */
package jclient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ObserverRegistry {
   /**
    * Iterating a synchronized list needs its lock held, which snapshotObservers does while
    * copying.
    */
   private final List observers = Collections.synchronizedList(new ArrayList<>());

   private ClientApplication getContext() {
      return ClientApplication.getInstance();
   }

   public void addObserver(ClientTypeObserver observer) {
      this.observers.add(observer);
   }

   public void removeObserver(ClientTypeObserver observer) {
      this.observers.remove(observer);
   }

   public Collection collectObserved(IObservedEcClient.ClientType type) {
      boolean altFlow = ClientApplication.altFlow;
      // A HashSet, so an item met twice is returned once.
      Collection matched = new HashSet<>();

      // The checks run cheapest first: an inactive item is skipped before its counts are read, and
      // a count of zero or less skips the shouldObserve call.
      for (ErrorCodes contract : (List<ErrorCodes>)this.getContext().getRegistry().getItems()) {
         int state = contract.isActive() ? 1 : 0;
         check: {
            if (!altFlow) {
               if (state == 0) {
                  break check;
               }

               state = contract.getObserverCounts()[type.ordinal()];
            }

            if (!altFlow) {
               if (state <= 0) {
                  break check;
               }

               state = type.shouldObserve(contract) ? 1 : 0;
            }

            if (!altFlow && state != 0) {
               matched.add(contract);
            }
         }

         if (altFlow) {
            break;
         }
      }

      return matched;
   }

   public Collection collectObservedKeys(IObservedEcClient.ClientType type) {
      boolean altFlow = ClientApplication.altFlow;
      Collection matched = new HashSet<>();

      // Same filter as collectObserved, but keys are gathered, so two items sharing a key give one
      // entry.
      for (ErrorCodes contract : (List<ErrorCodes>)this.getContext().getRegistry().getItems()) {
         int state = contract.isActive() ? 1 : 0;
         check: {
            if (!altFlow) {
               if (state == 0) {
                  break check;
               }

               state = contract.getObserverCounts()[type.ordinal()];
            }

            if (!altFlow) {
               if (state <= 0) {
                  break check;
               }

               state = type.shouldObserve(contract) ? 1 : 0;
            }

            if (!altFlow && state != 0) {
               matched.add(contract.getKey());
            }
         }

         if (altFlow) {
            break;
         }
      }

      return matched;
   }

   private Collection snapshotObservers() {
      Collection result = new ArrayList<>();
      synchronized(this.observers) {
         result.addAll(this.observers);
      }

      return result;
   }

   public void notifyObservers(ErrorCodes item, IObservedEcClient.ClientType type) {
      // Nothing is sent when the type rejects the item; otherwise each observer watching the type
      // gets onObserved.
      if (type.shouldObserve(item)) {
         for (ClientTypeObserver observer : (Collection<ClientTypeObserver>)this.snapshotObservers()) {
            if (observer.isObserving(type)) {
               observer.onObserved(item, type);
            }
         }
      }
   }

   public void broadcastType(IObservedEcClient.ClientType type) {
      boolean altFlow = ClientApplication.altFlow;

      // Only observers watching the type are reset.
      for (ClientTypeObserver observer : (Collection<ClientTypeObserver>)this.snapshotObservers()) {
         if (!altFlow) {
            if (observer.isObserving(type)) {
               observer.onTypeReset(type);
            }
         } else {
            observer.onTypeReset(type);
         }

         if (altFlow) {
            break;
         }
      }
   }

   public void notifyRemoved(ErrorCodes item, IObservedEcClient.ClientType type) {
      for (ClientTypeObserver observer : (Collection<ClientTypeObserver>)this.snapshotObservers()) {
         if (observer.isObserving(type)) {
            observer.onRemoved(item, type);
         }
      }
   }
}
