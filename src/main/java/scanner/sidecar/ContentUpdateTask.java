/*
 * When run, installs an already built SidecarScannerContent on the object returned by the tab's
 * getOwner, so the content can be prepared first and applied later as a task.
 */
package scanner.sidecar;

/**
 * Runnable task for updating the content of the SidecarScannerTab
 */
class ContentUpdateTask implements Runnable
{
    final SidecarScannerTab owner;
    final SidecarScannerContent content;
    final DefaultTemplateListener parent;

    ContentUpdateTask(DefaultTemplateListener parent, SidecarScannerTab owner, SidecarScannerContent content)
    {
        this.parent = parent;
        this.owner = owner;
        this.content = content;
    }

    public void run()
    {
        owner.getOwner().setContent(content);
    }
}
