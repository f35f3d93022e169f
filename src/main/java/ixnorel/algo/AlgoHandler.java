package ixnorel.algo;

import java.util.LinkedHashMap;
import java.util.Map;

import feature.algotrader.AccDistFields;

import ixnorel.DeadlockMonitor;
import ixnorel.Messages;

import jclient.OrderCreator;

import norrivio.algo.AlgoExchanges;

/**
 * The algo an outside program asked for with its order: the strategy and its parameters, and the
 * exchanges it may use.
 */
public class AlgoHandler {
   public static final String ACC_DIST = "AccuDistr";

   private final String strategy;
   private final Map<String, String> params = new LinkedHashMap<String, String>();
   private AlgoExchanges exchanges;

   public AlgoHandler(String strategy) {
      this.strategy = strategy;
   }

   public String getStrategy() {
      return strategy;
   }

   public void setParam(String name, String value) {
      params.put(name, value);
   }

   public boolean isAccDist() {
      return ACC_DIST.equalsIgnoreCase(strategy);
   }

   public void fillAccDistFields(AccDistFields fields) {
      for (Map.Entry<String, String> e : params.entrySet()) {
         fields.put(e.getKey(), e.getValue());
      }
   }

   /** The exchanges the algo may use for the order; none is an error. */
   public void setExchanges(AlgoExchanges exchanges, OrderCreator order) throws DeadlockMonitor {
      if (exchanges == null || exchanges.isEmpty()) {
         throw new DeadlockMonitor(Messages.NO_ALGO_EXCHANGES);
      }
      this.exchanges = exchanges;
   }

   public AlgoExchanges getExchanges() {
      return exchanges;
   }

   /** Puts the algo on the order: its strategy and parameters, routed to SMART over its exchanges. */
   public void applyTo(Object target, OrderCreator order) throws DeadlockMonitor {
      if (exchanges == null) {
         throw new DeadlockMonitor(Messages.NO_ALGO_EXCHANGES);
      }
      AccDistFields fields = new AccDistFields();
      fillAccDistFields(fields);
      fields.put("strategy", strategy);
      order.getAttributes().setAccDistFields(fields);
      order.setExchange("SMART");
   }
}
