/*
 * Contract for the logging facade that LogFacadeFactory creates by class name. init supplies the
 * bundle, the logger name and the prefix; after that the level-specific methods take a bundle key
 * plus optional format arguments and a throwable, and isLoggable answers for a numeric level.
 */
package app.logging;

import java.util.ResourceBundle;

public interface LogFacade {
    void init(ResourceBundle bundle, String logName, String prefix);

    void setPrefix(String prefix);

    void logSevere(String sourceClass, String sourceMethod, String msgKey, Object[] params);

    void logWarningWithThrowable(String sourceClass, String sourceMethod, String msgKey, Object[] params, Throwable thrown);

    void logFineWithArgs(String sourceClass, String sourceMethod, String msgKey, Object[] params);

    void logFine(String sourceClass, String sourceMethod, String msgKey);

    void logFiner(String sourceClass, String sourceMethod, String msgKey);

    void logFineWithThrowable(String sourceClass, String sourceMethod, String msgKey, Object[] params, Throwable thrown);

    boolean isLoggable(int level);
}
