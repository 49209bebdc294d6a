package app.log.core;

public interface LogPrinter {
}
