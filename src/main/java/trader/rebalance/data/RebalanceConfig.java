/*
 * Configuration of the rebalance window: it supplies the settings pages, the column layout, the
 * hotkey manager and the button row, and it keeps the rebalance options as general-setting
 * properties. initialize upgrades an older button list, drops retired buttons and puts the
 * standard buttons into a fixed order before it stamps the current version. getInstance shares one
 * initialized instance, and setOption writes an option and fires a change on the configuration
 * node that RebalanceActions observes.
 */
package trader.rebalance.data;

import jclient.ClientApplication;

import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;

import talrenex.ExecTableColumnCollection;

import jfa.ModDefFAParams;

import pelbetec.AddTableLineHotkeyAction;
import pelbetec.CancelAllOrdersAction;
import pelbetec.ClearTargetPercentAction;
import pelbetec.CreateOrdersAction;
import pelbetec.DeleteTableLineHotkeyAction;
import pelbetec.ExportAction;
import pelbetec.HotkeyMgr;
import pelbetec.ImportAction;
import pelbetec.RebalanceToMaxAction;
import pelbetec.SaveTargetPercentagesAction;
import pelbetec.SetTargetPercentAction;
import pelbetec.TransmitAllAction;

import trader.common.tag.DateTimeTags;
import trader.configuration.data.ConfigType;
import trader.configuration.data.DisplaySettingsItem;
import trader.configuration.data.GeneralSettingsItem;
import trader.configuration.data.LayoutSettingsItem;
import trader.configuration.data.TableSettingsItem;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ArButton;
import trader.configuration.data.button.ButtonSettingsItem;
import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;

import obtator.jutils.DebugFlags;

/**
 * 重平衡模块的配置管理类
 * 
 * 功能说明：
 * 1. 管理重平衡模块的配置项
 * 2. 处理配置的初始化和版本升级
 * 3. 管理重平衡特定的按钮和动作
 * 4. 提供重平衡模块的表格列布局
 * 
 * 按钮配置：
 *    - 导入按钮
 *    - 导出按钮
 *    - 创建订单按钮
 *    - 重平衡到最大值按钮
 *    - 取消所有订单按钮
 *    - 传输所有订单按钮
 */
public class RebalanceConfig extends TraderConfig {

    /**
     * initialize stores this in m_rversion as its last step; a value below 1 when initialize runs
     * triggers the one-time removal of the three buttons listed there.
     */
    private static final int CURRENT_VERSION = 1;
    private int m_rversion;
    /**
     * Marked transient, so Java serialization leaves it out and getLayout rebuilds it when it is
     * null.
     */
    private transient Layout layout;

    public RebalanceConfig() {
        super(ConfigType.REBALANCE, ExecTableColumnCollection.WinType.REBALANCE);
        setUnique(true); 
    }

    @Override
    public void createSettingsItems() {
        boolean debugMode = RebalanceData.debugMode;
        addSettingsItem(new GeneralSettingsItem(getGeneralSettings(), getGeneralDefaults()));
        addSettingsItem(new ButtonSettingsItem(getButtonsMgr()));
        addSettingsItem(new DisplaySettingsItem(getSettingsContext(), getDisplaySettings()));
        addSettingsItem(new TableSettingsItem(getTableSettings()));
        addSettingsItem(new LayoutSettingsItem(getSettingsContext(), getLayout(), DateTimeTags.COLUMNS));
        addSettingsItem(new RebalanceSettingsItem(getConfigNode(), this));
        if (DebugFlags.enabled) {
            RebalanceData.debugMode = !debugMode;
        }
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    @Override
    protected HotkeyMgr createHotkeyMgr() {
        return new RebalanceHotkeyMgr();
    }

    /**
     * Built from the REBALANCE column set on first use and reused after that, including after
     * deserialization leaves the field null.
     */
    public final Layout getLayout() {
        if (layout == null) {
            layout = FlaggedColumnSet.REBALANCE.createLayout();
        }
        return layout;
    }

    @Override
    protected ButtonsMgr createButtonsMgr() {
        ButtonsMgr m = new ButtonsMgr();
        m.getButtons().add(importButton());
        m.getButtons().add(exportButton());
        m.getButtons().add(createOrdersButton());
        m.getButtons().add(rebalanceToMaxButton());
        m.getButtons().add(cancelAllOrdersButton());
        m.getButtons().add(transmitAllButton());
        return m;
    }

    public String getTitle() {
        return DateTimeTags.REBALANCE.getText();
    }

    @Override
    public boolean isLinkable() {
        return false;
    }

    @Override
    public void initialize(ClientApplication cc) {
        // Retired buttons are removed before addDefaultButtons runs, because that method appends
        // every button still left in the manager after the standard ones.
        super.initialize(cc);
        getTableSettings().apply(getDefaultTableSettings());
        
        setButtonPanelVisible(true);

        // Looks the button up by its CreateOrdersAction class and resets its label tag; when no
        // such button exists, nothing changes.
        ConfigurableButton importBtn = getButtonsMgr().find(CreateOrdersAction.class);
        if (importBtn != null) {
            importBtn.getLabel().setTag(DateTimeTags.CREATE_ORDERS);
        }

        if (m_rversion < 1) {
            Class rt[] = new Class[] { 
                    AddTableLineHotkeyAction.class,
                    DeleteTableLineHotkeyAction.class,
                    ModDefFAParams.class
            };
            for (Class clz : rt) {
                removeButton(clz);
            }
        }
        
        //delete obsolete buttons, if exist.
        removeButton(SetTargetPercentAction.class);
        removeButton(SaveTargetPercentagesAction.class);
        removeButton(ClearTargetPercentAction.class);
        
        //rebuild the button list in default order.
        addDefaultButtons();
        // Because the version is stamped last, the one-time removal above is skipped on any later
        // call.
        m_rversion = CURRENT_VERSION;
    }
    
    /**
     * Builds a new list. For each standard action class in order, it takes the existing button out
     * of the manager or creates a new one when none is present. Whatever is still left in the
     * manager is appended after them, and the result replaces the list. For example, [transmit
     * all, custom, import] becomes import, export, create orders, rebalance to max, cancel all
     * orders, transmit all, custom.
     */
    private void addDefaultButtons() {
        Class[] buttons = new Class[] {ImportAction.class, ExportAction.class, CreateOrdersAction.class, RebalanceToMaxAction.class, CancelAllOrdersAction.class, TransmitAllAction.class};
        ArButton arranged = new ArButton();
        for (Class cb : buttons) {
            ConfigurableButton tmpconfig = getButtonsMgr().find(cb);
            if (tmpconfig != null) {
                //take the existing button out; it is re-added below in order.
                getButtonsMgr().remove(tmpconfig);
            } else {
                tmpconfig = createButtonFor(cb);
            }
            if (tmpconfig != null) arranged.add(tmpconfig);
        }
        
        // append any remaining obsolete buttons at the end
        arranged.addAll(getButtonsMgr().getButtons());

        // replace buttons
        getButtonsMgr().setButtons(arranged);
    }
    
    /**
     * Returns a fresh default button for each of the nine known action classes and null for any
     * other class, which addDefaultButtons then leaves out.
     */
    private static ConfigurableButton createButtonFor(Class cb) {
        if (cb == ImportAction.class)  {
            return RebalanceConfig.importButton();
        } else if (cb == ExportAction.class) {
            return RebalanceConfig.exportButton();
        } else if (cb == SetTargetPercentAction.class) {
            return RebalanceConfig.setTargetPercentButton();
        } else if (cb == ClearTargetPercentAction.class) {
            return RebalanceConfig.clearTargetPercentButton();
        } else if (cb == SaveTargetPercentagesAction.class) {
            return RebalanceConfig.saveTargetPercentagesButton();
        } else if (cb == CreateOrdersAction.class) {
            return RebalanceConfig.createOrdersButton();
        } else if (cb == RebalanceToMaxAction.class) {
            return RebalanceConfig.rebalanceToMaxButton();
        } else if (cb == CancelAllOrdersAction.class) {
            return RebalanceConfig.cancelAllOrdersButton();
        } else if (cb == TransmitAllAction.class) {
            return RebalanceConfig.transmitAllButton();
        }

        return null;
    }
    
    /**
     * Does nothing when no button for the class is present, so it can be called for buttons that
     * may already be gone.
     */
    private void removeButton(Class cb) {
        ConfigurableButton comp = getButtonsMgr().find(cb);
        if (comp != null) {
            getButtonsMgr().remove(comp);
        }
    }

    /** Single account orders carry the account's allocation (general setting useAccountAllocation). */
    public boolean useAccountAllocation() {
        // Reads as true only for the text "true" in any case, as Boolean.parseBoolean does; any
        // other value, or no value, means false.
        return Boolean.parseBoolean(getGeneralSettings().getProperty("useAccountAllocation", "false"));
    }

    /** Model accounts rebalance to fixed contract quantities (general setting fixedQuantity). */
    public boolean isFixedQuantity() {
        return Boolean.parseBoolean(getGeneralSettings().getProperty("fixedQuantity", "false"));
    }

    @Override
    public boolean isLoggingSupported() {
        return false;
    }

    private static RebalanceConfig instance;

    /** The one configuration of the rebalance window, set up for the application on first use. */
    public static synchronized RebalanceConfig getInstance(ClientApplication app) {
        // The first caller's application is used for initialize, and later calls return the same
        // instance and ignore their argument. Because the method is synchronized, concurrent first
        // calls create only one instance.
        if (instance == null) {
            instance = new RebalanceConfig();
            instance.initialize(app);
        }
        return instance;
    }

    /** The buttons of the window's button row. */
    public ButtonsMgr getButtonLayout() {
        return getButtonsMgr();
    }

    /** The activity lists the orders with the rebalance table's layout. */
    public Layout getActivityLayout() {
        return getLayout();
    }

    public jcolumn.Columns getRebalanceColumns() {
        return getLayout().getColumns();
    }

    /** The window shows its menu bar unless the general setting menuBar is false. */
    public boolean isMenuBarVisible() {
        // Defaults to true when the property is absent, unlike the other two options, which
        // default to false.
        return Boolean.parseBoolean(getGeneralSettings().getProperty("menuBar", "true"));
    }

    /** The options menu: the general settings of the rebalance, each a check item. */
    public void addOptions(javax.swing.JMenu menu) {
        menu.add(new OptionItem(this, "useAccountAllocation", "Use account allocation"));
        menu.add(new OptionItem(this, "fixedQuantity", "Fixed contract quantities"));
        menu.add(new OptionItem(this, "menuBar", "Show menu bar"));
    }

    /** Sets a general setting and tells the observers of the configuration. */
    void setOption(String key, boolean on) {
        // Stores the flag as the text "true" or "false", then fires a change on the configuration
        // node for that key.
        getGeneralSettings().setProperty(key, String.valueOf(on));
        getConfigNode().fireChanged(key);
    }

    boolean isOption(String key) {
        // Uses the same defaults as the getters, true for menuBar and false for every other key,
        // so isOption("menuBar") agrees with isMenuBarVisible.
        return Boolean.parseBoolean(getGeneralSettings().getProperty(key, "menuBar".equals(key) ? "true" : "false"));
    }
}
