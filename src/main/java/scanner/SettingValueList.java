package scanner;

import java.util.ArrayList;

/**
 * The values chosen for a scan's settings.
 */
@SuppressWarnings("serial")
public class SettingValueList extends ArrayList<SettingValue>
{
}
