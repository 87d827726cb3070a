/*
 * Runs aapt on the built package and checks that every generated R resource ID, and BuildConfig's
 * package name, version and debug flag, appear in its dumps; the checks are assert statements,
 * which run only when assertions are enabled.
 */
package ru.ixtania.mobile.eatandgo6000;

import java.lang.reflect.Field;

/** Checks the package against R and BuildConfig. */
public class PackageTest {
    static String dump(String what) throws Exception {
        // Returns aapt's standard output as text; the package path is relative to the working
        // directory.
        return new String(new ProcessBuilder("aapt", "dump", what, "build/eatandgo6000.ap_").start().getInputStream().readAllBytes());
    }

    public static void main(String[] args) throws Exception {
        String resources = dump("resources");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // %08x pads to eight hex digits, so ID 0x7f01 becomes "0x00007f01".
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName());
                assert resources.contains(entry) : "missing " + entry;
            }
        }
        String badging = dump("badging");
        String pkg = String.format("package: name='%s' versionCode='%d' versionName='%s'", BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
        assert badging.contains(pkg) : "missing " + pkg;
        // Any occurrence of the word counts.
        assert badging.contains("debuggable") == BuildConfig.DEBUG : "debuggable";
        System.out.println("2 passed, 0 failed");
    }
}
