/*
 * The rebalance page among the settings, available in trading mode, whose content is a ConfigPanel
 * for the rebalance configuration.
 */
package trader.rebalance.data;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.DateTimeTags;
import trader.configuration.data.ConfigNode;
import trader.configuration.data.ConfigPanel;

/**
 * 重平衡设置项类
 * <p>用于创建重平衡配置界面的设置项</p>
 */
public class RebalanceSettingsItem
        extends trader.configuration.data.SettingsItem {
	
	/** 重平衡配置对象 */
	private final RebalanceConfig config;

	/**
	 * 构造函数
	 * 
	 * @param settings 父级设置对象
	 * @param config   重平衡配置对象
	 */
	public RebalanceSettingsItem(ConfigNode settings,
                RebalanceConfig config) {
		super(DateTimeTags.REBALANCE, settings,
                ApplicationMode.TRADING);
		this.config = config;
	}

	@Override
	public JComponent createContent(IContentProvider cp) {
		// Builds a new panel on each call, bound to the RebalanceConfig given at construction; the
		// content provider is not read.
		return new ConfigPanel(config);
	}
}
