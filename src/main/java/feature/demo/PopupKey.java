package feature.demo;

/**
 * A popup shown over a class of window; equal keys mean it was shown there.
 */
class PopupKey
{
    private final Class cls;
    private final DemoPopup popup;

    PopupKey(Class cls, DemoPopup popup)
    {
        this.cls = cls;
        this.popup = popup;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof PopupKey))
        {
            return false;
        }
        PopupKey other = (PopupKey) o;
        return cls == other.cls && popup == other.popup;
    }

    public int hashCode()
    {
        return (cls == null ? 0 : cls.hashCode()) * 31 + (popup == null ? 0 : popup.hashCode());
    }
}
