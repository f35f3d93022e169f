package ixnorel;

class Type60Handler extends UnservedRequest {

   Type60Handler(Connection connection) {
      super(connection);
   }
}
