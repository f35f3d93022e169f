package jalrorio;

import java.util.List;

/**
 * Told when a list of bags has been processed: the contracts of the bags whose legs were all
 * resolved, and those bags.
 */
public interface BagCallback {

    void onComplete(jsecdef.SecurityList completed, List bags);
}
