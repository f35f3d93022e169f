/*
 * Configuration of type MODEL_BALANCE that holds one threshold, 2 by default, read and written
 * through getThreshold and setThreshold. Title, hotkey manager and buttons manager are all null,
 * and the config reports itself as not saveable.
 */
package feature.models.checkbalance;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class ModelBalanceConfig extends TraderConfig {
   private double m_distance;

   public double getThreshold() {
      return m_distance;
   }

   public void setThreshold(double distance) {
      m_distance = distance;
   }

   public String getTitle() {
      return null;
   }

   @Override
   public HotkeyMgr getHotkeyMgr() {
      return null;
   }

   @Override
   protected ButtonsMgr getButtonsMgr() {
      return null;
   }

   @Override
   public boolean isSaveable() {
      return false;
   }

   public ModelBalanceConfig() {
      super(ConfigType.MODEL_BALANCE);
      m_distance = 2;
   }
}
