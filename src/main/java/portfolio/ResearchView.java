package portfolio;

import jclient.ClientApplication;

import jfa.FAController;

/**
 * What the portfolio views look up about the session's accounts: the advisor's groups.
 */
public class ResearchView {

  private static final ResearchView instance = new ResearchView();

  public static ResearchView getInstance() {
    return instance;
  }

  public FAController getGroupManager() {
    return ClientApplication.getInstance().groupManager();
  }

  /** The saved groups are read again and their listeners told. */
  static void requestUpdate(ResearchView view) {
    FAController.FAData data = view.getGroupManager().getData();
    data.reload();
    data.refresh();
  }
}
