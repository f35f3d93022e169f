/*
 * Target for text lines written one at a time, implemented over a StringBuilder or a log file.
 */
package jclient.record;

public interface LineSink {
  void write(String str);
}
