package app.log.printer;

public interface LogcatPrinter {
}
