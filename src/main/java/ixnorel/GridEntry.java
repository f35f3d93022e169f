package ixnorel;

class GridEntry extends UnservedRequest {

   GridEntry(Connection connection) {
      super(connection);
   }
}
