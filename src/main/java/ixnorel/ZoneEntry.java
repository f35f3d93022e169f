package ixnorel;

class ZoneEntry extends UnservedRequest {

   ZoneEntry(Connection connection) {
      super(connection);
   }
}
