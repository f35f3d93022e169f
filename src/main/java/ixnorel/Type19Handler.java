package ixnorel;

class Type19Handler extends UnservedRequest {

   Type19Handler(Connection connection) {
      super(connection);
   }
}
