package jclient.record;

import java.util.HashMap;

/**
 * No synchronization here
 */
public class RecordMap extends HashMap  {
    
}
