package feature.configure.panels.generic;

import javax.swing.JPanel;

import jclient.ClientApplication;

/**
 * A settings page: it works in the program's context (its window, its selector and features).
 */
public abstract class ConfigPanel extends JPanel {

   protected ConfigPanel() {
   }

   public ClientApplication getContext() {
      return ClientApplication.getInstance();
   }
}
