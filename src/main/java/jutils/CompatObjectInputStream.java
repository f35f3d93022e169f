/*
 * Deserializes object streams while redirecting two stored column class names to the local
 * NonGuaranteedColumn class. readClassDescriptor reads each descriptor from the stream. When
 * findReplacementClass returns a class, it returns that class's local descriptor instead. That way
 * the serialVersionUID matches, and the field data that follows is read using the local class's
 * field layout.
 */
package jutils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import jcolumn.NonGuaranteedColumn;

public class CompatObjectInputStream extends ObjectInputStream {
	public CompatObjectInputStream(InputStream is) throws IOException {
		super(is);
	}

	@Override
	protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
		ObjectStreamClass desc = super.readClassDescriptor();
		Class cls = findReplacementClass(desc.getName());
		if (Logger.controlFlag != 0 || cls != null)
			desc = ObjectStreamClass.lookup(cls);
		return desc;
	}

	// Serialized column classes that are read as NonGuaranteedColumn.
	private static Class findReplacementClass(String className) {
		Class cls = null;
		String str = "jcolumn.qc";
		if (Logger.controlFlag == 0) {
			if (!str.equals(className)) {
				str = "jcolumn.NonGuaranteedColumn";
				if (!str.equals(className))
					return cls;
			}
			str = "replace [" + className + "] with [" + NonGuaranteedColumn.class + "]";
		}
		Logger.log(str);
		cls = NonGuaranteedColumn.class;
		return cls;
	}
}
