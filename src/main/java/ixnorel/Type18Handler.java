package ixnorel;

class Type18Handler extends UnservedRequest {

   Type18Handler(Connection connection) {
      super(connection);
   }
}
