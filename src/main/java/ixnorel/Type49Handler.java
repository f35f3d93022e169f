package ixnorel;

class Type49Handler extends UnservedRequest {

   Type49Handler(Connection connection) {
      super(connection);
   }
}
