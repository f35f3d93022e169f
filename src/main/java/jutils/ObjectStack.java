/*
 * Bounded last-in-first-out stack kept as a linked chain of StackNode objects, synchronized on the
 * stack itself. The constructor puts a null-valued node at the bottom; m_size counts only the
 * items above it.
 */
package jutils;

public final class ObjectStack
{
    private static final int DEFAULT_CAPACITY = 40; 
    
    public static final int UNLIMITED = -1;
    
    private int m_capacity = UNLIMITED;
    
    private int m_size = 0;
    
    private StackNode m_head;

    public ObjectStack( )
    {
        this( DEFAULT_CAPACITY );
    }
    
    public ObjectStack( int capacity)
    {
        m_head = new StackNode( this, null, null);
        m_capacity = capacity;
    }

    public final synchronized void push(Object item)
    {

        int currentSize = m_size;
        int maxSize = m_capacity;

        // Null items and pushes beyond capacity are dropped silently: with capacity 2, pushing a,
        // b, c keeps a and b.
        if((currentSize < maxSize) || (maxSize == UNLIMITED))
        {
            if(null != item)
            {
                m_head = new StackNode( this, item, m_head);
                m_size++;
            }
        }

    }

    public final synchronized Object pop()
    {
        try
        {
            if (null != m_head && null != m_head.value)
            {
                m_size--;
            }
            return (null != m_head) ? 
                m_head.value : null;
        }
        finally
        {
            // Runs after the value is read; popping the bottom node leaves head null, so later
            // pops return null.
            m_head = (null != m_head) ? m_head.next : null;
        }
    }

    public synchronized boolean isEmpty()
    {
        return (m_size == 0);
    }




}
