/*
 * Turns any update event into an update request on the owning research view.
 */
package portfolio;

import obtator.jutils.UpdateEvent;
import obtator.jutils.UpdateListener;

class PortfolioListenerAdapter implements UpdateListener {

  final ResearchView owner;

  PortfolioListenerAdapter(ResearchView argOwner) {
    owner = argOwner;
  }

  public void onUpdate(UpdateEvent event) {
    ResearchView.requestUpdate(owner);
  }

}
