/*
 * Bundle of shared mapping settings held in final fields: introspectors, the type factory, date
 * format, locale, naming strategy and null handling, all set once in the constructor.
 */
package app.serialization2;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.introspection.ArityLambda;
import app.introspection.BasketProduct;
import app.introspection.FlagHolder;

public final class BaseSettings implements Serializable
{
    public final BasketProduct classIntrospector;
    public final ArityLambda annotationIntrospector;

    /**
     * Factory for constructing resolved type instances.
     */
    public final app.types.TypeCatalog typeFactory;

    public final DateFormat dateFormat;
    public final Locale locale;

    public final app.core.NamingStrategy namingStrategy;
    public final app.support.NullHandling nullHandling;
    /**
     * Shared UTC zone, resolved once at class load and not part of any instance.
     */
    public final static TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("UTC");

    /**
     * Stores each argument as given with no null checks, so a null passed here stays null in the
     * field.
     */
    public BaseSettings(FlagHolder classIntrospector, ArityLambda annotationIntrospector,
        app.types.TypeCatalog typeFactory, DateFormat dateFormat, Locale locale, app.core.NamingStrategy namingStrategy,
        app.support.NullHandling nullHandling)
    {
        this.classIntrospector = classIntrospector;
        this.annotationIntrospector = annotationIntrospector;
        this.typeFactory = typeFactory;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.namingStrategy = namingStrategy;
        this.nullHandling = nullHandling;
    }
}
