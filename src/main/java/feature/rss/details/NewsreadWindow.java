/*
 * Small popup dialog that previews one news item from a NewsreadContentHolder. Construction builds
 * the panel, registers a NewsreadContentListener on the holder and asks the holder to load, so
 * content arrives later through that listener. The window is shown either at once or after a delay
 * through ShowWindowTask, which first checks the busy flag and the holder's latch. dispose sets
 * busyFlag, which isBusy reports; NewsreadContentListener sets closingFlag when it hands content
 * off to the details window.
 */
package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;

import veldaren.BaseDialog;
import veldaren.plaf.BladeRootPaneUI;
import veldaren.plaf.RootPaneDecorator;

import jutils.Logger;
import jutils.thread.AtomicFlag;

import trader.common.Colors;

import obtator.jutils.thread.DelayedRunner;

import feature.mt.client.TitleFormatter;

public class NewsreadWindow extends BaseDialog {

    @Override
    public boolean isBusy() {

      return busyFlag.get();
    }

    public NewsreadContentHolder getHolder() {

      return holder;
    }

    /**
     * Panel that renders the headline and content; its model supplies the window title.
     */
    final UpdateColumnsTask content;
    final NewsreadContentHolder holder;

    /**
     * Set in dispose, so isBusy reports whether disposal has begun; ShowWindowTask reads it to
     * avoid showing the popup after that.
     */
    private final AtomicFlag busyFlag = new AtomicFlag(
            false);

    /**
     * Set by NewsreadContentListener before it hands content over to the details window.
     */
    final AtomicFlag closingFlag = new AtomicFlag(
            false);

    /**
     * Padding of 15 pixels top and bottom and 5 left and right around the content.
     */
    private static final Border EMPTY_BORDER = new EmptyBorder( 15, 5, 15,
            5);

    private static final Dimension PREFERRED_SIZE = new Dimension(
            350, 200);

    private NewsreadWindow(
                                   JDialog parentDialog,
                                   NewsreadContentHolder tableHolder) {

      super(parentDialog);
      this.holder = tableHolder;
      this.content = new UpdateColumnsTask();
      initialize();
    }

    private NewsreadWindow(JFrame parentFrame,
                                   NewsreadContentHolder tableHolder) {

      super(parentFrame);
      this.holder = tableHolder;
      this.content = new UpdateColumnsTask();
      initialize();

    }

    /**
     * The owner type picks the constructor. A JFrame owner uses the frame constructor; anything
     * else is cast to JDialog. A null owner therefore gets the dialog constructor, and any other
     * Window type throws ClassCastException.
     */
    public static NewsreadWindow create(
                                                                Window owner,
                                                                NewsreadContentHolder holder) {

      if (owner instanceof JFrame)
        return new NewsreadWindow(
                (JFrame) owner, holder);
      else
        return new NewsreadWindow(
                (JDialog) owner, holder);
    }

    static ClientApplication client() {

      return ClientApplication.instance();
    }

    private void initialize() {

      JPanel mainPanel = new JPanel( new BorderLayout());
      mainPanel.setBackground(UIManager.getColor(
              "AnchorWindow.background"));
      mainPanel.add( content, BorderLayout.CENTER);
      mainPanel.setBorder( EMPTY_BORDER);
      setContentPane( mainPanel);

      RootPaneDecorator rootPane = RootPaneDecorator
              .of(this);
      // The title bar is decorated only when a root pane decorator exists; the title color is read
      // from the root pane UI, which must be a BladeRootPaneUI.
      if (0 == NewsreadContentHolder.branchGuard) {
        if (rootPane != null) {
          rootPane.titleBar().setPadding(0);
          rootPane.titleBar().setBackgroundColor(
                  ((BladeRootPaneUI) getRootPane()
                          .getUI()).getTitleColor());
        }
        getDecorator().install();
        setSize( PREFERRED_SIZE);

        Logger.trackWindow(this);
        // Fills the panel from the holder's title and hot state before any content has loaded.
        content.update(holder.getTitle(),
                NewsreadContentHolder.getLogger(), null,
                                                        holder.isHot());
      }

      String title = TitleFormatter
              .format( content.getModel().getHeadline());
      setTitle(title);

      // The listener is registered before the load is scheduled, so its onContent receives the
      // loaded content.
      holder.addListener(holderListener);
      holder.scheduleLoad(true);

      setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE);

      ActionListener listener = new DisposeListener(
              this);
      // bindCloseAction attaches DisposeListener, so the close action disposes this window.
      Colors.bindCloseAction(this, listener);

    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initialize registers it.
     */
    final DetailsCallback holderListener = new NewsreadContentListener(
            this);

    /**
     * Returns at once; ShowWindowTask decides after the delay whether to show the window.
     */
    public void showAfterDelay(int delay) {

      DelayedRunner.schedule(delay, new ShowWindowTask(
              this));
    }

    @Override
    public void dispose() {

      // The base disposal always runs first. Then busyFlag is set, and keyboard actions are reset
      // only when set(true) returns true; otherwise the method returns early.
      super.dispose();
      if (0 == NewsreadContentHolder.branchGuard) {
        if (!busyFlag
                .set(true))
          return;
      }
      getRootPane().resetKeyboardActions();
    }

}
