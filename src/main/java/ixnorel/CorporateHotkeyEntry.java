package ixnorel;

class CorporateHotkeyEntry extends UnservedRequest {

   CorporateHotkeyEntry(Connection connection) {
      super(connection);
   }
}
