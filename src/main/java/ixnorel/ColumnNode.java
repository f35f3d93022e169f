package ixnorel;

class ColumnNode extends UnservedRequest {

   ColumnNode(Connection connection) {
      super(connection);
   }
}
