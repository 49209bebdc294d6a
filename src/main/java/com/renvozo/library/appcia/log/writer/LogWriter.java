package com.renvozo.library.appcia.log.writer;

import com.renvozo.library.appcia.log.LogPrinter;

/**
 * Where the app's CIA (start-up and disk statistics) logs are to be written; the app hands one in
 * through CiaManager's builder and the director installs it as the CIA logger's printer, so it
 * receives every line at or above the builder's level through
 * {@link LogPrinter#print(int, String, Throwable, String, Object...)}.
 */
public interface LogWriter extends LogPrinter {
}
