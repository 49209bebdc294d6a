package app.common.util;

public class KeyUtil {
}
