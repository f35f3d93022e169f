package ixnorel;

class SummaryDialog extends UnservedRequest {

   SummaryDialog(Connection connection) {
      super(connection);
   }
}
