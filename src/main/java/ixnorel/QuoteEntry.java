package ixnorel;

class QuoteEntry extends UnservedRequest {

   QuoteEntry(Connection connection) {
      super(connection);
   }
}
