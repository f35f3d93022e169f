package ixnorel;

class ApplyFiltersTask extends UnservedRequest {

   ApplyFiltersTask(Connection connection) {
      super(connection);
   }
}
