package com.renvozo.library.appcia.log.writer;

/**
 * Where the app's CIA (start-up and disk statistics) logs are to be written; the app hands one in
 * through CiaManager's builder.
 */
public interface LogWriter {
}
