/*
 * Task that, when run, applies the captured enabled flag to a research model through
 * ResearchModel.updatePermissions.
 */
package feature.rss.research;

class PermissionsUpdater implements Runnable {
  final boolean enabled;
  final ResearchModel owner;

  PermissionsUpdater(ResearchModel owner, boolean enabled) {
    this.owner = owner;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    ResearchModel.updatePermissions(owner, enabled);
  }
}
