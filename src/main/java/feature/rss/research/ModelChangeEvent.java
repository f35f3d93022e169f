package feature.rss.research;

import veldaren.wintab.WintabCapabilities;

/**
 * What the research tab may do after a change of its model: it is available while the user may
 * read research and a research source exists, editable while research is allowed, pinned while
 * contracts are selected.
 */
class ModelChangeEvent implements WintabCapabilities {
  final ResearchModel model;
  final ResearchModelEvent.Type type;

  ModelChangeEvent(ResearchModel model, ResearchModelEvent.Type type) {
    this.model = model;
    this.type = type;
  }

  ResearchModelEvent.Type getType() {
    return type;
  }

  @Override
  public boolean isAvailable() {
    return model.isResearchEnabled() && !model.getState().isActive();
  }

  @Override
  public boolean isEditable() {
    return model.isResearchEnabled();
  }

  @Override
  public boolean isPinned() {
    return !ResearchModel.getSelectedKeys(model).isEmpty();
  }
}
