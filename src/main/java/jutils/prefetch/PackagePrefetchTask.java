/*
 * Runnable that scans and loads the classes under the given class's package, sub-packages
 * included, and logs a failed scan at trace level.
 */
package jutils.prefetch;

import jutils.Logger;

class PackagePrefetchTask implements Runnable {

	final Class targetClass;

	PackagePrefetchTask(Class theClass) {
		targetClass = theClass;
	}

	public void run() {
		try {
			PackagePrefetcher.scanPackageFrom(targetClass.getPackage().getName(),
					true /*include sub-package*/);

		} catch (ClassNotFoundException cnfe) {
			Logger.trace(cnfe);
		}
	}
}
