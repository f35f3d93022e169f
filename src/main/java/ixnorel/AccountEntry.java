package ixnorel;

class AccountEntry extends UnservedRequest {

   AccountEntry(Connection connection) {
      super(connection);
   }
}
