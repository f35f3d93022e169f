package ixnorel;

class Type59Handler extends UnservedRequest {

   Type59Handler(Connection connection) {
      super(connection);
   }
}
