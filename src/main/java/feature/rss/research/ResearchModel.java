package feature.rss.research;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientApplication;

import jutils.Logger;

import feature.rss.newswire.NewsSourceList;

import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabSelectionState;

/**
 * The research tab's model: the session's research sources, the contracts selected for research
 * and whether the user may read paid research. Its listeners hear of each change on the event
 * thread; a change of the paid news permission (the PAID_NEWS property) is one.
 */
public class ResearchModel {
  private final Collection listeners = new CopyOnWriteArrayList();
  private final Set selectedKeys = Collections.synchronizedSet(new HashSet());
  private final WintabSelectionState state = new ResearchSourceState(this);
  private final PropertyChangeListener paidNewsListener = new PaidNewsListener(this);
  private volatile boolean researchEnabled = true;

  public void addListener(WintabCapabilitiesListener listener) {
    listeners.add(listener);
  }

  public void removeListener(WintabCapabilitiesListener listener) {
    listeners.remove(listener);
  }

  /** Listens to the permissions: a PAID_NEWS change tells the model's listeners. */
  public PropertyChangeListener getPaidNewsListener() {
    return paidNewsListener;
  }

  public WintabSelectionState getState() {
    return state;
  }

  public boolean isResearchEnabled() {
    return researchEnabled;
  }

  /** Sets whether research may be read; the model's listeners hear of it afterwards. */
  public void setResearchEnabled(boolean enabled) {
    Logger.invokeLater(new PermissionsUpdater(this, enabled));
  }

  public void select(Object key) {
    if (selectedKeys.add(key)) {
      fireModelEvent(ResearchModelEvent.Type.SELECTION_CHANGED);
    }
  }

  public void clearSelection() {
    if (!selectedKeys.isEmpty()) {
      selectedKeys.clear();
      fireModelEvent(ResearchModelEvent.Type.SELECTION_CHANGED);
    }
  }

  void fireModelEvent(ResearchModelEvent.Type type) {
    Logger.invokeLater(new ModelEventNotifier(this, type));
  }

  static Collection getListeners(ResearchModel model) {
    return model.listeners;
  }

  static void updatePermissions(ResearchModel model, boolean enabled) {
    model.researchEnabled = enabled;
    model.fireModelEvent(ResearchModelEvent.Type.PERMISSIONS_CHANGED);
  }

  static NewsSourceList getSourceRegistry(ResearchModel model) {
    return ClientApplication.getInstance().getServices().getNewsSources();
  }

  static Set getSelectedKeys(ResearchModel model) {
    synchronized (model.selectedKeys) {
      return new HashSet(model.selectedKeys);
    }
  }
}
