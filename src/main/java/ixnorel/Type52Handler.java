package ixnorel;

class Type52Handler extends UnservedRequest {

   Type52Handler(Connection connection) {
      super(connection);
   }
}
