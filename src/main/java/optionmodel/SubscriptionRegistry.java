package optionmodel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The subscribers of one option model owner, each with the calculation mode it runs in.
 */
class SubscriptionRegistry {

  private final List<ApplyColumnsTask> subscribers = new CopyOnWriteArrayList<ApplyColumnsTask>();
  private final Map<ApplyColumnsTask, EquityOptionModel$CalculationMode> modes = new ConcurrentHashMap<ApplyColumnsTask, EquityOptionModel$CalculationMode>();

  static List getSubscribers(SubscriptionRegistry registry) {
    return registry.subscribers;
  }

  EquityOptionModel$CalculationMode getMode(ApplyColumnsTask task) {
    return modes.get(task);
  }

  void add(ApplyColumnsTask task, EquityOptionModel$CalculationMode mode) {
    modes.put(task, mode);
    if (!subscribers.contains(task)) {
      subscribers.add(task);
    }
  }

  void remove(ApplyColumnsTask task) {
    subscribers.remove(task);
    modes.remove(task);
  }

  void clear() {
    subscribers.clear();
    modes.clear();
  }
}
