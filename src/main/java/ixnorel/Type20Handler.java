package ixnorel;

class Type20Handler extends UnservedRequest {

   Type20Handler(Connection connection) {
      super(connection);
   }
}
