/*
 * Status entry standing for one internal frame; its default action and its show action both select
 * that frame in the registry's host.
 */
package feature.desktop;

import jclient.MarketWindow;

class FrameEntry extends jclient.status.StatusEntry {

    private final DragFriendlyInternalFrame frame;
    final FrameRegistry owner;

    public FrameEntry(FrameRegistry owner, DragFriendlyInternalFrame frame) {
        super(frame.getOwner());
        this.owner = owner;
        this.frame = frame;
        // Frames owned by a MarketWindow keep their entry but hide its view.
        if (frame != null && frame.getOwner() instanceof MarketWindow) {
            getView().setVisible(false);
        }
    }

    @Override
    protected void onDefault() {
        FrameRegistry.hostOf(this.owner).setSelectedFrame(this.frame);
    }

    @Override
    protected void onShow() {
        FrameRegistry.hostOf(this.owner).setSelectedFrame(this.frame);
    }

}
