package ixnorel;

/**
 * A message the API server sends to the outside program: its type and its fields, which follow
 * the request id it answers.
 */
class CompletionLatch {
   private final int type;
   private final Object[] fields;

   CompletionLatch(int type, Object... fields) {
      this.type = type;
      this.fields = fields;
   }

   int getType() {
      return type;
   }

   Object[] getFields() {
      return fields;
   }
}
