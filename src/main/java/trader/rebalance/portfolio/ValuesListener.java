/*
 * Callback interface with one method, valuesChanged, which receives a map.
 */
package trader.rebalance.portfolio;

import java.util.Map;

interface ValuesListener {
    public abstract void valuesChanged(Map map);
}
