package ixnorel;

class Type22Handler extends UnservedRequest {

   Type22Handler(Connection connection) {
      super(connection);
   }
}
