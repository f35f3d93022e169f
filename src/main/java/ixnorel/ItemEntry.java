package ixnorel;

class ItemEntry extends UnservedRequest {

   ItemEntry(Connection connection) {
      super(connection);
   }
}
