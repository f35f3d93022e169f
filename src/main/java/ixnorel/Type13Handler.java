package ixnorel;

class Type13Handler extends UnservedRequest {

   Type13Handler(Connection connection) {
      super(connection);
   }
}
