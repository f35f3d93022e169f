package ixnorel;

class ChartRequest extends UnservedRequest {

   ChartRequest(Connection connection) {
      super(connection);
   }
}
