package ixnorel;

class Type17Handler extends UnservedRequest {

   Type17Handler(Connection connection) {
      super(connection);
   }
}
