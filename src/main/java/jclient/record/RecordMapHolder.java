/*
 * Raw HashMap subclass whose private constructor allows instances to be created only from inside
 * this class.
 */
package jclient.record;

import java.util.HashMap;

class RecordMapHolder extends HashMap {
    private RecordMapHolder() {}
}
