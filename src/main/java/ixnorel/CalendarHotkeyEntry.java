package ixnorel;

class CalendarHotkeyEntry extends UnservedRequest {

   CalendarHotkeyEntry(Connection connection) {
      super(connection);
   }
}
