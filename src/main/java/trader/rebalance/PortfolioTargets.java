package trader.rebalance;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import trader.rebalance.data.CurrencyAmount;

/**
 * 存储Rebalance模块按key索引的金额
 * 
 * 功能说明：
 * 1. 存储每个key对应的金额(CurrencyAmount)
 * 2. 支持通过key获取和设置金额
 * 3. 未设置的key返回CurrencyAmount.UNKNOWN
 * 
 * 数据结构：
 * - 使用Hashtable存储key与金额的映射关系
 */
class PortfolioTargets {

    /**
     * key到金额的映射表
     */
    final Map entries = new Hashtable();

    /**
     * 默认构造函数
     */
    private PortfolioTargets() {
    }

    /**
     * 获取所有key集合
     * 
     * @return key集合
     */
    Set getKeys() {
        // Returns the live key view of the Hashtable rather than a copy.
        return entries.keySet();
    }

    /**
     * 根据key获取金额
     * 
     * @param key key
     * @return 金额对象，未找到时为CurrencyAmount.UNKNOWN
     */
    CurrencyAmount getEntry(String key) {
        CurrencyAmount entry = (CurrencyAmount) entries.get(key);
        // A missing key yields the shared UNKNOWN amount instead of null, so callers check
        // isSet().
        if (entry == null) {
            entry = CurrencyAmount.UNKNOWN;
        }
        return entry;
    }

    /**
     * 设置金额，key为null时忽略
     * 
     * @param key   key
     * @param value 金额对象
     */
    void putEntry(String key, CurrencyAmount value) {
        // Hashtable rejects null keys, so a null key is dropped here; a null value still throws.
        if (key != null)
            entries.put(key, value);
    }

    PortfolioTargets(WindowAccessMarker marker) {
        this();
    }

}
