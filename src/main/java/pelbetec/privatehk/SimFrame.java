/*
 * A Swing frame that holds the action panel and is registered with FrameManager as a ManagedFrame.
 * Its overridden setVisible and toFront route through the frame manager. showFrame and
 * bringToFront reach the plain JFrame behaviour, which those overrides no longer expose. The frame
 * reports itself as neither closable, saveable nor on top.
 */
package pelbetec.privatehk;

import java.awt.Frame;

import javax.swing.JFrame;

import obtator.desktop.DesktopWindow;
import obtator.jclient.ManagedFrame;
import obtator.jutils.FrameManager;

class SimFrame extends JFrame
        implements FinishColumnsTask, ManagedFrame {
    private final ActionPanel panel;
    private final String id;
    final SimulationMgr simulation;

    public final int getFrameState() {
        return getState();
    }

    public String getFrameName() {
        return "SimFrame";
    }

    public String getId() {
        return id;
    }

    public final boolean isIconified() {
        // The extended state can combine bits, for example iconified together with maximized, so
        // the ICONIFIED bit is masked out rather than compared for equality.
        return (getExtendedState() & Frame.ICONIFIED) == Frame.ICONIFIED;
    }

    public boolean onTop() {
        return false;
    }

    public boolean isSaveable() {
        return false;
    }

    public DesktopWindow getDesktopWindow() {
        return null;
    }

    public boolean isClosable() {
        return false;
    }

    /**
     * Construct an actions frame.
     * @param simMgr the simulation manager
     */
    public SimFrame(final SimulationMgr simMgr) {
        super();
        simulation = simMgr;

        panel = new ActionPanel(simMgr, this);
        // Each frame takes the next value of the shared sequence as its id, so frames built from
        // that sequence get distinct ids.
        id = String.valueOf(SimulationController.getSequence().getAndIncrement());

        this.getContentPane().add(panel);

        // Closing disposes the frame, and the dispose override also clears the manager's dialog
        // reference; pack then sizes the frame to the panel's preferred size.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        pack();
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        super.dispose();
        // Clears the manager's dialog reference so a later request builds a fresh frame.
        SimulationController.setDialog(simulation, null);
    } // dispose()

    public void refreshPanel() {
        panel.refreshContext();
    }

    public void showFrame(boolean visible) {
        super.setVisible(visible);
    }

    /** {@inheritDoc} */
    @Override
    public final void setVisible(final boolean state) {
        FrameManager.getInstance().setVisible((ManagedFrame) this, state);
    } // end setVisible()

    public void bringToFront() {
        super.toFront();
    }

    @Override
    public final void toFront() {
        FrameManager.getInstance().toFront((ManagedFrame) this);
    }
}
