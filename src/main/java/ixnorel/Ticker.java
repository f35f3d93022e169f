package ixnorel;

/**
 * A market data request of an outside program as the combo checks see it: its id, and where its
 * errors go.
 */
interface Ticker {
   int getTickerId();

   void sendError(Message message);

   /** The request's contract was found: its market data starts on it. */
   void processMessage(jclient.ErrorCodes contract);
}
