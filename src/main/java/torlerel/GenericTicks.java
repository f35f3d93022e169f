package torlerel;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;

import jfix.SecurityType;

/**
 * Parses the generic tick lists that external programs send: comma separated tick numbers.
 */
public class GenericTicks {

   /** The IB rate tick tag; subscriptions compare with it by identity. */
   public static final TorleRelTag IB_RATE = new IbRateTick();

   /** The tag under which a contract's quote condition listeners are kept. */
   public static final String QUOTE = "QUOTE";

   /** The tag under which a contract's listeners of all its generic ticks are kept. */
   public static final String DEFAULT = "DEFAULT";

   /** Tick numbers an external program may ask for: the tick types of the tick tags. */
   private static final int[] LEGAL = { 100, 101, 104, 105, 106, 107, 125, 162, 165, 166, 208, 209, 210, 221, 225, 230, 232, 233, 236,
         247, 256, 258, 266, 291, 292, 293, 294, 295, 317, 318, 370, 376, 377, 381, 384, 386, 387, 388, 391, 393, 398, 399,
         402, 405, 407, 408, 411, 418, 428, 438, 439 };

   /**
    * The tick numbers of the list, or null when one of them is not a number or not legal.
    */
   public static Set parse(String list, SecurityType securityType) {
      Set result = new LinkedHashSet();
      if (list == null) {
         return result;
      }
      StringTokenizer st = new StringTokenizer(list, ",");
      while (st.hasMoreTokens()) {
         String token = st.nextToken().trim();
         if (token.length() == 0) {
            continue;
         }
         int tick;
         try {
            tick = Integer.parseInt(token);
         } catch (NumberFormatException e) {
            return null;
         }
         if (!isLegal(tick)) {
            return null;
         }
         result.add(Integer.valueOf(tick));
      }
      return result;
   }

   /** A non-empty tick list needs a streaming subscription; an empty one is a plain quote. */
   public static boolean requiresSubscription(String list) {
      return list != null && list.trim().length() > 0;
   }

   public static String legalTicks(SecurityType securityType) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < LEGAL.length; i++) {
         if (i > 0) sb.append(',');
         sb.append(LEGAL[i]);
      }
      return sb.toString();
   }

   private static boolean isLegal(int tick) {
      for (int t : LEGAL) {
         if (t == tick) return true;
      }
      return false;
   }
}
