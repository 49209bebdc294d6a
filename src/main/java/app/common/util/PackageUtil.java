package app.common.util;

public class PackageUtil {
}
