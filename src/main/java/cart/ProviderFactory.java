/*
 * Function0 whose fixed index chooses what invoke() produces. The choices are list serializers for
 * fee, donation, upsell-group, promotion, asset, link and string elements; results of static
 * factory calls; or a map of registry entries keyed by type key. The serializer and map cases
 * build a new object on every call. Indices past 28 fall to the default branch.
 */
package cart;

import app.payment.model.Element;
import app.payment.model.Registry;
import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreenKt;
import contentful.ContentfulAssetDtoSerializer;
import contentful.ContentfulHomePromotionEntryDtoSerializer;
import contentful.ContentfulLinkDtoSerializer;
import contentful.ContentfulPromotionItemDtoSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderFactory implements Function0 {
    /**
     * Set once in the constructor, this is the only state and selects the branch in invoke().
     */
    public final int index;

    public ProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ArrayListSerializer(CartFeeDtoSerializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(CartDonationDtoSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(UpsellGroupDtoSerializer.INSTANCE);
            // Cases 3 to 6 return whatever the named static methods return, unchanged.
            case 3:
                return com.braze.triggers.actions.c_2.g();
            case 4:
                return com.braze.triggers.actions.c_2.f();
            case 5:
                return com.braze.triggers.actions.c_2.e();
            case 6:
                return com.braze.triggers.actions.f_2.e();
            // Cases 7 to 21 each return one empty-action value from the survey screen helpers,
            // with one method per index.
            case 7:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionSeven();
            case 8:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionThree();
            case 9:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionSix();
            case 10:
                return ExperienceSurveyScreenKt.surveyLinkButtonEmptyAction();
            case 11:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionFive();
            case 12:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionOne();
            case 13:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionSix();
            case 14:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionFour();
            case 15:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionSeven();
            case 16:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionThree();
            case 17:
                return ExperienceSurveyScreenKt.thankYouPreviewEmptyActionTwo();
            case 18:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionTwo();
            case 19:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionFour();
            case 20:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionOne();
            case 21:
                return ExperienceSurveyScreenKt.experiencePreviewEmptyActionFive();
            case 22:
                // Index the registry entries by the key of their type.
                Iterable entries;
                Map result;
                build:
                {
                    entries = (Iterable) Registry.entries;
                    // collectionSizeOrDefault uses the size when entries is a Collection and 10
                    // otherwise. mapCapacity turns that expected count into a table capacity.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    // A computed capacity of 10 is raised to 16, while a computed 27 stays as it
                    // is.
                    if (capacity < 16) {
                        capacity = 16;
                    }

                    // LinkedHashMap keeps the registry's iteration order in the returned map.
                    LinkedHashMap map = new LinkedHashMap(capacity);
                    Iterator iterator = entries.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            result = map;
                            break build;
                        }

                        Object entry = iterator.next();
                        // Every entry must be an Element; any other type fails this cast with
                        // ClassCastException.
                        Element it = (Element) entry;
                        String key = it.getType().key;
                        // If two entries share a type key, the later entry replaces the earlier
                        // value but keeps the first key's position in the order.
                        map.put(key, entry);
                    }
                }

                return result;
            case 23:
                // Cases 23 to 28 wrap promotion, asset, string, promotion-item and link
                // serializers in list serializers; cases 25 and 26 both give string lists.
                return new ArrayListSerializer(ContentfulHomePromotionEntryDtoSerializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(ContentfulAssetDtoSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(ContentfulPromotionItemDtoSerializer.INSTANCE);
            case 28:
                return new ArrayListSerializer(ContentfulLinkDtoSerializer.INSTANCE);
            // Any index not matched above, including negative ones, gets the same link list
            // serializer as case 28.
            default:
                return new ArrayListSerializer(ContentfulLinkDtoSerializer.INSTANCE);
        }
    }
}
