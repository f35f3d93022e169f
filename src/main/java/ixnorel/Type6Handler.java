package ixnorel;

class Type6Handler extends UnservedRequest {

   Type6Handler(Connection connection) {
      super(connection);
   }
}
