/*
 * Supplies the rebalance configuration's default hotkeys, one bound to ShowPositionsAction and one
 * registered for ShowHotkeyPopup, and removes no obsolete hotkeys.
 */
package trader.rebalance.data;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;
import pelbetec.ShowHotkeyPopup;
import pelbetec.ShowPositionsAction;

import trader.configuration.data.ConfigType;

/**
 * 快捷键管理类，用于管理重平衡配置页面相关的快捷键
 */
public class RebalanceHotkeyMgr extends HotkeyMgr {

    public RebalanceHotkeyMgr() {
        // Registers under the REBALANCE configuration type, the same type that RebalanceConfig
        // uses.
        super(ConfigType.REBALANCE);
    }

    @Override
    public void removeObsoleteHotkeys() {
        // 目前没有删除快捷键的实现
    }

    @Override
    public void createDefaultHotkeys() {
        // 注册显示持仓的快捷键
        addHotkey(new Hotkey(1, 0, false, 14, new ShowPositionsAction()));
        // 注册显示快捷键提示的快捷键
        registerHotkey(72, 2, ShowHotkeyPopup.class);
    }

}
