/*
 * Zero-argument factory whose switchId picks one of thirty suppliers. They cover default colors,
 * dimensions and styles, a fresh boolean state, serializer singletons, new list, map and enum
 * serializers, and theme defaults. Some cases return shared singletons while others build a new
 * object on every call, so callers cannot rely on getting the same instance twice.
 */
package app.compose;

import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

public final class ProviderFactory implements functions.Function0 {
    public final int switchId;

    public ProviderFactory(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                // Touches the static holder so it gets initialized.
                animation2.TransitionConfig transition = AnimatedSections.TRANSITION;
                return base.Unit.INSTANCE;
            case 1:
                // Each mask test ANDs a fixed bit with 0x1f, which is always nonzero, so all five
                // colors come out UNSPECIFIED; for example, (1 & 0x1f) is 1.
                return new ItemColors((1 & 0x1f) != 0 ? color.Colors.UNSPECIFIED : 0L, (0x1f & 2) != 0 ? color.Colors.UNSPECIFIED : 0L,
                        (0x1f & 4) != 0 ? color.Colors.UNSPECIFIED : 0L, (0x1f & 8) != 0 ? color.Colors.UNSPECIFIED : 0L, color.Colors.UNSPECIFIED);
            case 2:
                // NaN leaves every dimension unset.
                return new Dimensions(Float.NaN, Float.NaN, Float.NaN);
            case 3:
                return new StyleConfig(null, typography.TextStyles.DEFAULT);
            case 4:
                // Returns a new mutable state holding false on every call, so each caller gets its
                // own state.
                return runtime.ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 5:
                return serializers.ValueSerializer.INSTANCE;
            case 6:
                return serializers.KeySerializer.INSTANCE;
            case 7:
                return serializers.EntrySerializer.INSTANCE;
            case 8:
                return serializers.RecordSerializer.INSTANCE;
            case 9:
                return serializers.ElementSerializer.INSTANCE;
            case 10:
                // The local is only read, which initializes its holder, and the case yields null.
                runtime.ProvidableLocal local = slots.SlotLocals.LOCAL;
                return null;
            case 11:
                return new app.serialization.ListSerializer(models.OrderSerializer.INSTANCE);
            case 12:
                return new app.serialization.ListSerializer(models.ItemSerializer.INSTANCE);
            case 13:
                return new app.serialization.ListSerializer(models.OptionSerializer.INSTANCE);
            case 14:
                return new app.serialization.ListSerializer(serialization.StringSerializer.INSTANCE);
            // Cases 14, 15, 21 and 26 each build an equivalent list-of-strings serializer as a
            // separate object.
            case 15:
                return new app.serialization.ListSerializer(serialization.StringSerializer.INSTANCE);
            case 16:
                return BrazeCoroutineScope.a();
            case 17:
                return com.braze.coroutine.f_2.b();
            case 18:
                return BrazeActionParser.e();
            case 19:
                return new app.serialization.ListSerializer(results.ResultSerializer.INSTANCE);
            case 20:
                // Map serializer with string keys and payload values.
                return new serialization.MapSerializer(serialization.StringSerializer.INSTANCE, wrapper.PayloadSerializer.INSTANCE, 1);
            case 21:
                return new app.serialization.ListSerializer(serialization.StringSerializer.INSTANCE);
            case 22:
                // Enum serializers are built from a qualified name together with the enum's values
                // array; case 25 does the same.
                return serialization.EnumSerializers.create("com.dynamicyield.sdk.wrapper.core.enums.DeviceType", enums.DeviceType.values());
            case 23:
                return new app.serialization.ListSerializer(wrapper.ContextSerializer.INSTANCE);
            case 24:
                return new app.serialization.ListSerializer(wrapper.EventSerializer.INSTANCE);
            case 25:
                return serialization.EnumSerializers.create("com.dynamicyield.sdk.wrapper.core.enums.PageType", enums.PageType.values());
            case 26:
                return new app.serialization.ListSerializer(serialization.StringSerializer.INSTANCE);
            case 27:
                // Cases 27 to 29 read a static local, which initializes its holder, and then
                // return the matching defaults singleton.
                runtime.StaticLocal colorLocal = locals.ColorLocals.LOCAL;
                return locals.ColorDefaults.INSTANCE;
            case 28:
                runtime.StaticLocal typographyLocal = locals.TypographyLocals.LOCAL;
                return locals.TypographyDefaults.INSTANCE;
            default:
                // Any switchId above 28 or below 0 lands here and returns the shape defaults.
                runtime.StaticLocal shapeLocal = locals.ShapeLocals.LOCAL;
                return locals.ShapeDefaults.INSTANCE;
        }
    }
}
