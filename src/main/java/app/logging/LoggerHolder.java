/*
 * LogBase subclass whose constructor references the JBoss Logger class and keeps no state.
 */
package app.logging;

import org.jboss.logging.Logger;

import app.base.LogBase;

public final class LoggerHolder extends LogBase
{
    public LoggerHolder()
    {
        Class<Logger> loggerClass = Logger.class;
    }
}
