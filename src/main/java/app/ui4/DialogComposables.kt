/*
 * Draws a dialog with composable functions that each take a composer and a changed bitmask.
 * DialogThemed fills in theme-resolved shape, colours and modifier, then calls DialogSheet.
 * DialogSheet wraps its content in Surfaces.surface with the elevation from q1.u0_2.d.
 * AlertDialogBody separately lays out a node tagged "text" followed by optional action and
 * dismissAction nodes, padded with SmallSpacing, DialogSpacing and TextSpacing. Each function
 * folds its parameter comparisons into a dirty mask, uses it to choose between running the body
 * and the else branch, and finally stores a restart lambda holding its arguments.
 */
package app.ui4

object DialogComposables {

	const val DialogMaxWidth = 600f
	@JvmField val DialogPadding = 30f
	@JvmField val DialogSpacing = 16f
	@JvmField val SmallSpacing = 8f
	/**
	 * Same value as SmallSpacing, 8, read when the object is initialised.
	 */
	@JvmField val ButtonSpacing = SmallSpacing
	@JvmField val TextSpacing = 6f

	/**
	 * Unless the caller's arguments are flagged as given, fills in defaults for shape, colours and
	 * modifier, then delegates to DialogSheet with null action and dismiss slots.
	 */
	@JvmStatic
	fun DialogThemed(
		data: DialogData?,
		modifier: h2.q_2?,
		shape: o2.v0_2?,
		containerColor: Long,
		contentColor: Long,
		actionColor: Long,
		actionContentColor: Long,
		dismissActionContentColor: Long,
		composer: s1.n?,
		changed: Int,
	) {
		val composerImpl = composer as s1.r_2
		composerImpl.b0(274621471)
		val dataDirty: Int
		// changed holds a three-bit slot per parameter above bit 0. When the data slot (mask 6) is
		// empty, the comparison result is written into it: 4 for different, 2 for same.
		if ((changed and 6) == 0) {
			dataDirty = (if (composerImpl.g(data)) 4 else 2) or changed
		} else {
			dataDirty = changed
		}
		// Parameters without an explicit changed state are treated as default values
		var dirty = dataDirty or 0x1b0
		// From the slot at 0xc00 upward, an empty slot gets its low bit instead of a comparison
		// result; for example, containerColor's slot 0x30000 receives 0x10000.
		if ((changed and 0xc00) == 0) {
			dirty = dataDirty or 0x5b0
		}
		if ((changed and 0x6000) == 0) {
			dirty = dirty or 0x2000
		}
		if ((0x30000 and changed) == 0) {
			dirty = dirty or 0x10000
		}
		if ((0x180000 and changed) == 0) {
			dirty = dirty or 0x80000
		}
		if ((0xc00000 and changed) == 0) {
			dirty = dirty or 0x400000
		}
		if ((0x6000000 and changed) == 0) {
			dirty = dirty or 0x2000000
		}
		var container = containerColor
		var content = contentColor
		var action = actionColor
		var actionContent = actionContentColor
		var dismissContent = dismissActionContentColor
		val currentModifier: h2.q_2?
		val currentShape: o2.v0_2?
		if (composerImpl.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
			composerImpl.U()
			val sheetDirty: Int
			// When bit 0 of changed is set and z returns false, the caller's modifier, shape and
			// colours are kept as passed; every other case resolves the defaults below.
			if ((changed and 1) != 0 && !composerImpl.z()) {
				composerImpl.S()
				// 0xf00003ff keeps bits 0–9 and 28–31 of dirty and clears the rest.
				sheetDirty = dirty and 0xf00003ff.toInt()
				currentModifier = modifier
				currentShape = shape
			} else {
				// Replaces the caller's shape and colour arguments with values resolved from
				// q1.u0_2 entries, and the modifier with h2.n.b. action and actionContent come
				// from the same entry, so they are equal on this path.
				currentShape = ShapeValues.resolve(q1.u0_2.e, composerImpl)
				container = ColorValues.resolve(q1.u0_2.c, composerImpl)
				content = ColorValues.resolve(q1.u0_2.g, composerImpl)
				val actionToken: q1.l_2 = q1.u0_2.a
				action = ColorValues.resolve(actionToken, composerImpl)
				actionContent = ColorValues.resolve(actionToken, composerImpl)
				dismissContent = ColorValues.resolve(q1.u0_2.f, composerImpl)
				currentModifier = h2.n.b
				sheetDirty = dirty and 0xf00003ff.toInt()
			}
			composerImpl.r()
			// The cast throws ClassCastException for any other DialogData implementation, and both
			// requireNonNull calls throw when visuals is null.
			val dataImpl = data as DialogDataImpl
			java.util.Objects.requireNonNull(dataImpl.visuals)
			// Each Z group here is closed immediately by q(false), leaving one empty group per
			// check.
			composerImpl.Z(-663517017)
			composerImpl.q(false)
			java.util.Objects.requireNonNull(dataImpl.visuals)
			composerImpl.Z(-662974393)
			composerImpl.q(false)
			// DialogSheet receives the modifier passed through l0.d_2.x with 12f, null action
			// slots, and the data wrapped by a2.q_2.c. Its flags move bits 7–9 of sheetDirty up to
			// bits 10–12 and set 0x30000000, so DialogSheet does not call i on content itself.
			DialogSheet(
				l0.d_2.x(currentModifier, 12f),
				null,
				null,
				currentShape,
				container,
				content,
				actionContent,
				dismissContent,
				a2.q_2.c(-1266389126, at.z_2(data, 10), composerImpl),
				composerImpl,
				((sheetDirty shl 3) and 0x1c00) or 0x30000000,
			)
		} else {
			composerImpl.S()
			currentModifier = modifier
			currentShape = shape
		}
		// Runs after either branch. The restart lambda captures the shape, modifier and colours as
		// they stand after default resolution, together with the original changed value rather
		// than dirty.
		val restartScope = composerImpl.s()
		if (restartScope != null) {
			restartScope.d = DialogThemedRestart(
				data, currentModifier, currentShape, container, content, action, actionContent, dismissContent, changed,
			)
		}
	}

	/**
	 * Wraps content in Surfaces.surface using the given shape and colours and the elevation from
	 * q1.u0_2.d. action, content and dismissAction are bundled into a DialogSheetContent lambda.
	 */
	@JvmStatic
	fun DialogSheet(
		modifier: h2.q_2?,
		action: Function2<*, *, *>?,
		dismissAction: Function2<*, *, *>?,
		shape: o2.v0_2?,
		containerColor: Long,
		contentColor: Long,
		actionContentColor: Long,
		dismissActionContentColor: Long,
		content: a2.i_2?,
		composer: s1.n?,
		changed: Int,
	) {
		val composerImpl = composer as s1.r_2
		composerImpl.b0(-1218779924)
		var dirty: Int
		// Slots follow parameter order at three bits each, with an extra slot at 0xc00 filled by
		// comparing the constant false. f is called for the Long colours and i for the lambdas.
		if ((changed and 6) == 0) {
			dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
		} else {
			dirty = changed
		}
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (composerImpl.i(action)) 32 else 16)
		}
		if ((changed and 0x180) == 0) {
			dirty = dirty or (if (composerImpl.i(dismissAction)) 256 else 128)
		}
		if ((changed and 0xc00) == 0) {
			dirty = dirty or (if (composerImpl.h(false)) 2048 else 1024)
		}
		if ((changed and 0x6000) == 0) {
			dirty = dirty or (if (composerImpl.g(shape)) 16384 else 8192)
		}
		if ((0x30000 and changed) == 0) {
			dirty = dirty or (if (composerImpl.f(containerColor)) 131072 else 65536)
		}
		if ((0x180000 and changed) == 0) {
			dirty = dirty or (if (composerImpl.f(contentColor)) 1048576 else 524288)
		}
		if ((0xc00000 and changed) == 0) {
			dirty = dirty or (if (composerImpl.f(actionContentColor)) 8388608 else 4194304)
		}
		if ((0x6000000 and changed) == 0) {
			dirty = dirty or (if (composerImpl.f(dismissActionContentColor)) 67108864 else 33554432)
		}
		if ((0x30000000 and changed) == 0) {
			dirty = dirty or (if (composerImpl.i(content)) 536870912 else 268435456)
		}
		// 0x12492493 adds bit 28, the low bit of the content slot, so ten slots are checked. The
		// body runs unless all ten hold their low bit and bit 0 is clear.
		if (composerImpl.P(dirty and 1, (0x12492493 and dirty) != 306783378)) {
			composerImpl.U()
			if ((changed and 1) != 0 && !composerImpl.z()) {
				composerImpl.S()
			}
			composerImpl.r()
			val elevation = q1.u0_2.d
			val sheetContent = a2.q_2.c(
				-1343524879,
				DialogSheetContent(action, content, dismissAction, actionContentColor, dismissActionContentColor),
				composerImpl,
			)
			// Shifting by nine moves each slot three positions down. Shape (bits 13–15) lands in
			// bits 4–6, containerColor in bits 7–9 and contentColor in bits 10–12, matching the
			// order of Surfaces.surface's parameters. The modifier slot (mask 0xe) stays in place.
			val shifted = dirty shr 9
			Surfaces.surface(
				modifier,
				shape,
				containerColor,
				contentColor,
				0.0f,
				elevation,
				sheetContent,
				composerImpl,
				(shifted and 0x1c00) or ((dirty and 0xe) or 0xc30000 or (shifted and 0x70) or (shifted and 0x380)),
				80,
			)
		} else {
			composerImpl.S()
		}
		val restartScope = composerImpl.s()
		if (restartScope != null) {
			restartScope.d = DialogSheetRestart(
				modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor,
				dismissActionContentColor, content, changed,
			)
		}
	}

	/**
	 * Lays out a text node and, when present, action and dismissAction nodes inside one outer node
	 * measured by a stored LayoutPolicy(2). The action composes with actionColor and textStyle
	 * provided; the dismiss action gets dismissActionColor only.
	 */
	@JvmStatic
	fun AlertDialogBody(
		text: a2.i_2?,
		action: Function2<*, *, *>?,
		dismissAction: Function2<*, *, *>?,
		textStyle: s3.t0_2?,
		actionColor: Long,
		dismissActionColor: Long,
		composer: s1.n?,
		changed: Int,
	) {
		val composerImpl = composer as s1.r_2
		composerImpl.b0(-931325388)
		// Every comparison runs here and is ORed into changed whatever that slot already holds.
		val dirty = changed or (if (composerImpl.i(text)) 4 else 2) or (if (composerImpl.i(action)) 32 else 16) or
			(if (composerImpl.i(dismissAction)) 256 else 128) or (if (composerImpl.g(textStyle)) 2048 else 1024) or
			(if (composerImpl.f(actionColor)) 16384 else 8192) or (if (composerImpl.f(dismissActionColor)) 131072 else 65536)
		// 0x12493 checks bit 0 and the low bits of the six slots: bits 1, 4, 7, 10, 13 and 16.
		if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
			// endPadding is 8 without a dismiss action and 0 with one; it is passed to l0.d_2.B
			// alongside DialogSpacing, 16.
			val endPadding = if (dismissAction == null) SmallSpacing else 0f
			val base = h2.n.b
			val padded = l0.d_2.B(base, DialogSpacing, 0.0f, endPadding, 0.0f, 10)
			// A new LayoutPolicy(2) is built and passed to k0 only when M returns the s1.m.a
			// marker; otherwise the value M returned is reused.
			var policy = composerImpl.M()
			if (policy === s1.m.a) {
				policy = LayoutPolicy(2)
				composerImpl.k0(policy)
			}
			val measurePolicy = policy as f3.v0_2
			val compositeKeyHash = composerImpl.T.hashCode()
			val localMap = composerImpl.m()
			val materialized = fw.a_2.Y(padded, composerImpl)
			val nodeFactory = h3.g_2.b
			// Each node opens in the same order: d0, then l with the factory when S is true or n0
			// otherwise, then measure policy, local map, key hash and modifier through s1.z_2.G.
			// The hash is written only when S is true or the stored value differs.
			composerImpl.d0()
			if (composerImpl.S) {
				composerImpl.l(nodeFactory)
			} else {
				composerImpl.n0()
			}
			val setMeasurePolicy = h3.g_2.f
			s1.z_2.G(measurePolicy, setMeasurePolicy, composerImpl)
			val setLocalMap = h3.g_2.e
			s1.z_2.G(localMap, setLocalMap, composerImpl)
			val setHash = h3.g_2.g
			if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
				f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
			}
			val setModifier = h3.g_2.d
			s1.z_2.G(materialized, setModifier, composerImpl)

			// The text node is tagged "text" and gets TextSpacing, 6, through l0.d_2.z. The nodes
			// below are tagged "action" and "dismissAction".
			val textModifier = l0.d_2.z(f3.a0_2.l(base, "text"), 0.0f, TextSpacing, 1)
			val topStart = h2.d_2.a
			val textPolicy = l0.p_2.d(topStart, false)
			val textKeyHash = composerImpl.T.hashCode()
			val textLocalMap = composerImpl.m()
			val textMaterialized = fw.a_2.Y(textModifier, composerImpl)
			composerImpl.d0()
			if (composerImpl.S) {
				composerImpl.l(nodeFactory)
			} else {
				composerImpl.n0()
			}
			s1.z_2.G(textPolicy, setMeasurePolicy, composerImpl)
			s1.z_2.G(textLocalMap, setLocalMap, composerImpl)
			if (composerImpl.S || composerImpl.M() != textKeyHash) {
				f0.z_2.w(textKeyHash, composerImpl, textKeyHash, setHash)
			}
			s1.z_2.G(textMaterialized, setModifier, composerImpl)
			// dirty and 0xe forwards the text slot in its original position.
			o.d0_2.A(dirty and 0xe, text, composerImpl, true)

			// Both branches open their own Z group and close it with q(false), so the group count
			// is the same whether or not action is null. The node branch first closes its node
			// with q(true).
			if (action != null) {
				composerImpl.Z(-1014168049)
				val actionModifier = f3.a0_2.l(base, "action")
				val actionPolicy = l0.p_2.d(topStart, false)
				val actionKeyHash = composerImpl.T.hashCode()
				val actionLocalMap = composerImpl.m()
				val actionMaterialized = fw.a_2.Y(actionModifier, composerImpl)
				composerImpl.d0()
				if (composerImpl.S) {
					composerImpl.l(nodeFactory)
				} else {
					composerImpl.n0()
				}
				s1.z_2.G(actionPolicy, setMeasurePolicy, composerImpl)
				s1.z_2.G(actionLocalMap, setLocalMap, composerImpl)
				if (composerImpl.S || composerImpl.M() != actionKeyHash) {
					f0.z_2.w(actionKeyHash, composerImpl, actionKeyHash, setHash)
				}
				s1.z_2.G(actionMaterialized, setModifier, composerImpl)
				// Provides actionColor under LocalColors.content and textStyle under
				// LocalStyles.text around action. The flags are 8 plus the action slot, bits 4–6,
				// taken straight from dirty.
				s1.z_2.b(
					arrayOf<s1.s1_2>(f0.z_2.s(actionColor, LocalColors.content), LocalStyles.text.a(textStyle)),
					action,
					composerImpl,
					8 or (dirty and 0x70),
				)
				composerImpl.q(true)
				composerImpl.q(false)
			} else {
				composerImpl.Z(-1013852841)
				composerImpl.q(false)
			}

			if (dismissAction != null) {
				composerImpl.Z(-1013804481)
				val dismissModifier = f3.a0_2.l(base, "dismissAction")
				val dismissPolicy = l0.p_2.d(topStart, false)
				val dismissKeyHash = composerImpl.T.hashCode()
				val dismissLocalMap = composerImpl.m()
				val dismissMaterialized = fw.a_2.Y(dismissModifier, composerImpl)
				composerImpl.d0()
				if (composerImpl.S) {
					composerImpl.l(nodeFactory)
				} else {
					composerImpl.n0()
				}
				s1.z_2.G(dismissPolicy, setMeasurePolicy, composerImpl)
				s1.z_2.G(dismissLocalMap, setLocalMap, composerImpl)
				if (composerImpl.S || composerImpl.M() != dismissKeyHash) {
					f0.z_2.w(dismissKeyHash, composerImpl, dismissKeyHash, setHash)
				}
				s1.z_2.G(dismissMaterialized, setModifier, composerImpl)
				// shr 3 moves the dismissAction slot from bits 7–9 down to bits 4–6; for example,
				// 256 becomes 32.
				s1.z_2.a(
					f0.z_2.s(dismissActionColor, LocalColors.content),
					dismissAction,
					composerImpl,
					8 or ((dirty shr 3) and 0x70),
				)
				composerImpl.q(true)
				composerImpl.q(false)
			} else {
				composerImpl.Z(-1013535401)
				composerImpl.q(false)
			}
			// Closes the outer node opened at the start of the body.
			composerImpl.q(true)
		} else {
			composerImpl.S()
		}
		val restartScope = composerImpl.s()
		if (restartScope != null) {
			restartScope.d = AlertDialogBodyRestart(text, action, dismissAction, textStyle, actionColor, dismissActionColor, changed)
		}
	}
}
