package ixnorel;

class Type51Handler extends UnservedRequest {

   Type51Handler(Connection connection) {
      super(connection);
   }
}
