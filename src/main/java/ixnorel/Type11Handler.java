package ixnorel;

class Type11Handler extends UnservedRequest {

   Type11Handler(Connection connection) {
      super(connection);
   }
}
