package obtator.jutils;

import java.io.File;

public class FileChecks {
	/** Whether the file can be written over or made; the reason why not goes into the builder. */
	public static boolean canWrite(File a0, StringBuilder a1) {
		if (a0.exists() ? !a0.canWrite() : a0.getAbsoluteFile().getParentFile() == null || !a0.getAbsoluteFile().getParentFile().canWrite()) {
			a1.append(a0.getAbsolutePath());
			return false;
		}
		return true;
	}
}
