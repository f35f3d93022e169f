package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.configure.ConfigException;

import jclient.ClientApplication;

/**
 * A page of the settings window: the panels it holds, stacked by their place numbers. Each time
 * the page is shown its settings are loaded again; save stores what the panels show.
 */
public class GenericConfigPanel extends JPanel {
   private final Map panels = new TreeMap();
   private final JPanel stack = new JPanel();

   public GenericConfigPanel() {
      super(new BorderLayout());
      stack.setLayout(new BoxLayout(stack, BoxLayout.Y_AXIS));
      add(stack, BorderLayout.NORTH);
      addHierarchyListener(new HierarchyListener() {
         public void hierarchyChanged(HierarchyEvent e) {
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
               onShow();
            }
         }
      });
   }

   /** Puts the panel at its place among the page's panels. */
   public void addPanel(Component panel, int place) {
      panels.put(Integer.valueOf(place), panel);
      stack.removeAll();
      for (Iterator i = panels.values().iterator(); i.hasNext();) {
         stack.add((Component) i.next());
      }
      stack.revalidate();
   }

   /**
    * Stores the page's panels that are settings pages themselves; reset loads them again
    * afterwards.
    */
   public void save(boolean reset) throws ConfigException {
      for (Iterator i = panels.values().iterator(); i.hasNext();) {
         Object panel = i.next();
         if (panel instanceof GenericConfigPanel) {
            ((GenericConfigPanel) panel).save(reset);
         }
      }
   }

   /** Loads the settings of the page's panels that are settings pages themselves. */
   protected void loadSettings() {
      for (Iterator i = panels.values().iterator(); i.hasNext();) {
         Object panel = i.next();
         if (panel instanceof GenericConfigPanel) {
            ((GenericConfigPanel) panel).loadSettings();
         }
      }
   }

   /** The page came into view: its settings are loaded. */
   protected void onShow() {
      loadSettings();
   }

   public ClientApplication getClient() {
      return ClientApplication.getInstance();
   }
}
