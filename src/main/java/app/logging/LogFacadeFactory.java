/*
 * Creates a LogFacade by loading the class named in implClassName by reflection and instantiating
 * it with its no-argument constructor. It then calls init with the resource bundle, the caller's
 * class name as the logger name, and a null prefix. Any failure to find or create the class
 * surfaces as a MissingResourceException.
 */
package app.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LogFacadeFactory {
    public static final String sourceName = "org.eclipse.paho.client.mqttv3.logging.LoggerFactory";
    /**
     * Public and mutable, so assigning another class name before getLogger changes which
     * implementation is created.
     */
    public static String implClassName = BundleLogger.class.getName();

    public static LogFacade getLogger(String bundleId, String sourceClass) {
        // getBundle throws MissingResourceException itself when bundleId can't be found, before
        // any class is loaded.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleId);
        LogFacade facade = null;

        // Failures leave the facade null and are reported below
        Class<?> implClass = null;
        try {
            implClass = Class.forName(implClassName);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        if (implClass != null) {
            try {
                facade = (LogFacade) implClass.newInstance();
            } catch (IllegalAccessException | InstantiationException | ExceptionInInitializerError
                    | SecurityException e) {
            }
            if (facade != null) {
                facade.init(resourceBundle, sourceClass, null);
            }
        }

        if (facade == null) {
            throw new MissingResourceException("Error locating the logging class", sourceName, sourceClass);
        } else {
            return facade;
        }
    }


}
