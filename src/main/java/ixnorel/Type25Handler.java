package ixnorel;

class Type25Handler extends UnservedRequest {

   Type25Handler(Connection connection) {
      super(connection);
   }
}
