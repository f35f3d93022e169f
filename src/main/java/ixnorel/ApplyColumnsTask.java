package ixnorel;

class ApplyColumnsTask extends UnservedRequest {

   ApplyColumnsTask(Connection connection) {
      super(connection);
   }
}
