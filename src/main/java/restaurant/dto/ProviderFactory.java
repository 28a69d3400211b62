/*
 * A Function0 whose invoke produces a serializer chosen by index. Most indexes wrap an element
 * serializer in a new ListSerializer. Indexes 17, 19, 26 and 28 ask for the same enum serializer
 * over Currency2 values, and 14 to 16 return static results from
 * DefaultBannerWebViewClientListener.
 */
package restaurant.dto;

import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;

import app.billing.dto.ImageDtoSerializer;
import app.events.serial.CartInnerItemSerializer;
import app.events.serial.InformAffinityDataSerializer;
import app.events.serial.SecondaryIdentifierSerializer;
import app.serialization.EnumDescriptorFactory;
import app.serialization.ListSerializer;
import app.serialization.StringSerializers;
import currency.Currency2;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction; each invoke switches on it again, so the list cases build a new
     * ListSerializer on every call.
     */
    public final int index;
    public ProviderFactory(int i) {
        index = i;
    }

    @Override
    public final Object invoke() {
        // Case order in the source does not matter, only the value. Several indexes give alike but
        // distinct results: 2, 3, 4, 5, 9, 12 and 22 each yield a list of strings, 1 and 7 a
        // MetadataDto list, and 21, 24 and 25 a SecondaryIdentifier list.
        switch (index) {
            case 0:
                return new ListSerializer(LabelDtoSerializer.instance);
            case 1:
                return new ListSerializer(MetadataDtoSerializer.INSTANCE);
            case 3:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 5:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 4:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 6:
                return new ListSerializer(CalendarDtoSerializer.INSTANCE);
            case 2:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 8:
                return new ListSerializer(ImageDtoSerializer.INSTANCE);
            case 7:
                return new ListSerializer(MetadataDtoSerializer.INSTANCE);
            case 10:
                return new ListSerializer(RestaurantProductChoiceDtoSerializer.INSTANCE);
            case 9:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 12:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 11:
                return new ListSerializer(RestaurantDtoSerializer.instance);
            case 14:
                // Indexes 14, 15 and 16 return whatever the static b(), c() and e() of that class
                // return.
                return DefaultBannerWebViewClientListener.b();
            case 13:
                return new ListSerializer(TimeDtoSerializer.INSTANCE);
            case 15:
                return DefaultBannerWebViewClientListener.c();
            case 18:
                return new ListSerializer(CartInnerItemSerializer.INSTANCE);
            case 16:
                return DefaultBannerWebViewClientListener.e();
            case 19:
                // Indexes 17, 19, 26 and 28 each ask EnumDescriptorFactory for an enum serializer
                // over all Currency2 constants, under the same fixed name.
                return EnumDescriptorFactory.createEnumSerializer("com.dynamicyield.sdk.wrapper.core.enums.CurrencyType", Currency2.values());
            case 20:
                return new ListSerializer(CartInnerItemSerializer.INSTANCE);
            case 17:
                return EnumDescriptorFactory.createEnumSerializer("com.dynamicyield.sdk.wrapper.core.enums.CurrencyType", Currency2.values());
            case 21:
                return new ListSerializer(SecondaryIdentifierSerializer.INSTANCE);
            case 23:
                return new ListSerializer(InformAffinityDataSerializer.INSTANCE);
            case 22:
                return new ListSerializer(StringSerializers.INSTANCE);
            case 25:
                return new ListSerializer(SecondaryIdentifierSerializer.INSTANCE);
            case 24:
                return new ListSerializer(SecondaryIdentifierSerializer.INSTANCE);
            case 26:
                return EnumDescriptorFactory.createEnumSerializer("com.dynamicyield.sdk.wrapper.core.enums.CurrencyType", Currency2.values());
            case 28:
                return EnumDescriptorFactory.createEnumSerializer("com.dynamicyield.sdk.wrapper.core.enums.CurrencyType", Currency2.values());
            // Any index without a case, such as 27, a negative value or anything above 28, lands
            // here and gets a CartInnerItemSerializer list, the same as 18 and 20.
            default:
                return new ListSerializer(CartInnerItemSerializer.INSTANCE);
        }
    }
}
