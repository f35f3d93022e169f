package jclient;

public enum VolumeFormatType {
    PLAIN,
    MK_TYPE;

    // MK_TYPE shortens large volumes with K (thousands) and M (millions).
    public String getDisplayData(int value) {
        if (this != MK_TYPE) {
            return String.valueOf(value);
        }
        int abs = Math.abs(value);
        if (abs >= 1000000) {
            return trim(value / 1000000.0) + "M";
        }
        if (abs >= 1000) {
            return trim(value / 1000.0) + "K";
        }
        return String.valueOf(value);
    }

    private static String trim(double d) {
        String s = String.format("%.1f", d);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
