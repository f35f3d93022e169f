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
}
