package torlerel;

/**
 * How an index gets its value: from the exchange, calculated by the server, or both. The code is
 * the number the server sends.
 */
public enum IndexCapability {
   NATIVE(1),
   CALCULATED(2),
   CALCULATED_AND_NATIVE(3);

   private final int code;

   IndexCapability(int code) {
      this.code = code;
   }

   public int code() {
      return code;
   }
}
