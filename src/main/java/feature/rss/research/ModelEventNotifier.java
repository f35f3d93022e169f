/*
 * Runs as a task that passes one change type of a ResearchModel to the model's registered
 * listeners. When ResearchMode.state is 0, it walks every listener and hands each the same
 * ModelChangeEvent; with any other value it leaves the loop after the first listener without
 * notifying anyone.
 */
package feature.rss.research;

import java.util.Iterator;

import veldaren.wintab.WintabCapabilitiesListener;

/**
 * Notifies the listeners about a model change.
 * 
 */
class ModelEventNotifier implements Runnable {
  final ResearchModelEvent.Type type;
  final ResearchModel owner;

  ModelEventNotifier(ResearchModel owner, ResearchModelEvent.Type type) {
    this.owner = owner;
    this.type = type;
  }

  @Override
  public void run() {
    int mode = ResearchMode.state;
    // The event is built on the first listener and shared by the rest, so an empty listener list
    // creates no event at all.
    ModelChangeEvent event = null;
    Iterator it = ResearchModel.getListeners(owner).iterator();
    while (it.hasNext()) {
      WintabCapabilitiesListener listener = (WintabCapabilitiesListener) it.next();
      if (mode == 0) {
		    if (event == null) {
		      event = new ModelChangeEvent(owner, type);
		    }
		    listener.onChange(event);
		  }
      if (mode != 0) break;
    }
  }
}
