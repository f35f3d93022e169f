package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * turns the model names of an account into AccountSpecs
 * and reports them via a ModelCallback
 */
class SpecSetListener implements AccountSetListener {
    final ModelCallback callback;
    final ModelManager manager;
    
    SpecSetListener(ModelManager manager, ModelCallback callback) {
      this.manager = manager;
      this.callback = callback;
    }

    /**
     * Each spec pairs the reporting account with one model name. An empty model set still reports
     * an empty spec set.
     */
    public void onAccountsLoaded(String account, Set models) {

      Set specs = new HashSet();
      for (Iterator i = models.iterator(); i.hasNext();) {
        specs.add(new AccountSpec(account, (String)i.next()));
      }
      callback.execute(specs);
    }
  }
