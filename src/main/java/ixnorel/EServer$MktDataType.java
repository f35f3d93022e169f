package ixnorel;

/**
 * The kind of market data a request gets (its code goes to the outside program): regular or frozen.
 */
enum EServer$MktDataType {
   REGULAR(1),
   FROZEN(2);

   private final int code;

   EServer$MktDataType(int code) {
      this.code = code;
   }

   int getCode() {
      return code;
   }
}
