/*
 * Mutable ordering data for a record: observer level and sub-level stored as bytes, plus row,
 * absolute position and visible/enabled flags. Shared constants cover levels 0 to 9 and 100, each
 * invisible and enabled, with sub-level equal to level. Outside debug mode forLevel always builds
 * a new instance.
 */
package jclient.record;

public class RecordPriority {
	public static final int ZERO_VALUE = 0;
	public static final int MINUS_ONE = -1;
	public static final double MIN_DOUBLE = Double.MIN_VALUE;

    public static final RecordPriority LEVEL_ZERO =    new RecordPriority(ZERO_VALUE);
	public static final RecordPriority LEVEL_ONE = new RecordPriority(1);
	public static final RecordPriority LEVEL_THREE =   new RecordPriority(3);
	public static final RecordPriority LEVEL_TWO =   new RecordPriority(2);
	public static final RecordPriority LEVEL_FOUR =   new RecordPriority(4);
	public static final RecordPriority LEVEL_FIVE =    new RecordPriority(5);
    public static final RecordPriority LEVEL_SIX =   new RecordPriority(6);
    public static final RecordPriority LEVEL_SEVEN =    new RecordPriority(7);
    public static final RecordPriority LEVEL_EIGHT =    new RecordPriority(8);
    public static final RecordPriority LEVEL_NINE =    new RecordPriority(9);
    public static final RecordPriority LEVEL_HUNDRED =    new RecordPriority(100);

    /**
     * Instances from create() start at level 6 and sub-level 0, with row and position at zero and
     * both flags false.
     */
    private byte observerLevel = (byte) 6;
	private int row = 0;
	private double absPos;
	private byte observerSubLevel = (byte) 0;
	private boolean visibleFlag, enabledFlag;

	public int getObserverLevel() {
		return observerLevel;
	}

	public int getRow() {
		return row;
	}

	public double getAbsPos() {
		return absPos;
	}

	public int getObserverSubLevel() {
		return observerSubLevel;
	}

	public boolean isVisible() {
		return visibleFlag;
	}

	public boolean isEnabled() {
		return enabledFlag;
	}

	/**
	 * The level is narrowed to a byte, so values outside -128..127 wrap; for example, 200 is
	 * stored and read back as -56. The sub-level setter narrows the same way.
	 */
	public void setObserverLevel(int level) {
        this.observerLevel = (byte) level;
    }

	public void setRow(int row) {
        this.row = row;
    }

	public void setAbsPos(double absPos) {
        this.absPos = absPos;
    }

	public void setObserverSubLevel(int observerSubLevel) {
        this.observerSubLevel = (byte) observerSubLevel;
    }

	public void setVisible(boolean visible) {
        this.visibleFlag = visible;
    }

	public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
    }

	public static RecordPriority create() {
		return new RecordPriority();
	}

	private RecordPriority() {
	}

	/**
	 * Used by the shared constants: row 0, sub-level equal to level, invisible and enabled.
	 */
	private RecordPriority(int observrtLevel) {
		this(observrtLevel, ZERO_VALUE, observrtLevel, false, true);
	}

	/**
	 * The absolute position is not set here and stays 0.0.
	 */
	public RecordPriority(int observerLevel, int row, int observrtSubLevel, boolean flagIsVisible, boolean flagIsEnabled) {
		this.observerLevel = (byte) observerLevel;
		this.row = row;
		this.observerSubLevel = (byte) observrtSubLevel;
		this.visibleFlag = flagIsVisible;
		this.enabledFlag = flagIsEnabled;
	}

	@Override
	public String toString() {
		return "Priority(observer:" + observerLevel + "/" + observerSubLevel + " row:" + row + " absPos:" + absPos + ")";
	}

	/**
	 * Returns a new priority with the given level and flags; the shared instances are enabled and
	 * are handed out only in debug.
	 */
	public static RecordPriority forLevel(final int level, final boolean visible, final boolean enabled) {
		final boolean debug = RecordUtil.DEBUG;

        int value = visible ? 1 : 0;
        if (!debug)
        {
            // Any visible or enabled request gets its own instance. Invisible, disabled
            // requests also get their own instance, since the shared constants are enabled.
            if (visible || enabled)
            {
                return new RecordPriority(level, ZERO_VALUE, level, visible, enabled);
            }
            if (!enabled)
            {
                return new RecordPriority(level, ZERO_VALUE, level, visible, enabled);
            }
            value = level;
        }

			// In debug mode the key is 1 for visible and 0 otherwise, so only LEVEL_ONE or
			// LEVEL_ZERO comes back. Any unlisted key falls through to LEVEL_ZERO.
			switch (value) {
				case 1:
					return LEVEL_ONE;
				case 2:
					return LEVEL_TWO;
				case 3:
					return LEVEL_THREE;
				case 4:
					return LEVEL_FOUR;
				case 5:
					return LEVEL_FIVE;
                case 6:
                    return LEVEL_SIX;
                case 7:
                    return LEVEL_SEVEN;
                case 8:
                    return LEVEL_EIGHT;
                case 9:
                    return LEVEL_NINE;
                case 100:
                    return LEVEL_HUNDRED;
                case ZERO_VALUE:
                    return LEVEL_ZERO;
			}

		return LEVEL_ZERO;

    }
}
