package obtator.jutils;

import java.io.File;

public class FileChecks {
	public static boolean canWrite(File a0, StringBuilder a1) {
		return false;
	}
}
