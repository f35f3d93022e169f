/*
 * Content placeholder for the model balance tab that cannot be closed; activate, attach and detach
 * do nothing.
 */
package feature.models.checkbalance;

import jclient.ClientApplication;

import belvalio.AbstractContent;

import trader.tab.Tab;
import trader.tab.TabContainer;

public class ModelBalanceContent extends AbstractContent {
   @Override
   public boolean isClosable() {
      return false;
   }

   @Override
   public void activate(ClientApplication app, TabContainer parent) {
   }

   @Override
   public void attach(Tab tab) {
   }

   @Override
   public void detach() {
   }
}
