/*
 * Selection state of a research model, worked out from the research-capable sources in its source
 * registry and the ContractSetFactory availability flag. When ResearchMode.state is 0, it is
 * active when that source list is null or empty, and isValid and isLocked both return true only
 * when contract sets are available and at least one research source exists. Its keys are the
 * model's selected keys.
 */
package feature.rss.research;

import feature.rss.ContractSetFactory;
import feature.rss.newswire.SourceCapability;

import java.util.List;
import java.util.Set;

import veldaren.wintab.WintabSelectionState;

class ResearchSourceState implements WintabSelectionState {
  final ResearchModel owner;

  ResearchSourceState(ResearchModel owner) {
    this.owner = owner;
  }

  /* (non-Javadoc)
   * @see veldaren.wintab.WintabSelectionState#isActive()
   */
  @Override
  public boolean isActive() {
    int mode = ResearchMode.state;
    // A null list is treated like an empty one: no research sources.
    List list = ResearchModel.getSourceRegistry(owner).getSources(SourceCapability.RESEARCH);
    List list1 = list;
    if (mode == 0) {
	    if (list1 == null)
	      return true;
	    list1 = list;
	  }
    boolean empty = list1.isEmpty();
    if (mode != 0) return empty;
    if (!empty) return false;
    empty = true;
    return empty;
  }

  /* (non-Javadoc)
   * @see veldaren.wintab.WintabSelectionState#getKeys()
   */
  @Override
  public Set getKeys() {
    return ResearchModel.getSelectedKeys(owner);
  }

  /* (non-Javadoc)
   * @see veldaren.wintab.WintabSelectionState#isValid()
   */
  @Override
  public boolean isValid() {
    int mode = ResearchMode.state;
    boolean flag = ContractSetFactory.isUnavailable();
    if (mode == 0) {
	    if (flag)
	      return false;
	    flag = ResearchModel.getSourceRegistry(owner).getSources(SourceCapability.RESEARCH).isEmpty();
	  }
    if (mode != 0) return flag;
    if (!flag) return true;
    flag = false;
    return flag;
  }

  /* (non-Javadoc)
   * @see veldaren.wintab.WintabSelectionState#isLocked()
   */
  @Override
  public boolean isLocked() {
    // Applies exactly the same test as isValid, so the two give the same answer.
    int mode = ResearchMode.state;
    boolean flag = ContractSetFactory.isUnavailable();
    if (mode == 0) {
	    if (flag)
	      return false;
	    flag = ResearchModel.getSourceRegistry(owner).getSources(SourceCapability.RESEARCH).isEmpty();
	  }
    if (mode != 0) return flag;
    if (!flag) return true;
    flag = false;
    return flag;
  }
}
