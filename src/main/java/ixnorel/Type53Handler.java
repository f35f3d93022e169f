package ixnorel;

class Type53Handler extends UnservedRequest {

   Type53Handler(Connection connection) {
      super(connection);
   }
}
