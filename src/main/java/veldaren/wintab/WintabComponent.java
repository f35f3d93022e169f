package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JPanel;

import feature.group.GroupEvent;
import feature.group.GroupListener;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.GridCellPanel;

import belvalio.AbstractContent;
import belvalio.WindowGroup;

import veldaren.wintab.grid.WintabViewMode;

import trader.common.FeatureId;
import trader.configuration.data.TraderConfig;
import trader.tab.TabFrame;
import trader.tab.TabView;

import obtator.trader.common.FocusAware;

/**
 * A wintab view put in a window as one tab: its main component sits under an optional header, in
 * a tab window an opener made or in a frame of its own (createDefaultWindow). The frame of its
 * own finds the component by its frame key.
 */
public abstract class WintabComponent extends TabComponent implements WintabHost, TabView, GroupListener, FocusAware {

    /** Client property value of a header that must not change the frame's size. */
    protected static final Object noResizeValue = Boolean.TRUE;

    private static final Map<String, WintabComponent> BY_FRAME_KEY = new ConcurrentHashMap<String, WintabComponent>();
    private static int instanceCount = 0;

    private final WintabContext context;
    private final String frameKey;
    private final JPanel view = new JPanel(new BorderLayout());
    private Component mainComponent;
    private Component tabView;
    private JPanel headerPanel;
    private TabFrame frame;
    private WintabViewMode viewMode = WintabViewMode.FULL;
    private boolean locked;
    private boolean destroyed;

    public WintabComponent(WintabContext context) {
        super(context.getTitle());
        this.context = context;
        synchronized (WintabComponent.class) {
            this.frameKey = getClass().getName() + "." + (instanceCount++);
        }
        BY_FRAME_KEY.put(frameKey, this);
    }

    /** The component whose own frame has the key, or null. */
    public static WintabComponent forFrameKey(String key) {
        return key == null ? null : BY_FRAME_KEY.get(key);
    }

    public WintabContext getContext() {
        return context;
    }

    public WintabContext getTabData() {
        return context;
    }

    public TraderConfig getTraderConfig() {
        return context.getConfig();
    }

    public abstract FeatureId getFeatureId();

    /** A frame of its own for this component; attach puts the component in it. */
    public abstract TabFrame createDefaultWindow();

    public ClientApplication getApplication() {
        return ClientApplication.getInstance();
    }

    public String getFrameKey() {
        return frameKey;
    }

    public Component getMainComponent() {
        return mainComponent;
    }

    public void setMainComponent(Component component) {
        if (mainComponent != null) {
            view.remove(mainComponent);
        }
        mainComponent = component;
        if (component != null) {
            view.add(component, BorderLayout.CENTER);
        }
        // drops on the main component go to the context, as on a wintab panel
        if (component instanceof javax.swing.JComponent) {
            ((javax.swing.JComponent) component).setTransferHandler(context.getTransferHandler());
        }
        view.revalidate();
    }

    /** The header above the main component in a tab window. */
    public void setHeaderPanel(JPanel header) {
        if (headerPanel != null) {
            view.remove(headerPanel);
        }
        headerPanel = header;
        if (header != null) {
            view.add(header, BorderLayout.NORTH);
        }
        view.revalidate();
    }

    public JPanel getHeaderPanel() {
        return headerPanel;
    }

    @Override
    public Component getView() {
        return view;
    }

    @Override
    public trader.tab.TraderTab getTab() {
        return this;
    }

    /** The frame of its own the component is in, else the tab window it is a tab of, or null. */
    @Override
    public TabFrame getFrame() {
        return frame != null ? frame : super.getFrame();
    }

    /** Puts the component in a frame of its own; the frame's closing ends the component when attachable. */
    public void attach(TabFrame container) {
        attachFrame(container, true);
    }

    protected void attachFrame(TabFrame container, boolean attachable) {
        this.frame = container;
        container.setTitle(context.getTitle());
        container.getContentPane().add(view, BorderLayout.CENTER);
        if (attachable) {
            container.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    destroy();
                }
            });
        }
    }

    /** The saved content of the tab's settings. */
    public AbstractContent getSettingsContent() {
        return context.getContent();
    }

    /** The configuration of the tab changed: its view is laid out again. */
    protected void onActiveConfigurationDataChanged() {
        view.revalidate();
        view.repaint();
    }

    /** Makes the view ready for the content that is loaded into it. */
    public void prepareContent() {
        getDisplay().resetDisplay();
        view.revalidate();
    }

    /** The window the component is shown in, or null. */
    public Component getComponent() {
        return frame != null ? frame : javax.swing.SwingUtilities.getWindowAncestor(view);
    }

    /** The tab's title follows its context. */
    public void updateTab() {
        if (frame != null) {
            frame.setTitle(context.getTitle());
        }
        view.revalidate();
    }

    /** The tab gained or lost the focus. */
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus && mainComponent != null) {
            mainComponent.requestFocusInWindow();
        }
    }

    /** A contract of the tab's window group goes to the model. */
    public void onGroupChanged(GroupEvent e) {
        if (e == null || ErrorCodes.isEmpty(e.getSelection())) {
            return;
        }
        WintabObservable model = context.getModel();
        if (model instanceof WintabModel) {
            ((WintabModel) model).setSelection(e.getSelection());
        } else if (model instanceof ContractModel) {
            ((ContractModel) model).setContract(jclient.Contract2.of(e.getSelection()));
        }
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        BY_FRAME_KEY.remove(frameKey);
        if (context instanceof FocusAware) {
            ((FocusAware) context).destroy();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // WintabHost

    public GridCellPanel getClient() {
        return null;
    }

    public TabFrame getWindowHost() {
        return viewMode == WintabViewMode.FULL ? frame : null;
    }

    public WintabDisplay getDisplay() {
        return WintabDisplay.NONE;
    }

    public Component getTabView() {
        return tabView;
    }

    public void setTabView(Component tabView) {
        this.tabView = tabView;
    }

    public void setViewMode(WintabViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setFlag(boolean lock) {
        locked = lock;
    }

    public boolean isLocked() {
        return locked;
    }

    public void onTabableReady() {
    }

    // GroupListener

    public Object getOwner() {
        return this;
    }

    public WindowGroup getWindowGroup() {
        if (frame != null) {
            return frame.getWindowGroup();
        }
        return getWindow() != null ? getWindow().getGroup() : WindowGroup.GROUP_NONE;
    }

    public boolean accepts(ErrorCodes contract) {
        return !ErrorCodes.isEmpty(contract);
    }

    /** The contract an opener hands the tab (a new window's or an open one's) goes to a model that takes one. */
    public Object getListener() {
        return new ContractResult(context);
    }

    static final class ContractResult extends ResultListener {
        private final WintabContext context;

        ContractResult(WintabContext context) {
            this.context = context;
        }

        public void handle(ErrorCodes contract) {
            if (!ErrorCodes.isEmpty(contract) && context.getModel() instanceof ContractTarget) {
                ((ContractTarget) context.getModel()).setContract(contract);
            }
        }
    }
}
