package torlerel;

/**
 * Base name of the generic tick tags; holds how a tag validity check may be relaxed.
 */
public abstract class AbstractTorleRelTag {
   /** NONE checks everything, IGNORE_DATA_PERMISSION_CHECK skips the market data permission test. */
   public enum OverrideValidityCheck {
      NONE,
      IGNORE_DATA_PERMISSION_CHECK
   }
}
