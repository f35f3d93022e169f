/*
 * Turns incoming market data messages into calls on a MarketDataFeed and on an EsignalConnection.
 * processMessage reads field 35 as the message type and sends each type either to the connection
 * (orders, service messages, logons) or to the feed. Type "U" goes through dispatchMessage, which
 * uses field 6040 to pick a realtime, snapshot, delta or final callback. Ticks come in through
 * dispatchTick or processTicks and end in deliverTick, which either adds ErrorCodes ticks to a
 * per-server TickGroup or passes TorleRelSubscription ticks to deliverTorleRel. Tag lookups go
 * through the connection's service manager cast to TickTagRegistry. Methods that read
 * MarketDataSettings.alternateFlow take the branches described here when it is false.
 */
package rallero;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import torlerel.TorleRelSet;
import torlerel.TorleRelSubscription;

import teltelio.FarmAuthConnection;

import jccp.MarketDataRequest;
import jccp.MarketDataType;
import jccp.MarketDataUpdate;

import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.TagKey;

import jconnection.feed.MarketDataFeed;
import jconnection.service.ServiceType;

import jfix.MessageHandler;

import jmarketrules.MarketRules;

import jutils.Logger;

import obtator.jutils.ErrorLog;

class MarketDataFeedHandler extends BaseFeedHandler {
   /**
    * Shared counter behind handlerId. It starts at 1 and is only advanced inside the synchronized
    * nextHandlerId, so handlers built concurrently get distinct ids.
    */
   private static int nextId = 1;
   /**
    * Set once per instance. processTicks puts it together with the server id into the
    * MarketDataRequest it uses to look up local tags.
    */
   private final int handlerId = nextHandlerId();
   private final MarketDataFeed feed;
   private final EsignalConnection context;
   private final FarmAuthConnection authenticator;
   /**
    * Read from the feed once, in the constructor, so later changes on the feed are not seen.
    * processUpdate uses it for the FROZEN_TOP filter and for the top quote each tick gets.
    */
   private final boolean deepEnabled;

   private static synchronized int nextHandlerId() {
      return nextId++;
   }

   protected EsignalConnection getContext() {
      return this.context;
   }

   public int getHandlerId() {
      return this.handlerId;
   }

   protected MarketDataFeedHandler(String conid, Object owner, MarketDataFeed eventMgr, EsignalConnection symMgr) {
      super(conid, owner, symMgr.getHandlerSettings());
      this.feed = eventMgr;
      this.context = symMgr;
      this.authenticator = symMgr.getAuthManager();
      this.deepEnabled = eventMgr.isDeepEnabled();
   }

   public static MarketDataFeedHandler create(String symbol, Object owner, MarketDataFeed eventMgr, EsignalConnection conn) {
      // A HISTORICAL_DATA connection gets a HistoricalDataHandler, which is not given the symbol.
      // Every other service type gets a plain MarketDataFeedHandler for that symbol.
      return (MarketDataFeedHandler)(conn.getServiceType() != ServiceType.HISTORICAL_DATA ? new MarketDataFeedHandler(symbol, owner, eventMgr, conn) : new HistoricalDataHandler(owner, eventMgr, conn));
   }

   @Override
   public void handleAuthMessage(byte[] buffer, int offset, int length) {
      // The payload follows a five-byte header, and the one-byte type sits at offset + 3. For
      // offset 0 and length 10, byte 3 is the type and bytes 5 to 14 are copied. The buffer must
      // hold offset + 5 + length bytes or arraycopy throws.
      byte[] rawData = new byte[length];
      System.arraycopy(buffer, offset + 5, rawData, 0, length);
      String msgType = new String(buffer, offset + 3, 1);
      this.authenticator.onData(length, rawData, msgType);
      // The connection is notified only after the authenticator has consumed the data.
      this.context.onAuthMsg();
   }

   @Override
   public void processMessage(String text, byte[] data, int length) {
      // With alternateFlow false, the raw text is logged when raw logging is on, and then field 35
      // picks the route. "1" goes to sendOrder, "3" to forwardToService, "A" to onLogon, "W" to
      // forwardUnsynced and "U" to dispatchMessage, while "0" matches none of them. b1 is reused
      // as the running match flag. Every type other than "0" and "1" calls reset() before its
      // route, so a "W" resets first and then forwards.
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      MessageHandler message = new MessageHandler(text);
      String msgType = message.getString(35);
      boolean b1 = this.context.getServiceManager().isRawLoggingEnabled();

      if (!alternateFlow) {
         if (b1) {
            this.context.getServiceManager().logRaw(text);
         }

         b1 = msgType.equals("0");
      }

      if (!alternateFlow) {
         if (!b1) {
            b1 = msgType.equals("1");

            if (!alternateFlow) {
               if (!b1) {
                  this.reset();
               }

               b1 = msgType.equals("1");
            }
         } else {
            b1 = msgType.equals("1");
         }
      }

      if (!alternateFlow) {
         if (b1) {
            this.context.sendOrder(message);

            if (!alternateFlow) {
               return;
            }
         }

         b1 = msgType.equals("3");
      }

      if (!alternateFlow) {
         if (b1) {
            // Holding the logger's lock keeps this call from running at the same time as the feed
            // callbacks below that take the same lock.
            synchronized(Logger.getLock()) {
               this.context.forwardToService(message);
            }

            if (!alternateFlow) {
               return;
            }
         }

         b1 = msgType.equals("A");
      }

      if (!alternateFlow) {
         if (b1) {
            this.context.onLogon(message);

            if (!alternateFlow) {
               return;
            }
         }

         b1 = msgType.equals("W");
      }

      if (!alternateFlow) {
         if (b1) {
            this.forwardUnsynced(message);

            if (!alternateFlow) {
               return;
            }
         }

         b1 = msgType.equals("U");
      }

      if (b1) {
         // This parse also carries the raw bytes, while the earlier routes get a text-only
         // MessageHandler.
         this.dispatchMessage(new MessageHandler(text, data));
      }
   }

   private void dispatchMessage(MessageHandler message) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      // 10002 and 10005 go to forwardRealtime, 10012 to forwardSnapshot, 10022 to forwardDelta and
      // 10032 to forwardFinal; any other value is dropped. The labelled blocks let the switch jump
      // straight to the snapshot or delta call. With alternateFlow true the switch is skipped, and
      // the message goes to the snapshot, delta and final callbacks in that order.
      int marketDataType = message.getInt(6040);
      delta: {
         snapshot: {
            if (!alternateFlow) {
               switch(marketDataType) {
               case 10002:
               case 10005:
                  this.forwardRealtime(message);
                  break;
               case 10012:
                  break snapshot;
               case 10022:
                  break delta;
               case 10032:
                  this.forwardFinal(message);
                  return;
               default:
                  return;
               }
            }

            if (!alternateFlow) {
               return;
            }
         }

         this.forwardSnapshot(message);

         if (!alternateFlow) {
            return;
         }
      }

      this.forwardDelta(message);

      if (!alternateFlow) {
         return;
      }

      this.forwardFinal(message);
   }

   @Override
   protected void handleRawData(byte[] data, int offset, int length) {
      if (this.context.getServiceManager().isRawLoggingEnabled()) {
         // The text starts at index 0, not at offset, and runs to offset + length capped at the
         // array size. With an 8-byte array, offset 4 and length 6, all 8 bytes are logged.
         String rawText = new String(data, 0, Math.min(offset + length, data.length));
         this.context.getServiceManager().logRaw(rawText);
      }

   }

   // A min tick is valid when it is positive and not Double.MAX_VALUE.
   private boolean isValidMinTick(double minTick) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      // The value is compared first against zero, so 0, negatives and NaN return false. It is then
      // compared against Double.MAX_VALUE, where only an exact match returns false. So 0.25
      // passes, Double.MAX_VALUE fails and positive infinity passes.
      int minTickStatus = minTick > 0.0D ? 1 : (minTick == 0.0D ? 0 : -1);
      if (!alternateFlow) {
         if (minTickStatus <= 0) {
            byte minTickStatus1 = 0;

            return (minTickStatus1 & 1) != 0;
         }

         minTickStatus = minTick > Double.MAX_VALUE ? 1 : (minTick == Double.MAX_VALUE ? 0 : -1);
      }

      if (alternateFlow) {
         return (minTickStatus & 1) != 0;
      } else if (minTickStatus != 0) {
         byte minTickStatus2 = 1;

         return (minTickStatus2 & 1) != 0;
      } else {
         byte minTickStatus3 = 0;

         return (minTickStatus3 & 1) != 0;
      }
   }

   @Override
   protected void handleLastInfo(String lastInfo) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      // For "12,0.05,3;7,0,4", contract 12 on server 3 gets 0.05. Contract 7 on server 4 then gets
      // 0.01, because 0 fails isValidMinTick. Empty entries are skipped, and entries without
      // exactly three fields are logged and skipped.
      StringTokenizer tok = new StringTokenizer(lastInfo, ";");

      try {
         while(tok.hasMoreElements()) {
            String token = (String)tok.nextElement();
            if (token != null && token.length() > 0) {
               // Each entry is "conid,minTick,serverTag".
               StringTokenizer infoTok = new StringTokenizer(token, ",");
               Object conidToken = infoTok;
               if (!alternateFlow) {
                  if (infoTok.countTokens() != 3) {
                     Logger.error("Wrong number of elements in last info, " + token);

                     if (!alternateFlow) {
                        continue;
                     }
                  }

                  conidToken = infoTok.nextElement();
               }

               Integer conid = Integer.valueOf((String)conidToken);
               Double minTick = Double.valueOf((String)infoTok.nextElement());
               Integer serverId = Integer.valueOf((String)infoTok.nextElement());
               // A conid with no contract on the feed is logged and skipped without stopping the
               // loop.
               Contract2 contract = this.feed.getContract(conid.intValue());
               apply: {
                  found: {
                     if (!alternateFlow) {
                        if (contract != null) {
                           break found;
                        }

                        Logger.error("Error: can't find contract for conid " + conid);
                     }

                     if (!alternateFlow) {
                        break apply;
                     }
                  }

                  if (!alternateFlow) {
                     if (!this.isValidMinTick(minTick.doubleValue())) {
                        Logger.warning("Warning: minTick from farm (" + minTick + ") is not valid for:" + contract);
                        minTick = 0.01D;
                     }
                  }

                  // Reached only when a contract was found, with the min tick possibly replaced by
                  // the 0.01 fallback.
                  this.applyMinTick(serverId.intValue(), minTick.doubleValue(), contract);
               }

               if (alternateFlow) {
                  return;
               }
            }
         }

         return;
      } catch (Exception e) {
         Logger.error("Exception caught in handle last info");
      }
   }

   @Override
   protected void processTicks(int serverId, TagKey serverTag, double minTick) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;

      // The service manager must be a TickTagRegistry or the cast throws. The request pairs this
      // handler's id with the server id.
      for (TagKey localTag : (List<TagKey>)((TickTagRegistry)this.context.getServiceManager()).getLocalTags(serverTag, new MarketDataRequest(this.handlerId, serverId))) {
         TickTagInfo tagInfo = ((TickTagRegistry)this.context.getServiceManager()).getTagInfo(localTag);
         found: {
            if (!alternateFlow) {
               if (tagInfo != null) {
                  break found;
               }

               // A local tag with no info is removed from this server's tags and skipped.
               this.removeTag(serverId, localTag);
            }

            if (!alternateFlow) {
               continue;
            }
         }

         if (!this.isValidMinTick(minTick)) {
            Logger.warning("Warning: minTick from farm (" + minTick + ") is not valid for:" + tagInfo);
            // The fallback is stored back into minTick, so every later tag in this loop also gets
            // 0.01.
            minTick = 0.01D;
         }

         TickEvent tick = tagInfo.getTick();
         deliver: {
            if (!alternateFlow) {
               if (tick != null) {
                  // fromDispatch is false on this path and true on the calls from dispatchTick.
                  this.deliverTick(tick, tagInfo.getMarketDataType(), tagInfo.getTopQuote(), tagInfo.getUpdateType(), tagInfo.isDeep(), localTag, serverId, minTick, false);
                  break deliver;
               }

               Logger.error("Error: no EC or gen tick for local tag " + localTag + " and server tag " + serverId);
            }

            if (alternateFlow) {
               this.deliverTick(tick, tagInfo.getMarketDataType(), tagInfo.getTopQuote(), tagInfo.getUpdateType(), tagInfo.isDeep(), localTag, serverId, minTick, false);
            }
         }

         if (alternateFlow) {
            break;
         }
      }
   }

   public boolean dispatchTick(TickEvent tick, MarketDataType entryType, TopQuote bookEntry, MarketDataType updateType, boolean isDeep, TagKey source, int serverId) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      boolean delivered = false;
      // The registry lookup only checks that source is known, and an unknown tag returns false
      // before any lock is taken. The lock actually held is getTickLock().
      Object lock = ((TickTagRegistry)this.context.getServiceManager()).getTagInfo(source);
      if (!alternateFlow) {
         if (lock == null) {
            return delivered;
         }

         lock = this.getTickLock();
      }

      synchronized(lock) {
         boolean matched = tick instanceof ErrorCodes;
         done: {
            if (!alternateFlow) {
               if (matched) {
                  // An ErrorCodes tick is delivered only when its server already has a TickGroup,
                  // and it uses that group's min tick. With no group, false is returned and no
                  // group is created here.
                  TickGroup task = (TickGroup)this.getTickGroup(serverId);
                  if (task != null) {
                     delivered = this.deliverTick(tick, entryType, bookEntry, updateType, isDeep, source, serverId, task.getMinTick(), true);
                  }

                  if (!alternateFlow) {
                     break done;
                  }
               }

               matched = tick instanceof TorleRelSubscription;
            }

            unknown: {
               if (!alternateFlow) {
                  if (!matched) {
                     break unknown;
                  }

                  // Generic subscriptions are handed Double.MAX_VALUE as their min tick.
                  matched = this.deliverTick(tick, entryType, bookEntry, updateType, isDeep, source, serverId, Double.MAX_VALUE, true);
               }

               delivered = matched;

               if (!alternateFlow) {
                  break done;
               }
            }

            // Reached for a tick that is neither ErrorCodes nor TorleRelSubscription, so delivered
            // stays false.
            ErrorLog.error("Error: unknown type " + tick.getClass());
         }
      }

      return delivered;
   }

   /**
    * ErrorCodes ticks subscribe, join the server's group and always return true. Generic
    * subscriptions defer to deliverTorleRel. Other types are logged and return false.
    */
   private boolean deliverTick(TickEvent tick, MarketDataType entryType, TopQuote bookEntry, MarketDataType updateType, boolean isDeep, TagKey source, int serverId, double minTick, boolean fromDispatch) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      boolean delivered = false;
      boolean matched = tick instanceof ErrorCodes;
      unknown: {
         TickEvent current;
         generic: {
            if (!alternateFlow) {
               if (matched) {
                  ErrorCodes opt = (ErrorCodes)tick;
                  // The tick gets the caller's min tick before it subscribes. A deep entry type
                  // also clears the tick's deep book after the subscribe.
                  opt.setMinTick(minTick, entryType);
                  if (!alternateFlow) {
                     opt.subscribe(source, entryType, bookEntry, isDeep);
                     if (entryType.isDeep()) {
                        opt.getDeepBook().clear();
                     }
                  } else {
                     opt.getDeepBook().clear();
                  }

                  TickGroup task = (TickGroup)this.getTickGroup(serverId);
                  if (!alternateFlow) {
                     // The first tick for a server creates that server's TickGroup, using the
                     // market-rules default min tick instead of minTick when the tick uses market
                     // rules. Later ticks join the existing group, and its min tick is left
                     // unchanged.
                     if (task == null) {
                        if (opt.usesMarketRules()) {
                           minTick = MarketRules.DEFAULT.getMinTick();
                        }

                        task = new TickGroup(entryType, updateType, minTick);
                        this.putTickGroup(serverId, task);
                     }
                  }

                  task.add(opt);
                  delivered = true;

                  if (!alternateFlow) {
                     return delivered;
                  }
               }

               current = tick;

               if (alternateFlow) {
                  break generic;
               }

               matched = current instanceof TorleRelSubscription;
            }

            if (!matched) {
               break unknown;
            }

            current = tick;
         }

         TorleRelSubscription subscription = (TorleRelSubscription)current;
         boolean result = subscription instanceof TorleRelListener;
         if (!alternateFlow) {
            // A TorleRelListener is bound to the server and entry type before deliverTorleRel
            // runs, and deliverTorleRel's result is what is returned.
            if (result) {
               ((TorleRelListener)subscription).bindServerTag(serverId, entryType);
            }

            result = this.deliverTorleRel(serverId, minTick, subscription, updateType, fromDispatch);
         }

         delivered = result;

         if (!alternateFlow) {
            return delivered;
         }
      }

      Logger.error("Error: unknown type " + tick.getClass());
      return delivered;
   }

   @Override
   protected void processUpdate(MarketDataUpdate update) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      // A null tick collection publishes nothing. Otherwise the update is published once for each
      // tick that survives the filter below.
      Collection errorGroup = (Collection)update.getTicks();
      if (errorGroup == null) {
         return;
      }

      Iterator e;
      select: {
         Collection tags;
         // Without deep support, a FROZEN_TOP update with more than one tick is narrowed to the
         // first tick whose state is fresh at the current time. If no tick is fresh, all of them
         // are kept.
         if (!this.deepEnabled && update.getType() == MarketDataType.FROZEN_TOP) {
            tags = errorGroup;
            if (!alternateFlow) {
               if (tags.size() > 1) {
                  // Keep only the first tick whose state is still fresh.
                  long now = System.currentTimeMillis();
                  Iterator candidates = errorGroup.iterator();

                  do {
                     if (!candidates.hasNext()) {
                        break;
                     }

                     e = candidates;

                     if (alternateFlow) {
                        break select;
                     }

                     ErrorCodes optionTick = (ErrorCodes)e.next();
                     if (optionTick.getTickState().isFresh(now)) {
                        errorGroup = new HashSet();
                        errorGroup.add(optionTick);
                        if (!alternateFlow) {
                           break;
                        }
                     }
                  } while(!alternateFlow);
               }

               tags = errorGroup;
            }
         } else {
            tags = errorGroup;
         }

         e = tags.iterator();
      }

      while(e.hasNext()) {
         // Each element must be an ErrorCodes, or the cast throws.
         ErrorCodes optionTick1 = (ErrorCodes)e.next();
         boolean deep = update.getType().isDeep();
         quote: {
            // A deep update type gives the tick NONE. A non-deep update gives null when this
            // handler is deep-enabled and ALL otherwise. With three non-deep ticks and deep
            // support off, each tick gets ALL and publish runs three times.
            if (!alternateFlow) {
               if (deep) {
                  update.setTopQuote(optionTick1, TopQuote.NONE);
                  if (!alternateFlow) {
                     break quote;
                  }
               }

               deep = this.deepEnabled;
            }

            if (deep) {
               update.setTopQuote(optionTick1, (TopQuote)null);
               if (alternateFlow) {
                  update.setTopQuote(optionTick1, TopQuote.ALL);
               }
            } else {
               update.setTopQuote(optionTick1, TopQuote.ALL);
            }
         }

         // The same update object is published after each tick's top quote is set, so the feed
         // receives it once per tick.
         this.feed.publish(update);

         if (alternateFlow) {
            break;
         }
      }
   }

   @Override
   protected void reset() {
      this.context.reset();
   }

   @Override
   protected void forwardText(String text) {
      this.context.forwardText(text);
   }

   @Override
   protected void forwardMessage(ServiceMessage msg) {
      this.context.forwardEvent(msg);
   }

   /**
    * Events go straight to the feed, while forwardMessage sends ServiceMessages to the connection.
    */
   @Override
   public void forwardEvent(ServiceEvent event) {
      this.feed.onEvent(event);
   }

   private void forwardRealtime(MessageHandler message) {
      // These four callbacks hold Logger's lock, so they run one at a time with each other and
      // with forwardToService in processMessage. forwardUnsynced takes no lock.
      synchronized(Logger.getLock()) {
         this.feed.onRealtime(message);
      }
   }

   private void forwardSnapshot(MessageHandler message) {
      synchronized(Logger.getLock()) {
         this.feed.onSnapshot(message);
      }
   }

   private void forwardDelta(MessageHandler message) {
      synchronized(Logger.getLock()) {
         this.feed.onDelta(message);
      }
   }

   private void forwardFinal(MessageHandler message) {
      synchronized(Logger.getLock()) {
         this.feed.onFinal(message);
      }
   }

   private void forwardUnsynced(MessageHandler message) {
      this.feed.onUnsynced(message);
   }

   void notifyListeners(ErrorCodes errorTick) {
      boolean alternateFlow = MarketDataSettings.alternateFlow;
      // Generic subscriptions, when present, are notified before the tick itself. Without them,
      // only the tick is notified.
      TorleRelSet genericTicks = errorTick.getTickState().getGenericTicks();
      if (!alternateFlow) {
         if (genericTicks != null) {
            Iterator iterator = genericTicks.getSubscriptions().iterator();

            while(iterator.hasNext()) {
               this.notifyTick((TorleRelSubscription)iterator.next());
               if (alternateFlow) {
                  return;
               }
            }
         }

         this.notifyTick((TickEvent)errorTick);
      }

   }
}
