/*
 * Lazily creates one shared LogConfig and sets its tag to "CommonLog" on every getLogger call.
 */
package com.solmetro.classes;

public class LoggerHolder {

    private static LogConfig logger=null;

    public static LogConfig getLogger() {
        if (logger==null) {logger=new LogConfig();}
        logger.setTag("CommonLog");
        return logger;
    }

}
