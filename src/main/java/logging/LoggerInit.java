/*
 * LogBase subclass whose constructor only takes the Log4j LogManager class literal.
 */
package logging;

import org.apache.logging.log4j.LogManager;

import base.LogBase;

public final class LoggerInit extends LogBase {
    public LoggerInit() {
        Class<LogManager> clz = LogManager.class;
    }
}
