package ixnorel;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Cancels a market data request: version, then the request id.
 */
class Type2Handler extends MessageHandler {

   Type2Handler(Connection connection) {
      super(connection);
   }

   @Override
   protected void readFields(int id, String request, String action, String ticks) throws Exception {
      setLastResult(id);
   }

   @Override
   protected void readMessage(MessageStream stream) throws Exception {
      setMessageType(readIntField(stream));
      setLastResult(readIntField(stream));
   }

   @Override
   protected Vector getFields() {
      Vector fields = new Vector();
      fields.add(Integer.toString(getMessageType()));
      fields.add(Integer.toString(getLastResult()));
      return fields;
   }

   @Override
   protected void validate() throws ValidationException {
      if (!connection.isRequestActive(getLastResult())) {
         throw new ValidationException("No market data request with id " + getLastResult());
      }
   }

   @Override
   protected void onProcess() throws ProcessingException {
      connection.cancel(getLastResult());
      logMessage("Cancelled market data.", 4);
   }
}
