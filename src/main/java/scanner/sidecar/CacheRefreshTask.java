/*
 * Removes the stored layout of the load task's template from the shared template manager, keyed by
 * the template's id and its predefined flag.
 */
package scanner.sidecar;

/**
 * Runnable task that removes the saved template's layout
 */
class CacheRefreshTask implements Runnable
{
    final ContentLoadTask parent;

    CacheRefreshTask(ContentLoadTask parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        // Unsaved templates are skipped, so the id is only read for saved ones.
        if (parent.template.isSaved())
        {
            SidecarTemplateManager.getInstance().removeLayout(
                    parent.template.getId().intValue(),
                    parent.template.isPredefined());
        }
    }
}
