package ixnorel;

class Type24Handler extends UnservedRequest {

   Type24Handler(Connection connection) {
      super(connection);
   }
}
