package ixnorel;

import jclient.ErrorCodes;

/**
 * One outside program connected to the API server, as its requests see it: where answers and
 * errors go, its log, and its market data requests by id.
 */
interface Connection {
   void send(int id, CompletionLatch message);

   void reportError(int id, ErrorCode code, String text);

   ConnectionLog getLogger();

   void logError(String msg, Throwable ex, int level);

   boolean isRequestActive(int id);

   void subscribe(int id, ErrorCodes contract, boolean snapshot);

   boolean cancel(int id);
}
