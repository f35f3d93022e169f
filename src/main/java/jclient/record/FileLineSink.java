/*
 * Line sink that appends each line to the log file named by fileName, fetching the writer from
 * LogFiles on every write.
 */
package jclient.record;

import java.io.IOException;
import java.io.PrintWriter;

import jutils.Logger;
import obtator.jutils.LogFiles;

class FileLineSink implements LineSink {
  final String fileName;

  FileLineSink(String fileName) {
    this.fileName = fileName;
  }

  @Override
  public void write(String str) {
    try {
      PrintWriter writer = LogFiles.getInstance().getWriter(fileName, fileName);
      writer.println(str);
      // The flush after each line keeps the file current; on an IOException the error is logged
      // and the line is lost.
      writer.flush();
    } catch (IOException e) {
      Logger.error(e);
    }
  }
}
