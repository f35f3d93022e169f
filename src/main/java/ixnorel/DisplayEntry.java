package ixnorel;

class DisplayEntry extends UnservedRequest {

   DisplayEntry(Connection connection) {
      super(connection);
   }
}
