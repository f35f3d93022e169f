package pelbetec.privatehk;

/**
 * The window an actions panel sits in: Cancel closes it.
 */
interface FinishColumnsTask {
    void dispose();
}
