/*
 * Maps server type names and integer codes to EServerType values, with NONE for anything unknown.
 */
package ixnorel;

import trader.order.EServerType;

public class ServerType {
	public static final int NONE = -1;
	public static final int DDE = 0;
	public static final int SOCKET = 1;

	/**
	 * Any index other than 0 or 1, including -1, gives EServerType.NONE.
	 */
	public static EServerType fromIndex(int serverIndex) {
		switch (serverIndex) {
		case DDE:
			return EServerType.DDE;

		case SOCKET:
			return EServerType.SOCKET;
		}

		return EServerType.NONE;
	}

	public static int parseServerType(String st) {

		// Case-insensitive: "socket" gives SOCKET, "tcp" gives NONE, and a null st throws.
		if (st.equalsIgnoreCase("DDE"))
			return DDE;

		if (st.equalsIgnoreCase("Socket"))
			return SOCKET;

		return NONE;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("EServerType::[");
		sb.append("DDE").append(","); // 0
		sb.append("Socket").append("]"); // 1

		return sb.toString();
	}
}
