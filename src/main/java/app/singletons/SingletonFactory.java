/*
 * Builds one value for each integer id. invoke switches on the id fixed at construction and
 * returns a list serializer, an enum descriptor, a shared instance or the result of a static
 * factory call. As a Function0, an instance fixes what to build when it is created and builds it
 * only when invoke runs. SingletonHolder2 wraps id 0 this way inside a LazyHolder.
 */
package app.singletons;

import app.billing.dto.ImageDtoSerializer;
import app.model.product.MenuItemLabelDtoSerializer;
import app.model.product.OptionCustomFieldDtoSerializer;
import app.model.product.OptionDtoSerializer;
import app.model.product.OptionGroupDtoSerializer;
import app.serialization.EnumDescriptorFactory;
import app.serialization.ListSerializer;
import app.serialization.PrimitiveSerializers;
import app.serialization.StringSerializers;

import com.braze.dispatch.f_2;
import com.braze.dispatch.h_2;
import com.dynamicyield.sdk.wrapper.core.enums.EngagementPNType;
import com.dynamicyield.sdk.wrapper.core.enums.EngagementType;
import com.mobile.potbelly.compose.ui.checkbox.ComposableSingletons$PotbellyCheckboxKt;

import engagement.TrackingDataEventSerializer;

import kotlin.jvm.functions.Function0;

import restaurant.dto.MetadataDtoSerializer;

import state.LazyHolder;

public final class SingletonFactory implements Function0 {
    /**
     * Selects the branch in invoke; any id outside 0 to 28, negative ids included, reaches the
     * default branch.
     */
    public final int classId;

    public SingletonFactory(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Every call runs its branch again, so the ListSerializer cases return a fresh instance
        // each time; any sharing has to come from whoever holds the factory.
        switch (this.classId) {
            case 0:
                // Reading the holder makes sure its class is initialized.
                LazyHolder holder = SingletonHolder2.cached;
                // The value returned is the shared INSTANCE, the same object on every call.
                return ComposableSingletonLambda.INSTANCE;
            case 1:
                // Cases 1 to 8, 17, 20, 22, 24, 25, 27 and 28 wrap an element serializer's shared
                // INSTANCE in a ListSerializer; several ids build the same kind of list, for
                // example 5 and 7 both wrap MetadataDtoSerializer.
                return new ListSerializer(ImageDtoSerializer.INSTANCE);
            case 2:
                return new ListSerializer(OptionGroupDtoSerializer.INSTANCE);
            case 3:
                return new ListSerializer(OptionCustomFieldDtoSerializer.INSTANCE);
            case 4:
                return new ListSerializer(MenuItemLabelDtoSerializer.INSTANCE);
            case 5:
                return new ListSerializer(MetadataDtoSerializer.INSTANCE);
            case 6:
                return new ListSerializer(OptionDtoSerializer.INSTANCE);
            case 7:
                return new ListSerializer(MetadataDtoSerializer.INSTANCE);
            case 8:
                return new ListSerializer(OptionGroupDtoSerializer.INSTANCE);
            case 9:
                // Cases 9 to 16 return whatever these static factory methods produce, with no
                // check or change here.
                return com.braze.dispatch.c_2.a();
            case 10:
                return com.braze.dispatch.c_2.b();
            case 11:
                return f_2.a();
            case 12:
                return f_2.j();
            case 13:
                return f_2.g();
            case 14:
                return f_2.h();
            case 15:
                return com.braze.dispatch.g_2.a();
            case 16:
                return h_2.d();
            case 17:
                return new ListSerializer(PrimitiveSerializers.INSTANCE);
            case 18:
                // Cases 18, 19, 21, 23 and 26 build an enum descriptor from a fully qualified name
                // and all the enum's constants; the name is a literal string, so it must be kept
                // in step with the enum class passed beside it.
                return EnumDescriptorFactory.createEnumDescriptor("com.dynamicyield.sdk.wrapper.core.enums.EngagementType", EngagementType.values());
            case 19:
                return EnumDescriptorFactory.createEnumDescriptor("com.dynamicyield.sdk.wrapper.core.enums.EngagementPNType", EngagementPNType.values());
            case 20:
                return new ListSerializer(PrimitiveSerializers.INSTANCE);
            case 21:
                return EnumDescriptorFactory.createEnumDescriptor("com.dynamicyield.sdk.wrapper.core.enums.EngagementType", EngagementType.values());
            case 22:
                return new ListSerializer(PrimitiveSerializers.INSTANCE);
            case 23:
                return EnumDescriptorFactory.createEnumDescriptor("com.dynamicyield.sdk.wrapper.core.enums.EngagementType", EngagementType.values());
            case 24:
                return new ListSerializer(PrimitiveSerializers.INSTANCE);
            case 25:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 26:
                return EnumDescriptorFactory.createEnumDescriptor("com.dynamicyield.sdk.wrapper.core.enums.EngagementType", EngagementType.values());
            case 27:
                return new ListSerializer(TrackingDataEventSerializer.INSTANCE);
            case 28:
                return new ListSerializer(PrimitiveSerializers.INSTANCE);
            default:
                // Any id not listed, for example 29 or -1, returns the checkbox singletons'
                // emptyContent() instead of failing.
                return ComposableSingletons$PotbellyCheckboxKt.emptyContent();
        }
    }
}
