package torlerel;

/**
 * Hears the index capability the server sends for a contract id.
 */
public interface IndexCapabilityListener {
   void onIndexCapability(int id, IndexCapability type);
}
