package ixnorel;

class Type8Handler extends UnservedRequest {

   Type8Handler(Connection connection) {
      super(connection);
   }
}
