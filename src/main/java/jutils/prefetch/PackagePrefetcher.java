/*
 * Loads classes ahead of use on a minimum-priority background thread. prefetch starts a
 * PackagePrefetchTask, which calls scanPackageFrom. scanPackage then picks a source: a manifest at
 * the "codebase" URL when that property has text, or otherwise each classpath entry, walking
 * directories file by file and jars entry by entry. Every name found goes through loadClass, which
 * forces loading and then pauses 10 ms. The pause throttles the background work.
 */
package jutils.prefetch;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import jutils.AppThread;
import jutils.Logger;

/**
 * Loads, on a low-priority background thread, all classes in the package
 * (and its sub-packages) of a given class.
 */
public class PackagePrefetcher {

	public static final String SEARCH_INIT_KEY = "Search-Init";

	public static void prefetch(Class targetClass) {
		try {
			// Any Throwable from creating or starting the thread is logged here, not passed to the
			// caller.
			AppThread loader = new AppThread(
					new PackagePrefetchTask(targetClass), "Loader");
			loader.setPriority(Thread.MIN_PRIORITY);
			loader.start();
		} catch (Throwable ex) {
			Logger.error(ex);
		}
	}

	public static final String WIZARD_PREFETCH_NAME = "WizardPrefetch";

	/**
	 * includeSubPackages controls only jar scanning: directory sub-packages are always reached
	 * through scanDirectory's recursion. Each recursive call walks the whole classpath again, but
	 * with jars skipped.
	 */
	private static void scanPackage(String packageName, boolean includeSubPackages)
			throws ClassNotFoundException {
		String codeBase = System.getProperty("codebase");
		String packagePath = packageName;
		// A codebase with text switches wholly to the manifest listing, and the classpath is not
		// read.
		if (Logger.hasText(codeBase)) {
			scanManifest(codeBase, packageName);
			return;
		}
		try {
			// Directory paths use the platform separator, so "a.b" becomes "a/b" on Unix-like
			// systems.
			packagePath = packageName.replace('.',
					File.separator.charAt(0));
			String classpath = System.getProperty("java.class.path");
			StringTokenizer st = new StringTokenizer(classpath,
					File.pathSeparatorChar + "");
			while (st.hasMoreTokens()) {
				File classPathFile = new File(st.nextToken());
				if (classPathFile.exists() && classPathFile.isDirectory()) {
					scanDirectory(packageName, new File(classPathFile
							.getAbsolutePath()
							+ File.separator
							+ packagePath));
				} else if (includeSubPackages &&
						classPathFile.getName().endsWith(".jar")) {
					Enumeration zipEnum = (new JarFile(classPathFile)).entries();
					while (zipEnum.hasMoreElements()) {
						String zipEntryName = ((JarEntry) zipEnum.nextElement())
								.getName();
						if (zipEntryName.endsWith(".class")) {
							// Jar entries always use '/', so the package is converted to slashes
							// and matched as a plain prefix. Every entry under that path,
							// sub-packages included, is loaded.
							if (zipEntryName.indexOf(packageName.replace('.', '/')) == 0) {
								// Strips the 6-character ".class" suffix, so "a/b/C.class" becomes
								// "a/b/C" and then "a.b.C".
								String className = zipEntryName.substring(0,
										zipEntryName.length() - 6);
								loadClass(className.replace(
										'/',
										'.'));
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any failure in the walk is reported as this exception, including an unreadable jar
			// or a nested scanDirectory throw.
			throw new ClassNotFoundException(packageName + " (" +
					packageName + ") does not appear to be a valid package");
		}
	}

	/**
	 * Reads the codebase URL as a manifest and loads each named section that ends in ".class" and
	 * starts with the package name. A malformed URL is trace-logged and ends in the warning below.
	 */
	private static void scanManifest(String codeBase, String packageName) {
		URL url = null;
		try {
			url = new URL(codeBase);
		} catch (MalformedURLException ex) {
			Logger.trace(ex);
		}
		if (url != null) {
			try {
				Iterator it = new Manifest(url.openStream()).getEntries().keySet().iterator();
				while (it.hasNext()) {
					String entry = (String) it.next();
					if (entry == null) {
						continue;
					}
					String name = entry.toString();
					if (!name.endsWith(".class")) {
						continue;
					}
					// For example, the section "a/b/C.class" becomes "a.b.C" before the prefix
					// test.
					name = entry.substring(0, entry.length() - 6).replace('/', '.');
					if (!name.startsWith(packageName)) {
						continue;
					}
					loadClass(name);
				}
			} catch (Exception ex) {
				Logger.trace(ex);
			}
			return;
		}
		Logger.warn("Can't find manifest");
	}

	private static void scanDirectory(String packageName, File directory)
			throws ClassNotFoundException {
		// A package with no directory under this classpath entry is skipped silently.
		if (!directory.exists()) {
			return;
		}
		File[] files = directory.listFiles();
		for (int i = 0; i < files.length; i++) {
			String fileName = files[i].getName();
			if (files[i].isDirectory()) {
				// Each sub-directory becomes a sub-package name, for example "a.b" plus "c" gives
				// "a.b.c", which is scanned with jar scanning off.
				scanPackage(packageName + '.' + fileName,
						false);
			} else {
				if (fileName.endsWith(".class")) {
					String className = packageName + '.' +
							fileName.substring(0,
									fileName.length() - 6);
					loadClass(className);
				}
			}
		}
	}

	/**
	 * Loads a class by its dotted name, but not when the lowercased simple name contains "test".
	 * For example, "a.b.MyTestUtil" gives "mytestutil" and is skipped. Missing classes are ignored
	 * silently.
	 */
	private static void loadClass(String cls) {
		try {
			int index = cls.lastIndexOf('.');
			String simpleName = index != -1 ? cls.substring(index + 1) : cls;
			simpleName = simpleName.toLowerCase();
			// test classes are skipped
			if (simpleName.indexOf("test") == -1) {
				Class.forName(cls);
			}
		} catch (NoClassDefFoundError ncdfe) {
		} catch (ClassNotFoundException cnfe) {
		}
		try {
			// Sleeps after every name, skipped or loaded, which keeps the low-priority scan from
			// hogging the CPU.
			Thread.sleep(10);
		} catch (InterruptedException introsp) {
			Logger.trace(introsp);
		}
	}

	/**
	 * Package-level entry point used by PackagePrefetchTask.
	 */
	static void scanPackageFrom(String packageName, boolean includeSubPackages)
			throws ClassNotFoundException {
		PackagePrefetcher.scanPackage(
				packageName,
				includeSubPackages);
	}
}
