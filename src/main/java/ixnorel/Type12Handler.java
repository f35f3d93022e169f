package ixnorel;

class Type12Handler extends UnservedRequest {

   Type12Handler(Connection connection) {
      super(connection);
   }
}
