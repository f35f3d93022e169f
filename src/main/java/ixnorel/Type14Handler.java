package ixnorel;

class Type14Handler extends UnservedRequest {

   Type14Handler(Connection connection) {
      super(connection);
   }
}
