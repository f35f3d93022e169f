package optionmodel.order;

import java.util.List;

/**
 * Receives the hedge contracts loaded for a request.
 */
public interface ContractsCallback {

  void onContractsLoaded(int requestId, List contracts);
}
