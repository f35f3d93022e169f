package ixnorel;

class MarketEntry extends UnservedRequest {

   MarketEntry(Connection connection) {
      super(connection);
   }
}
