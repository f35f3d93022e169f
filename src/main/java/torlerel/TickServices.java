package torlerel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import feature.company.ratios.CompanyRatios;

import jclient.ErrorCodes;

/**
 * What the tick tags report to: the fundamentals loaded per contract id (and their errors), the
 * fundamentals permission, and the frozen prices of underlyings.
 */
public class TickServices {
   private static final TickServices INSTANCE = new TickServices();

   private final Fundamentals fundamentals = new Fundamentals();
   private final Permissions settings = new Permissions();
   private final UnderlyingPrices underlyingPrices = new UnderlyingPrices();

   public static TickServices get() {
      return INSTANCE;
   }

   public Fundamentals fundamentals() {
      return fundamentals;
   }

   public Permissions settings() {
      return settings;
   }

   public UnderlyingPrices underlyingPrices() {
      return underlyingPrices;
   }

   /** The fundamentals loaded per contract id, and the last error per contract id. */
   public static class Fundamentals {
      private final Map<Integer, CompanyRatios> loaded = new ConcurrentHashMap<Integer, CompanyRatios>();
      private final Map<Integer, String> errors = new ConcurrentHashMap<Integer, String>();

      public CompanyRatios get(int conid) {
         return loaded.get(conid);
      }

      public void onLoaded(ErrorCodes contract) {
         CompanyRatios ratios = contract.records().get(jclient.record.KeepAlivePreference.AS_IS).getCompanyRatios();
         if (ratios != null) {
            loaded.put(contract.conid(), ratios);
            errors.remove(contract.conid());
         }
      }

      public void onError(int conid, String message) {
         errors.put(conid, String.valueOf(message));
      }

      public String getError(int conid) {
         return errors.get(conid);
      }
   }

   /** Whether the user may see fundamentals. */
   public static class Permissions {
      private final Permission fundamentals = new Permission();

      public Permission fundamentalsPermission() {
         return fundamentals;
      }
   }

   public static class Permission {
      private volatile boolean granted = true;

      public boolean isGranted() {
         return granted;
      }

      public void setGranted(boolean granted) {
         this.granted = granted;
      }
   }

   /** The frozen prices of underlyings. */
   public static class UnderlyingPrices {
      private final FrozenPrices frozen = new FrozenPrices();

      public FrozenPrices frozen() {
         return frozen;
      }
   }

   /** The last frozen price of each underlying, by contract id. */
   public static class FrozenPrices {
      private final Map<Integer, Double> prices = new ConcurrentHashMap<Integer, Double>();

      public void onFrozenPrice(ErrorCodes contract, double price, double bondPrice, int level, long time) {
         prices.put(contract.conid(), price);
      }

      public Double getPrice(int conid) {
         return prices.get(conid);
      }
   }
}
