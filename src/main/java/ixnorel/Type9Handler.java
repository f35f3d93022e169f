package ixnorel;

class Type9Handler extends UnservedRequest {

   Type9Handler(Connection connection) {
      super(connection);
   }
}
