package ixnorel;

import java.util.Vector;

/**
 * A request type this API server does not serve yet. Its fields cannot be read, so the request is
 * refused as unreadable and the connection closes.
 */
abstract class UnservedRequest extends MessageHandler {

   UnservedRequest(Connection connection) {
      super(connection);
   }

   private Exception unserved() {
      return new UnsupportedOperationException("Request " + getClass().getSimpleName() + " is not served by this server");
   }

   @Override
   protected void readFields(int id, String request, String action, String ticks) throws Exception {
      setLastResult(id);
      throw unserved();
   }

   @Override
   protected void readMessage(MessageStream stream) throws Exception {
      throw unserved();
   }

   @Override
   protected Vector getFields() {
      // nothing of the request is read: its type and id are what the log shows
      Vector fields = new Vector();
      fields.add(Integer.toString(getMessageType()));
      fields.add(Integer.toString(getLastResult()));
      return fields;
   }

   @Override
   protected void validate() throws ValidationException {
      throw new ValidationException(unserved().getMessage());
   }

   @Override
   protected void onProcess() throws ProcessingException {
      throw new ProcessingException(unserved().getMessage());
   }
}
