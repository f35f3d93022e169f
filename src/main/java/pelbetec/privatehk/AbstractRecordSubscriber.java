/*
 * Abstract record source that is also a RecordTarget; because its only constructor is private,
 * only code inside this class body can create a subclass.
 */
package pelbetec.privatehk;

import jclient.record.RecordSourceBase;
import jclient.record.RecordTarget;

abstract class AbstractRecordSubscriber extends RecordSourceBase implements RecordTarget {
    private AbstractRecordSubscriber() {
        super();
    }
}
