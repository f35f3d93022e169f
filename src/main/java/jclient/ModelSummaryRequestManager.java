/*
 * Queues model summary requests, holds the one request awaiting a reply, and turns FIX replies
 * into maps. New, cancel and modify requests each go onto their own zero-delay TimedQueue with its
 * own handler, but only once initialize has created the dispatcher; before that, with
 * ClientApplication.altFlow false, each callback gets null at once. A reply is posted to the
 * application as a ResponseDispatchTask and completes the stored callback only when its id matches
 * the stored request id. The static methods at the end let other classes in the package reach the
 * private state and the two parsers.
 */
package jclient;

import feature.indicator.quotedetail.QuoteDetailValue;

import jalrotor.def.AccountSpec;
import jalrotor.models.SummaryCallback;

import java.util.HashMap;
import java.util.Map;

import jfix.FieldIterator;
import jfix.FixField;
import jfix.FixMessage;

import jutils.DispatchQueue;
import jutils.KeyedQueue;
import jutils.Logger;
import jutils.TimedQueue;

public class ModelSummaryRequestManager {
   /**
    * The callback and id of the request currently awaiting a reply; set through setModel and
    * setRequestId and both cleared by a matching reply.
    */
   private SummaryCallback model;
   private String requestId;
   private DispatchQueue pending;
   /**
    * Each queue waits zero milliseconds and hands its entries to a handler that holds this
    * manager.
    */
   private final KeyedQueue requestQueue = new TimedQueue(0L, new RequestQueueHandler(this));
   private final KeyedQueue cancelQueue = new TimedQueue(0L, new CancelQueueHandler(this));
   private final KeyedQueue modifyQueue = new TimedQueue(0L, new ModifyQueueHandler(this));

   public void dispatchResponse(FixMessage finalResponse) {
      // The reply is not handled here; a ResponseDispatchTask carrying this manager and the reply
      // is posted on the application instance.
      ClientApplication.getInstance().post(new ResponseDispatchTask(this, finalResponse));
   }

   private DispatchQueue createDispatcher() {
      return new DispatchQueue(new DispatchQueueHandler(this));
   }

   public void requestNew(String message, SummaryCallback callback) {
      boolean altFlow = ClientApplication.altFlow;
      // A null dispatcher means initialize has not run, so the callback is answered with null and
      // nothing is queued; otherwise the message is keyed onto the new-request queue.
      KeyedQueue queue = this.pending;
      if (!altFlow) {
         if (queue == null) {
            callback.execute((FixMessage)null);
            if (!altFlow) {
               return;
            }
         }

         queue = this.requestQueue;
      }

      queue.enqueue(message, callback);
   }

   public void requestCancel(String message, SummaryCallback callback) {
      boolean altFlow = ClientApplication.altFlow;
      // Same rule as requestNew, but the message goes onto the cancel queue.
      KeyedQueue queue = this.pending;
      if (!altFlow) {
         if (queue == null) {
            callback.execute((FixMessage)null);
            if (!altFlow) {
               return;
            }
         }

         queue = this.cancelQueue;
      }

      queue.enqueue(message, callback);
   }

   public void requestModify(String message, SummaryCallback callback) {
      boolean altFlow = ClientApplication.altFlow;
      // Same rule as requestNew, but the message goes onto the modify queue.
      KeyedQueue queue = this.pending;
      if (!altFlow) {
         if (queue == null) {
            callback.execute((FixMessage)null);
            if (!altFlow) {
               return;
            }
         }

         queue = this.modifyQueue;
      }

      queue.enqueue(message, callback);
   }

   private void handleReply(FixMessage finalResponse, String responseId) {
      boolean altFlow = ClientApplication.altFlow;
      String text = responseId;
      if (!altFlow) {
         // The stored callback and id are cleared before the callback runs, so state it sets
         // during the call is not wiped afterwards.
         if (Logger.sameText(text, this.requestId)) {
            SummaryCallback callback = this.model;
            this.model = null;
            this.requestId = null;
            callback.execute(finalResponse);
            if (!altFlow) {
               return;
            }
         }

         // On a mismatch the warning shows the expected id, then the received one, and the stored
         // request stays pending.
         text = "Expecting %s but got %s";
      }

      Logger.warn(text, new Object[]{this.requestId, responseId});
   }

   private static Map parseAccounts(FixMessage finalResponse, String prop, int valueType) {
      boolean altFlow = ClientApplication.altFlow;
      // A null reply yields a null map, not an empty one.
      if (finalResponse == null) {
         return null;
      }

      HashMap accounts = new HashMap<>();
      FieldIterator fields = new FieldIterator(finalResponse.getFields());
      AccountSpec accountSpec = null;

      while (fields.hasNext()) {
         FixField field = fields.next();
         int tag = field.getTag();
         int expected = 1;
         check: {
            if (!altFlow) {
               if (tag == expected) {
                  // A tag 1 field starts a new account key from its text and prop; every later
                  // field whose tag equals valueType is stored as a double under the latest key,
                  // so a value field seen before any tag 1 field is stored under a null key.
                  accountSpec = new AccountSpec(field.getString(), prop);
                  if (!altFlow) {
                     break check;
                  }
               }

               if (altFlow) {
                  break check;
               }

               tag = field.getTag();
               expected = valueType;
            }

            if (tag == expected) {
               accounts.put(accountSpec, field.getDouble());
            }
         }

         if (altFlow) {
            break;
         }
      }

      return accounts;
   }

   private static Map parseQuoteDetails(FixMessage finalResponse, String key) {
      boolean altFlow = ClientApplication.altFlow;
      if (finalResponse == null) {
         return null;
      }

      Map result = new HashMap<>();
      FieldIterator fields = new FieldIterator(finalResponse.getFields());
      String name = "";
      double value = 0.0D;

      while (fields.hasNext()) {
         FixField field = fields.next();
         FixField current = field;
         tagDone: {
            pairTag: {
               valueTag: {
                  if (!altFlow) {
                     // Tags 15 and 6008 set the current name, 6917 sets the current value, and
                     // 6918 stores an entry; others are skipped. Name and value persist between
                     // entries, so for 6008 "A", 6917 1.5, 6918 2.0 the map gets "A" mapped to
                     // QuoteDetailValue(1.5, 2.0).
                     switch (current.getTag()) {
                        case 15:
                        case 6008:
                           current = field;
                           break;
                        case 6917:
                           break valueTag;
                        case 6918:
                           break pairTag;
                        default:
                           break tagDone;
                     }
                  }

                  name = current.getString();
                  if (!altFlow) {
                     break tagDone;
                  }
               }

               value = field.getDouble();
               if (!altFlow) {
                  break tagDone;
               }
            }

            result.put(name, new QuoteDetailValue(value, field.getDouble()));
         }

         if (altFlow) {
            break;
         }
      }

      return result;
   }

   public void initialize() {
      Logger.info("ModelSummaryRequestMgr init");
      if (!ClientApplication.altFlow) {
         // Re-initializing shuts down the previous dispatcher before its replacement is created,
         // so only the newest one is held.
         if (this.pending != null) {
            this.pending.shutdown();
         }
      }

      this.pending = this.createDispatcher();
   }

   static Map accountsFrom(FixMessage finalResponse, String prop, int valueType) {
      return parseAccounts(finalResponse, prop, valueType);
   }

   static DispatchQueue pendingOf(ModelSummaryRequestManager manager) {
      return manager.pending;
   }

   static Map quoteDetailsFrom(FixMessage finalResponse, String key) {
      return parseQuoteDetails(finalResponse, key);
   }

   static void handleReplyOf(ModelSummaryRequestManager manager, FixMessage finalResponse, String responseId) {
      manager.handleReply(finalResponse, responseId);
   }

   static String setRequestId(ModelSummaryRequestManager manager, String requestId) {
      manager.requestId = requestId;
      return requestId;
   }

   static SummaryCallback setModel(ModelSummaryRequestManager manager, SummaryCallback model) {
      manager.model = model;
      return model;
   }
}
