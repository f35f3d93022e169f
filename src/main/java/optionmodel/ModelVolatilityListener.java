package optionmodel;

import com.ib.nia.service.ServiceListener;

/**
 * When the model service comes back, a subscribed model waits for a fresh calculation.
 */
class ModelVolatilityListener implements ServiceListener {

  final OptionVolatilityModel model;

  ModelVolatilityListener(OptionVolatilityModel model) {
    this.model = model;
  }

  public void onServiceStateChanged(boolean connected) {
    if (connected && model.isSubscribed()) {
      model.calcPending = true;
    }
  }
}
