package ixnorel;

class Type23Handler extends UnservedRequest {

   Type23Handler(Connection connection) {
      super(connection);
   }
}
