/*
 * Builds Compose pieces for the CVC entry flow, plus unrelated helpers. CvcScreen nests CvcField
 * inside renderCvcScreen. CvcField sends each text change through onValueChanged to the caller and
 * keeps no value of its own. ShowLoadingOverlay adds drag handling only while its SheetAnchorState
 * reports loading. Each Marker extension passes its receiver to the matching MarkerContext method,
 * and awaitFirstMatch keeps pulling batches from SampleScope.next until one qualifies.
 */
package app.ui.compose2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.SampleScope
import app.callbacks.isEmpty
import app.entity.FavoriteLocation
import app.errors.AppException
import app.errors.WrappedException
import app.ui.card.SurfaceCard
import app.ui.components.CheckSquare
import app.ui.components.renderConfirmButton
import app.ui.cvc.CartTransferResult
import app.ui.cvc.CvcFieldState
import app.ui.cvc.renderCvcContent
import app.ui.cvc.renderCvcInput
import app.ui.gestures.overlayDragModifier
import app.ui.gestures.overlayDragState
import app.ui.overlay.renderLoadingOverlay
import app.ui.scaffold.renderCvcScreen
import app.ui.sheet.SheetAnchorState
import app.ui.state.rememberFieldError
import data.model.user.LocationDto

@Composable
public fun ShowLoadingOverlay(state: SheetAnchorState, content: ComposableLambda): Unit {
  // While not loading, a plain Modifier is passed, so the overlay gets no drag handling. While
  // loading, the drag, start, end and settle callbacks each forward to state.
  renderLoadingOverlay(
    if (!state.isLoading()) {
      Modifier
    } else {
      overlayDragModifier(
        overlayDragState { state.handleDrag(it) },
        state.orientation,
        { state.startDrag() },
        { state.endDrag() },
        { state.settle() },
      )
    },
    content,
  )
}

@Composable
public fun CvcConfirmField(enabled: Boolean, onClick: Function0<Unit>): Unit {
  Box(
    modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 20.dp).testTag("CVC_CONFIRM"),
    contentAlignment = Alignment.Center,
  ) {
    renderConfirmButton(stringResource(2132018613), false, enabled, onClick = { onClick() })
  }
}

@Composable
public fun CvcField(
  lastFour: String,
  enabled: Boolean,
  fieldState: CvcFieldState,
  onValueChanged: Function1<String, Unit>,
): Unit {
  // Both themes use the same 0.075 alpha, and only the base colour flips: white on dark, black on
  // light. So the tint lightens a dark surface and darkens a light one.
  val color = if (isSystemInDarkTheme()) {
      Color.White.copy(alpha = 0.075f)
    } else {
      Color.Black.copy(alpha = 0.075f)
    }
  // remember keeps one FocusRequester across recompositions. A new one on each pass would not be
  // the instance handed to the input.
  val helper = remember { FocusRequester() }
  // Previews have nothing to focus, so the request only runs on a device
  if (!LocalInspectionMode.current) {
    // Keyed on Unit, the effect runs once when the field enters composition, so focus is requested
    // on first display and not on every recomposition.
    LaunchedEffect(Unit) { helper.requestFocus() }
  }
  SurfaceCard {
    renderCvcInput(lastFour = lastFour, enabled = enabled, fieldState = fieldState,
        onValueChanged = onValueChanged, color = color, helper = helper)
  }
}

@Composable
public fun CvcContent(state: CartTransferResult): Unit {
  val lastFour = rememberFieldError(state.lastFour)
  renderCvcScreen {
    renderCvcContent(state = state, lastFour = lastFour.value)
  }
}

@Composable
public fun CvcScreen(
  lastFour: String,
  enabled: Boolean,
  fieldState: CvcFieldState,
  viewActionHandler: Function1<String, Unit>,
): Unit {
  renderCvcScreen {
    // viewActionHandler becomes the field's onValueChanged, so every edit goes straight to the
    // caller.
    CvcField(lastFour = lastFour, enabled = enabled, fieldState = fieldState,
        onValueChanged = viewActionHandler)
  }
}

@Composable
internal fun CvcConfirmButton(): Unit {
  LabelText(text = stringResource(2132018614), modifier = Modifier.padding(bottom = 16.dp).testTag(
    "TEST_TAG_CONFIRM_CVC"))
}

@Composable
internal fun CvcCheckboxRow(
  checked: Boolean,
  onCheckedChange: Function0<Unit>,
): Unit {
  Row(modifier = Modifier.padding(top = 16.dp).height(32.dp)) {
    // When unchecked, nothing is drawn at the start, but the spacer still pushes the close button
    // to the row's end.
    if (checked) {
      CheckSquare()
    }
    Spacer(modifier = Modifier.weight(1.0f, true))
    // offset moves the button 16dp right and 8dp up without changing the space the row reserves
    // for it.
    IconButton(onClick = { onCheckedChange() }, modifier = Modifier.offset(16.dp, (-8).dp)) {
      Icon(Icons.Default.Close, contentDescription = null)
    }
  }
}

@Composable
internal fun LabelText(text: String, modifier: Modifier = Modifier) {
  Text(text = text, modifier = modifier, color = MaterialTheme.colorScheme.onSurface,
      style = MaterialTheme.typography.headlineLarge)
}

/**
 * Waits for a batch carrying one of the 0x42 flag bits in which every point passes [isEmpty],
 * and returns the first point of that batch.
 */
public suspend fun SampleScope.awaitFirstMatch(): Any? {
  // The first batch is fetched before the loop, and each rejected batch is replaced at the bottom,
  // so no batch is checked twice.
  var batch = next()
  while (true) {
    val points = batch.points
    // Any shared bit is enough: flags 0x02 or 0x40 pass, while 0x01 does not.
    if (batch.flags and 0x42 != 0) {
      val j = points.size
      var allMatch = true
      for (i in 0 until j) {
        // One non-empty point rejects the whole batch, so the scan stops at the first one.
        if (!points[i].isEmpty()) {
          allMatch = false
          break
        }
      }
      if (allMatch) return points[0]
    }
    batch = next()
  }
}

/**
 * Like the other Marker extensions here, this only forwards to the context, so its behaviour lives
 * in MarkerContext.
 */
public fun BoundMarker.derived(c: MarkerContext): DerivedMarker {
  return c.derived(this)
}

public fun RangeMarker.firstBound(c: MarkerContext): BoundMarker {
  return c.firstBound(this)
}

public fun Throwable.asAppException(): AppException {
  // An AppException is returned as is and anything else is wrapped, so an AppException is never
  // wrapped a second time.
  return (this as? AppException) ?: WrappedException(this)
}

public fun SlotMarker.range(c: MarkerContext): RangeMarker {
  return c.rangeOf(this)
}

public fun BoundMarker.isFlagged(c: MarkerContext): Boolean {
  return c.isFlagged(this)
}

public fun RangeMarker.secondBound(c: MarkerContext): BoundMarker {
  return c.secondBound(this)
}

public fun argumentOf(name: String, builder: Function1<x6.j_2, Unit>): x6.g_2 {
  val argumentBuilder = x6.j_2()
  // The builder runs before spec is read, so every value it set on argumentBuilder is captured.
  builder.invoke(argumentBuilder)
  val spec = argumentBuilder.a
  var type = spec.a
  if (type == null) {
    // No explicit type: infer it from the default value
    type = x6.r0_2.Companion.b(spec.c)
  }
  // Only the type can differ from spec.a; spec.b through spec.e pass through unchanged.
  return x6.g_2(name, x6.i_2(type, spec.b, spec.c, spec.d, spec.e))
}

public fun ShapeMarker.slotCount(c: MarkerContext): Int {
  return c.slotCount(this)
}

public fun LocationDto.toEntity(): FavoriteLocation {
  // Components are passed by position, so their order must match the FavoriteLocation constructor.
  return FavoriteLocation(component1(), component2(), component3(), component4())
}

public fun RangeMarker.rangeShape(c: MarkerContext): ShapeMarker {
  return c.shapeOfRange(this)
}

public fun BoundMarker.boundShape(c: MarkerContext): ShapeMarker {
  return c.shapeOfBound(this)
}
