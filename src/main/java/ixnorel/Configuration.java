package ixnorel;

/**
 * The request a validation processor works for: its id, and how a message goes back under it.
 */
interface Configuration {
   int getId();

   void send(CompletionLatch message);
}
