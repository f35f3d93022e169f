package torlerel;

/**
 * The handler of Index capability data
 *
 */
public interface IndexCapabilityHandler
{
   /**
    * Receives one IndexCapability along with the caller's int argument.
    */
   void handleCapability(int in_selectedCells, IndexCapability in_selectedItem);
}
