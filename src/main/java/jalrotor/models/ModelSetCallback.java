/*
 * Takes a set of model specs and passes it to the owner's deleteModels with the stored callback,
 * which then receives the deletion result.
 */
package jalrotor.models;

import java.util.Set;

/**
 * deletes the received models
 */
class ModelSetCallback implements ModelCallback {
    final ModelCallback callback;
    final ModelManager owner;
    
    ModelSetCallback(ModelManager owner,ModelCallback callback) {
      this.owner = owner;
      this.callback = callback;
    }
    
    public void onSetLoaded(Set models) {
      owner.deleteModels(models, callback);
    }

    public void execute(Object l) {
      onSetLoaded((Set)l);
    }
   
    
  }
