package com.cyrelix.piano;

/**
 * Module main: it has no screen of its own (the manifest makes full the launcher). It runs the
 * process globals of every module once per process.
 */
public class main {
private static boolean processGlobalsRun = false;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        // Set before the call, so a _process_globals that throws is never run again in this
        // process.
        main.processGlobalsRun = true;
        try {
            full._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
}
