package scanner;

import java.util.HashMap;
import java.util.Map;

import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;

/**
 * The column layouts of the scanners: saved ones by id and key, and the default scanner layout.
 */
public class ScannerLayoutStore
{
    private final Map<String, Layout> layouts = new HashMap<String, Layout>();
    private Layout defaultLayout;

    /** The scanners' default layout, made once. */
    public synchronized Layout getDefaultLayout()
    {
        if (defaultLayout == null)
            defaultLayout = FlaggedColumnSet.SIDECAR.newLayout();
        return defaultLayout;
    }

    /** The layout saved under the id and key; the default layout when none is. */
    public synchronized Layout findLayout(int id, String key)
    {
        Layout layout = layouts.get(id + ":" + key);
        return layout != null ? layout : getDefaultLayout();
    }

    /**
     * The layout the settings window edited becomes the scanners' default layout; the callback
     * is told once it is kept.
     */
    public void storeLayout(Layout layout, feature.configure.data_holders.layout.LayoutSaveCallback callback)
    {
        synchronized (this)
        {
            defaultLayout = layout;
        }
        if (callback != null)
            callback.layoutStored(layout);
    }

    public synchronized void putLayout(int id, String key, Layout layout)
    {
        layouts.put(id + ":" + key, layout);
    }
}
