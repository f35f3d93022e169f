package ixnorel;

class Type56And57Handler extends UnservedRequest {

   Type56And57Handler(Connection connection) {
      super(connection);
   }
}
