package ixnorel;

class Type55Handler extends UnservedRequest {

   Type55Handler(Connection connection) {
      super(connection);
   }
}
