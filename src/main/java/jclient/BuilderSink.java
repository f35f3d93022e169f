/*
 * Line sink that collects output in a caller-supplied StringBuilder, writing each line followed by
 * a newline, so the builder ends up holding every line newline-terminated.
 */
package jclient;

import obtator.jutils.LineSink;

class BuilderSink implements LineSink
{
    final QAHelper helper;
    final StringBuilder buffer;
    
    BuilderSink(final QAHelper helper, final StringBuilder buffer) {
        this.helper = helper;
        this.buffer = buffer;
    }
    
    @Override
    public void append(final String line) {
        this.buffer.append(line);
        this.buffer.append("\n");
    }
}
