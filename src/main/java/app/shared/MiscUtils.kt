/*
 * Standalone helpers. Two composer-driven UI functions work together: the crossfade one wraps its
 * target in a labeled transition and passes it to the list one, which keeps one keyed content
 * entry per displayed value. The other helpers compare byte arrays without exiting early, resolve
 * promotion DTO references into PromotionModel sections, read extension fields, fetch the Koin
 * instance, map a URL to a MIME type, and map a sheet selection status to a result state.
 */
package app.shared

import app.dispatch.e0_2
import app.dispatch.f_2
import app.dispatch.l2_2
import app.dispatch.s2_2
import app.model.core.i_2
import android.webkit.MimeTypeMap
import contentful.ContentfulAssetDto
import contentful.ContentfulHomePromotionEntryDto
import contentful.ContentfulMobileAppPromotionDto
import cz.o_2
import f2.s_2
import h2.d_2
import h2.q_2
import h3.g_2
import promotion.PromotionImage
import promotion.PromotionModel
import promotion.PromotionSections
import promotion.RewardSelectionSupplier
import s1.m
import s1.n
import s1.r_2
import s1.z_2
import sheet.BottomSheetState
import sheet.CheckDeliveryCoverageContinuation
import sheet.SheetAnchorState
import sheetstate.BasketProduct
import sheetstate.FlagHolder
import sheetstate.NameSelector
import app.payment.model.Parcelable2
import x.i0_2
import y9.j_2
import yx.l_2
import animation2.c_2
import animation2.l0_2
import animation2.m0_2

fun AnimatedItemList(
  state: l2_2,
  contentAlignment: q_2?,
  enterTransition: e0_2?,
  contentKey: ((Any?) -> Any?)?,
  content: i_2,
  composer: n?,
  changed: Int,
) {
  val targetState = state.a
  val composerImpl = composer as r_2
  composerImpl.b0(-1877370462)
  // Each parameter has a three-bit slot in dirty. For state, 4 means changed and 2 means
  // unchanged. The contentKey slot is always set to 3072, so it is never compared.
  var dirty = changed
  if (changed and 6 == 0) {
    dirty = dirty or if (composerImpl.g(state)) 4 else 2
  }
  if (changed and 48 == 0) {
    dirty = dirty or if (composerImpl.g(contentAlignment)) 32 else 16
  }
  if (changed and 384 == 0) {
    dirty = dirty or if (composerImpl.i(enterTransition)) 256 else 128
  }
  dirty = dirty or 3072
  if (changed and 24576 == 0) {
    dirty = dirty or if (composerImpl.i(content)) 16384 else 8192
  }
  val currentContentKey: ((Any?) -> Any?)?
  if (composerImpl.P(dirty and 1, dirty and 9363 != 9362)) {
    // Cached slots are read in a fixed order and compared with the sentinel m.a. The first
    // composition stores c_2.p, and that becomes the key function used below.
    var tmpCachedContentKey = composerImpl.M()
    val empty = m.a
    if (tmpCachedContentKey === empty) {
      tmpCachedContentKey = c_2.p
      composerImpl.k0(tmpCachedContentKey)
    }
    val key = tmpCachedContentKey as (Any?) -> Any?
    currentContentKey = key
    // On the first composition, the displayed list starts with only the target value.
    var cachedItems = composerImpl.M()
    if (cachedItems === empty) {
      val items = s_2<Any?>()
      cachedItems = items
      items.add(targetState.M0())
      composerImpl.k0(cachedItems)
    }
    val displayedItems = cachedItems as s_2<Any?>
    var cachedContents = composerImpl.M()
    if (cachedContents === empty) {
      cachedContents = i0_2<Any?, Any?>()
      composerImpl.k0(cachedContents)
    }
    val removingItems = cachedContents as i0_2<Any?, Any?>
    val currentState = state.d
    // The target equals the current value. Unless the list is already exactly that one value, the
    // list goes through a predicate built from state and the content map is cleared so it is
    // rebuilt below.
    if (targetState.M0() == currentState.value) {
      composerImpl.Z(321145192)
      if (displayedItems.size == 1 && displayedItems[0] == currentState.value) {
        composerImpl.Z(316295552)
      } else {
        composerImpl.Z(321279546)
        // The predicate is rebuilt only when the state slot reads 4, which means changed.
        val invalid = dirty and 14 == 4
        var cachedPredicate = composerImpl.M()
        if (invalid || cachedPredicate === empty) {
          cachedPredicate = p3.r_2(state, 5)
          composerImpl.k0(cachedPredicate)
        }
        ov.s_2.f1(displayedItems, cachedPredicate as Function1<Any?, Boolean>)
        removingItems.a()
      }
      composerImpl.q(false)
    } else {
      composerImpl.Z(316295552)
    }
    composerImpl.q(false)
    // The list and the contents are rebuilt only when b returns false for the current value.
    if (!removingItems.b(currentState.value)) {
      composerImpl.Z(321536443)
      // An item with the same key is replaced in place, and any other item is appended. For
      // example, [A] with a new B whose key differs gives [A, B].
      val index =
        displayedItems.indexOfFirst { tmpKey -> key.invoke(tmpKey) == key.invoke(currentState.value) }
      if (index == -1) {
        displayedItems.add(currentState.value)
      } else {
        displayedItems[index] = currentState.value
      }
      // One content lambda is rebuilt for each displayed item. Each lambda captures state, the
      // transition, that item and content.
      removingItems.a()
      val count = displayedItems.size
      for (itemIndex in 0 until count) {
        val contentState = displayedItems[itemIndex]
        removingItems.m(
          contentState,
          a2.q_2.c(
            -934471669,
            l0_2(state, enterTransition, contentState, content),
            composerImpl,
          ),
        )
      }
    } else {
      composerImpl.Z(316295552)
    }
    composerImpl.q(false)
    // Sets up a layout node with the measure policy, locals and a modifier derived from
    // contentAlignment. When composerImpl.S is set, a new node is created from the factory;
    // otherwise the existing node is reused.
    val measurePolicy = l0.p_2.d(d_2.a, false)
    val compositeKeyHash = composerImpl.T.hashCode()
    val localMap = composerImpl.m()
    val materializedModifier = fw.a_2.Y(contentAlignment, composerImpl)
    val factory = g_2.b
    composerImpl.d0()
    if (composerImpl.S) {
      composerImpl.l(factory)
    } else {
      composerImpl.n0()
    }
    z_2.G(measurePolicy, g_2.f, composerImpl)
    z_2.G(localMap, g_2.e, composerImpl)
    z_2.w(composerImpl, compositeKeyHash, g_2.g)
    z_2.D(composerImpl, g_2.h)
    z_2.G(materializedModifier, g_2.d, composerImpl)
    // Each item is emitted inside a group keyed by key(item), so its content keeps its identity
    // when the list order changes. An item with no stored lambda emits nothing.
    composerImpl.Z(-1312707512)
    val count = displayedItems.size
    for (itemIndex in 0 until count) {
      val item = displayedItems[itemIndex]
      composerImpl.W(1171574969, key.invoke(item))
      val itemContent = removingItems.g(item) as Function2<Any?, Any?, Any?>?
      if (itemContent == null) {
        composerImpl.Z(1959122128)
      } else {
        composerImpl.Z(1171576145)
        itemContent.invoke(composerImpl, 0)
      }
      composerImpl.q(false)
      composerImpl.q(false)
    }
    composerImpl.q(false)
    composerImpl.q(true)
  } else {
    composerImpl.S()
    currentContentKey = contentKey
  }
  // Registers a lambda with the same arguments so this function can be called again on
  // recomposition.
  composerImpl.s()?.d = m0_2(state, contentAlignment, enterTransition, currentContentKey, content, changed)
}

fun AnimatedCrossfade(
  targetState: Any?,
  modifier: q_2?,
  enterTransition: e0_2?,
  label: String?,
  content: i_2,
  composer: n?,
  changed: Int,
  default: Int,
) {
  val composerImpl = composer as r_2
  composerImpl.b0(-513216493)
  var dirty = changed
  if (changed and 6 == 0) {
    // Bit 8 of changed chooses whether targetState is compared with g or with i.
    val stateChanged = if (changed and 8 == 0) {
      composerImpl.g(targetState)
    } else {
      composerImpl.i(targetState)
    }
    dirty = dirty or if (stateChanged) 4 else 2
  }
  // Bits 2 and 4 of default mark the modifier and the transition as defaulted. A defaulted
  // parameter gets its slot fully set and is never compared.
  if (default and 2 != 0) {
    dirty = dirty or 48
  } else if (changed and 48 == 0) {
    dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
  }
  var currentTransition: e0_2? = enterTransition
  if (default and 4 != 0) {
    dirty = dirty or 384
  } else if (changed and 384 == 0) {
    dirty = dirty or if (composerImpl.i(enterTransition)) 256 else 128
  }
  dirty = dirty or 3072
  if (changed and 24576 == 0) {
    dirty = dirty or if (composerImpl.i(content)) 16384 else 8192
  }
  val currentModifier: q_2?
  val currentLabel: String?
  if (composerImpl.P(dirty and 1, dirty and 9363 != 9362)) {
    currentModifier = if (default and 2 != 0) h2.n.b else modifier
    if (default and 4 != 0) {
      currentTransition = f_2.u(0, 0, null, 7)
    }
    // (dirty shr 6) and 112 moves bits 1024 to 4096 down to 16 to 64. Because dirty always
    // contains 3072, this part is always 48.
    val targetStateFinal =
      s2_2.e(targetState, "Crossfade", composerImpl, (dirty and 14) or ((dirty shr 6) and 112), 0)
    // The mask 58352 keeps the modifier, transition and content slots. It drops the state slot,
    // because a new transition object is passed, and the contentKey slot, which the callee forces
    // anyway.
    AnimatedItemList(
      targetStateFinal,
      currentModifier,
      currentTransition,
      null,
      content,
      composerImpl,
      dirty and 58352,
    )
    currentLabel = "Crossfade"
  } else {
    composerImpl.S()
    currentModifier = modifier
    currentLabel = label
  }
  composerImpl.s()?.d =
    i4.p_2(targetState, currentModifier, currentTransition, currentLabel, content, changed, default, 1)
}

/**
 * Arrays of different length return false at once. Otherwise the loop covers every byte no matter
 * where they differ. For example, [1,2] vs [1,3] ORs 0 and 2 xor 3 = 1, giving false.
 */
fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
  if (a.size != b.size) return false
  var result = 0
  a.indices.forEach { i ->
    result = result or (a[i].toInt() xor b[i].toInt())
  }
  return result == 0
}

fun findTypeByName(dto: ContentfulMobileAppPromotionDto, id: String?): ContentfulAssetDto? {
  // A null id returns null without scanning. Otherwise the first asset whose sys.id matches is
  // returned.
  if (id == null) return null
  for (element in dto.includes.assets) {
    if (element.sys.id == id) {
      return element
    }
  }
  return null
}

fun findMessageByName(dto: ContentfulMobileAppPromotionDto, id: String?): ContentfulHomePromotionEntryDto? {
  // Same search as findTypeByName, but over included entries.
  if (id == null) return null
  for (element in dto.includes.entries) {
    if (element.sys.id == id) {
      return element
    }
  }
  return null
}

fun <M : l_2<M>, T> l_2<M>.getExtensionOrNull(extension: yx.n<M, T>): T? {
  // Reads the value only when j reports the extension present; otherwise returns null.
  if (this.j(extension)) {
    return this.i(extension)
  }
  return null
}

fun <M : l_2<M>, T> l_2<M>.getRepeatedExtension(extension: yx.n<M, List<T>>, index: Int): T? {
  this.m(extension)
  val descriptor = extension.d
  val fields = this.a.a
  // The c flag must be set on the descriptor, or the call throws before any read.
  if (!descriptor.c) {
    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
  }
  // An absent field counts as 0 entries, so any non-negative index returns null. A negative index
  // passes this check and fails on the list access.
  val count = (fields.get(descriptor) as List<*>?)?.size ?: 0
  if (index < count) {
    this.m(extension)
    if (!descriptor.c) {
      throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val extensionList = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
    // The raw list element is converted through extension.a before it is returned.
    return extension.a((extensionList as List<*>)[index]) as T?
  }
  return null
}

/**
 * Throws IllegalStateException until h10.a_2.b has been set.
 */
fun getKoin(): f10.a_2 = h10.a_2.b ?: error("KoinApplication has not been started")

fun ContentfulHomePromotionEntryDto.toFieldInfo(): PromotionModel {
  val fields = this.fields
  // Fields are mapped by position. The image slot stays null here and is filled later through
  // withImage.
  return PromotionModel(
    fields.title,
    fields.priority,
    fields.subtitle,
    fields.description,
    null,
    fields.buttonText,
    fields.buttonLink,
    fields.sortOrder,
    fields.isExclusive,
    fields.isDismissible,
    fields.tag,
    fields.variant,
  )
}

/**
 * References that do not resolve to an entry are dropped by mapNotNull. An unresolved image leaves
 * the model without an image, and a null message list stays null.
 */
fun ContentfulMobileAppPromotionDto.toMessageInfos(): List<PromotionSections> = items.map { promotionObject ->
  val messages = promotionObject.fields.messages?.mapNotNull { promoItem ->
    val findMessageByName = findMessageByName(this, promoItem.sys?.id)
    val messageObj = findMessageByName?.toFieldInfo()
    val promoImage = findMessageByName?.fields?.promoImage
    val findTypeByName = findTypeByName(this, promoImage?.sys?.id)
    messageObj?.let {
      PromotionModel.withImage(
        it,
        findTypeByName?.let { asset ->
          PromotionImage(
            asset.fields.title,
            RewardSelectionSupplier(asset.fields.file.url),
          )
        },
      )
    }
  }
  val exclusiveMessages = promotionObject.fields.exclusiveMessages
    ?.mapNotNull { promoItem ->
      val findMessageByName = findMessageByName(this, promoItem.sys?.id)
      val messageObj = findMessageByName?.toFieldInfo()
      val promoImage = findMessageByName?.fields?.promoImage
      val findTypeByName = findTypeByName(this, promoImage?.sys?.id)
      messageObj?.let {
        PromotionModel.withImage(
          it,
          findTypeByName?.let { asset ->
            PromotionImage(
              asset.fields.title,
              RewardSelectionSupplier(asset.fields.file.url),
            )
          },
        )
      }
    }
  PromotionSections(messages, exclusiveMessages)
}

fun getMimeType(url: String): String? {
  if (o_2.S0(url)) return null
  // The text is cut at '#', then '?', then '/' and '.', and the result is used as the extension. A
  // blank URL or a blank extension returns null.
  val withoutFragment = o_2.u1('#', url, url)
  val withoutQuery = o_2.u1('?', withoutFragment, withoutFragment)
  var ext = o_2.q1('.', o_2.q1('/', withoutQuery, withoutQuery), "")
  if (o_2.S0(ext)) return null
  ext = ext.lowercase()
  // The extension is lowercased because MimeTypeMap lookups use lowercase extensions. The j_2.a
  // table is checked before the platform map.
  return j_2.a[ext] as String? ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
}

/**
 * A default continuation gives NameSelector, and any other continuation gives FlagHolder carrying
 * its value. An anchor state, or a null anywhere along the chain, gives BasketProduct.
 */
fun BottomSheetState.toResultState(): Parcelable2 =
  when (val status = data?.attributes?.selection?.status) {
    is CheckDeliveryCoverageContinuation -> if (status.isDefault) NameSelector else FlagHolder(status.value)
    is SheetAnchorState, null -> BasketProduct
  }
