package ixnorel;

class Type50Handler extends UnservedRequest {

   Type50Handler(Connection connection) {
      super(connection);
   }
}
