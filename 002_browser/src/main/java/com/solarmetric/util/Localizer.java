package com.solarmetric.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Messages of a package, read from the localizer.properties beside its classes.
 */
public class Localizer
{
    private final ResourceBundle _bundle;

    private Localizer(ResourceBundle bundle)
    {
        _bundle = bundle;
    }

    public static Localizer forPackage(Class cls)
    {
        return new Localizer(ResourceBundle.getBundle(cls.getPackage().getName() + ".localizer",
            Locale.getDefault(), cls.getClassLoader()));
    }

    /**
     * The message of the key, formatted with the arguments.
     */
    public String get(String key, Object... args)
    {
        return MessageFormat.format(_bundle.getString(key), args);
    }
}
