package ixnorel;

class Type54Handler extends UnservedRequest {

   Type54Handler(Connection connection) {
      super(connection);
   }
}
