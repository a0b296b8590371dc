/*
 * Routes log calls to a java.util.logging Logger and turns bundle keys into formatted text. init
 * fetches the named Logger and stores the bundle. The public log methods map a numeric level from
 * 1 to 7 through toLevel and do nothing when the logger would drop that level. Otherwise they hand
 * off to emit, which resolves and formats the message, adds the prefix and logs one LogRecord.
 * init must run before any other method, because logger is null until then.
 */
package app.logging;

import app.util.ValuesHelper;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class BundleLogger implements LogFacade {
   public Logger logger = null;
   public ResourceBundle bundle = null;
   /**
    * After init this holds the same bundle as bundle, so the two log paths below resolve keys
    * against one bundle.
    */
   public ResourceBundle fallbackBundle = null;
   public String header = null;
   public String prefix = null;
   public String loggerName = null;

   @Override
   public void init(ResourceBundle bundle, String logName, String prefix) {
      this.fallbackBundle = this.bundle;
      this.prefix = prefix;
      this.loggerName = logName;
      this.logger = Logger.getLogger(logName);
      this.bundle = bundle;
      this.fallbackBundle = bundle;
      // ResourceBundle.getString throws MissingResourceException when the bundle has no key "0",
      // so init fails on such a bundle.
      this.header = bundle.getString("0");
   }

    @Override
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void logSevere(String sourceClass, String sourceMethod, String msgKey, Object[] params) {
        this.logAtLevel(1, sourceClass, sourceMethod, msgKey, params, null);
    }

    @Override
    public void logWarningWithThrowable(String sourceClass, String sourceMethod, String msgKey, Object[] params,
            Throwable thrown) {
        this.logAtLevel(2, sourceClass, sourceMethod, msgKey, params, thrown);
    }

    public void logAtLevel(int level, String sourceClass, String sourceMethod, String msgKey, Object[] params,
            Throwable thrown) {
        Level logLevel = this.toLevel(level);
        // Checking the level first skips the bundle lookup and the MessageFormat work for records
        // the logger would discard.
        if (this.logger.isLoggable(logLevel)) {
            this.emit(logLevel, sourceClass, sourceMethod, this.bundle, msgKey, params, thrown);
        }

    }

    @Override
    public void logFineWithArgs(String sourceClass, String sourceMethod, String msgKey, Object[] params) {
        this.logAtLevelWithFallback(5, sourceClass, sourceMethod, msgKey, params, null);
    }

    @Override
    public void logFine(String sourceClass, String sourceMethod, String msgKey) {
        this.logAtLevelWithFallback(5, sourceClass, sourceMethod, msgKey, null, null);
    }

    @Override
    public void logFiner(String sourceClass, String sourceMethod, String msgKey) {
        this.logAtLevelWithFallback(6, sourceClass, sourceMethod, msgKey, null, null);
    }

    @Override
    public void logFineWithThrowable(String sourceClass, String sourceMethod, String msgKey, Object[] params,
            Throwable thrown) {
        this.logAtLevelWithFallback(5, sourceClass, sourceMethod, msgKey, params, thrown);
    }

    public void logAtLevelWithFallback(int level, String sourceClass, String sourceMethod, String msgKey,
            Object[] params, Throwable thrown) {
        Level logLevel = this.toLevel(level);
        if (this.logger.isLoggable(logLevel)) {
            this.emit(logLevel, sourceClass, sourceMethod, this.fallbackBundle, msgKey, params, thrown);
        }

    }

    @Override
    public boolean isLoggable(int level) {
        return this.logger.isLoggable(this.toLevel(level));
    }

    /**
     * Maps 1 to SEVERE, 2 to WARNING, 3 to INFO, 4 to CONFIG, 5 to FINE, 6 to FINER and 7 to
     * FINEST; any other number leaves the result null.
     */
    public final Level toLevel(int level) {
        Level logLevel = null;
        switch(level) {
        case 1:
            logLevel = Level.SEVERE;
            break;
        case 2:
            logLevel = Level.WARNING;
            break;
        case 3:
            logLevel = Level.INFO;
            break;
        case 4:
            logLevel = Level.CONFIG;
            break;
        case 5:
            logLevel = Level.FINE;
            break;
        case 6:
            logLevel = Level.FINER;
            break;
        case 7:
            logLevel = Level.FINEST;
        }

        return logLevel;
    }

    public final void emit(
    Level level,
    String sourceClass,
    String sourceMethod,
    ResourceBundle resourceBundle,
    String msg,
    Object[] params,
    Throwable thrown) {
      // Messages without the "=====" marker are bundle keys to be resolved and formatted
      if(msg.indexOf("=====") == -1) {
         try {
            // A missing key is swallowed, so the key text itself becomes the pattern below.
            msg = resourceBundle.getString(msg);
         } catch (MissingResourceException ignored) {
         }

         // For example, a bundle value "Lost {0}" with params {"x"} gives "Lost x". Text that
         // contains the marker skips both the lookup and the formatting, so its braces stay as
         // written.
         msg = MessageFormat.format(msg, params);
      }

      // String.valueOf writes a null prefix as "null", and that is what the factory leaves in
      // place until setPrefix is called.
      LogRecord record = new LogRecord(level, ValuesHelper.concat(new StringBuilder(String.valueOf(this.prefix)), ": ", msg));
      record.setSourceClassName(sourceClass);
      record.setSourceMethodName(sourceMethod);
      record.setLoggerName(this.loggerName);
      if(thrown != null) {
         record.setThrown(thrown);
      }

      this.logger.log(record);
   }
}
