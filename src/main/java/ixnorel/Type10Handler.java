package ixnorel;

class Type10Handler extends UnservedRequest {

   Type10Handler(Connection connection) {
      super(connection);
   }
}
