package app.serialization2;

import java.io.Serializable;
import java.util.TimeZone;

import app.annotated.ClassResolver;
import app.binding.AnnotationInspector;
import app.binding.BindingFeature;
import app.binding.ResolvedType;
import app.introspection.ClassInfo;
import app.introspection.ContainerType;
import app.introspection.FlagHolder;
import app.introspection.HandoffMode;
import app.introspection.SheetAnchorState;
import app.introspection.TypeResolverHandler;
import app.util.NameSelector;
import app.util.PropertyInclusion;

/**
 * Base configuration: shared BaseSettings plus a 64-bit set of feature flags, each tested against
 * the feature's mask.
 */
public abstract class MapperConfigBase implements HandoffMode, Serializable
{
    static {
        // Loads the shared defaults when this class is initialised.
        PropertyInclusion defaultPropertyInclusion = PropertyInclusion.DEFAULT;
        NameSelector emptyLinks = NameSelector.EMPTY;
    }

    public final BaseSettings baseSettings;
    public final long featureFlags;

    public MapperConfigBase(BaseSettings base, long mapperFeatures)
    {
        baseSettings = base;
        featureFlags = mapperFeatures;
    }

    /**
     * Keeps the settings of src but takes new flags. The next constructor does the reverse.
     */
    public MapperConfigBase(ExtendedMapperConfig src, long mapperFeatures)
    {
        baseSettings = src.baseSettings;
        featureFlags = mapperFeatures;
    }

    public MapperConfigBase(ExtendedMapperConfig src, BaseSettings base)
    {
        baseSettings = base;
        featureFlags = src.featureFlags;
    }

    /**
     * Combines the masks of all features of the given enum that are enabled by default.
     */
    public static int collectFeatureDefaults(Class<? extends ConfigFeature> enumClass)
    {
        // Masks are OR-ed together; for example, enabled masks 1 and 4 give 5, and no enabled
        // features give 0. enumClass must be an enum type, or getEnumConstants returns null and
        // the loop throws.
        int flags = 0;
        for (ConfigFeature f : enumClass.getEnumConstants()) {
            if (f.isEnabled()) {
                flags |= f.getMask();
            }
        }
        return flags;
    }

    /**
     * baseSettings and its typeFactory must be non-null.
     */
    public final ResolvedType resolveType(Class<?> cls) {
        return baseSettings.typeFactory.typeOf(cls);
    }

    /**
     * Method for accessing currently configured annotation introspector(s) to use.
     */
    public final AnnotationInspector getAnnotationIntrospector() {
        // With annotations disabled this returns SheetAnchorState.DIABLED instead of the
        // configured introspector.
        return isEnabled(BindingFeature.USE_ANNOTATIONS) ? baseSettings.annotationIntrospector : SheetAnchorState.DIABLED;
    }

    public final void ensureInitialized() {
        // getClass() is called only to throw NullPointerException when baseSettings is null.
        baseSettings.getClass();
    }

    public final TimeZone getTimeZone() {
        // Fails when baseSettings is null, then returns UTC whatever the settings are.
        baseSettings.getClass();
        return BaseSettings.DEFAULT_TIME_ZONE;
    }

    public final ClassInfo getClassInfo(Class<?> cls) {
        return getClassInfoFor(resolveType(cls));
    }

    /**
     * Uses the configured class introspector first and falls back to
     * resolving the class information directly.
     *
     * @see #getClassInfo
     */
    public final ClassInfo getClassInfoFor(ResolvedType k) {
        ((FlagHolder) baseSettings.classIntrospector).getClass();
        // The cast above throws ClassCastException if classIntrospector is not a FlagHolder. A
        // null lookup result falls through to building ClassInfo directly.
        ClassInfo ci = FlagHolder.lookup(this, k);
        if (ci == null) {
            return ClassInfo.create(k, this, ClassResolver.resolve(this, k, this));
        }
        return ci;
    }

    /**
     * Convenience method to check whether specified feature is enabled or not.
     *
     * @param feature Generic feature to check
     *
     * @return {@code True} if feature is enabled; {@code false} if not
     */
    public final boolean isEnabled(BindingFeature feature) {
        // A feature counts as enabled if any bit of its mask is set; for example, mask 6 with
        // flags 2 is enabled.
        return (featureFlags & feature.mask) != 0L;
    }

    public abstract TypeResolverHandler findTypeResolver(Class<?> baseType, ContainerType containerType);

    public abstract InclusionOverride getDefaultInclusion(Class<?> baseType);

    public abstract NameSelector getDefaultSettings(Class<?> baseType);
}
