/*
 * Serves several unrelated roles through one data slot whose meaning depends on construction: a
 * keyframe list, a ThreadConfined, a per-index placeable cache, a log threshold, an Annotations or
 * a string list. Each method casts data to the type its role needs, so calling a method meant for
 * another role fails with ClassCastException. The base methods call abstract hooks that subclasses
 * supply, such as write for logging and onStrings when array visiting ends. The Annotations
 * constructor uses kind 8 and rejects null through throwArgumentError.
 */
package app.dispatch

import animatable.KeyframedValue
import collection.MutableIntMap
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.a_2
import com.google.crypto.tink.shaded.protobuf.j_2
import confined.ConfinedTask
import confined.ThreadConfined
import di.logger.LogLevel
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import keyframe.Keyframe
import layout.Measurable
import lazy.ItemContentFactory
import lazy.MeasuredItem
import reflect.annotations.Annotated
import reflect.annotations.Annotations
import reflect.binary.ArgumentVisitor
import reflect.binary.ArrayArgumentVisitor
import reflect.constants.ClassLiteral
import reflect.names.ClassId
import reflect.names.Name
import runtime.StateFactory

/**
 * Base for several unrelated roles; [kind] selects the role and [data] holds the state that role works on.
 */
public abstract class BaseAnnotationVisitor : KeyframedValue, ArrayArgumentVisitor, Annotated {
  @JvmField
  public val kind: Int

  @JvmField
  public var data: Any?

  public constructor(data: Any?, kind: Int) {
    this.kind = kind
    this.data = data
  }

  public constructor(annotations: Annotations?) {
    kind = 8
    if (annotations == null) {
      throwArgumentError(0)
    }
    data = annotations
  }

  public constructor(kind: Int) {
    this.kind = kind
    // Kind 4 starts with null and kind 6 with the map that measure caches into. Kind 7 starts with
    // the list that visit fills and visitEnd flushes. Every other kind starts with a mutable state
    // holding false.
    data = when (kind) {
      4 -> null
      6 -> MutableIntMap()
      7 -> ArrayList<Any?>()
      else -> StateFactory.mutableStateOf(false)
    }
  }

  override fun asKeyframes(): List<*> {
    return data as List<*>
  }

  override fun isStatic(): Boolean {
    val keyframes = data as List<*>
    // Counts as static only with no keyframes or exactly one static keyframe; two keyframes are
    // never static, even if both are static.
    return keyframes.isEmpty() || (keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic())
  }

  /**
   * Runs [function] directly on the owning thread, otherwise hands it to the executor.
   */
  public open fun runConfined(function: (Any?) -> Any?): Any? {
    val confined = data as ThreadConfined
    // On the owning thread the function runs at once and its result is returned. Any other thread
    // gets back whatever the executor's submit returns.
    if (confined.owner.threadId == Thread.currentThread().id) {
      return function(confined.value)
    }
    return confined.executor.submit(ConfinedTask(1, function, this))
  }

  public open fun debug(msg: String) {
    log(LogLevel.DEBUG, msg)
  }

  /**
   * Measures the items at [index] once and caches the result per index.
   */
  public open fun measure(provider: ItemContentFactory, index: Int, constraints: Long): List<*> {
    val cache = data as MutableIntMap
    // Each index is measured once per instance, so later calls for a cached index return the same
    // placeables whatever constraints they pass.
    val cached = cache.get(index) as List<*>?
    if (cached != null) {
      return cached
    }
    val measurables = provider.measurablesFor(index)
    val size = measurables.size
    val placeables = ArrayList<Any?>(size)
    for (i in 0 until size) {
      placeables.add((measurables[i] as Measurable).measure(constraints))
    }
    cache.set(index, placeables)
    return placeables
  }

  override fun visitAnnotation(classId: ClassId): ArgumentVisitor? {
    return null
  }

  public open fun defaultAttributes(): Map<*, *> {
    return Collections.EMPTY_MAP
  }

  public open fun log(level: LogLevel, msg: String) {
    // Writes only when the stored threshold compares at or below the message level; a threshold
    // equal to the level always passes.
    if ((data as LogLevel).compareTo(level) <= 0) {
      write(level, msg)
    }
  }

  override fun getAnnotations(): Annotations {
    // Null data is reported as a null return via throwArgumentError(1), which throws
    // IllegalStateException.
    val annotations = data as Annotations?
    if (annotations == null) {
      throwArgumentError(1)
    }
    return annotations
  }

  override fun visit(value: Any?) {
    // Only String values are collected, and any other value is passed over.
    if (value is String) {
      @Suppress("UNCHECKED_CAST")
      (data as ArrayList<String>).add(value)
    }
  }

  override fun visitClassLiteral(value: ClassLiteral) {
  }

  override fun visitEnd() {
    // Hands everything collected since construction to onStrings as an array.
    @Suppress("UNCHECKED_CAST")
    onStrings((data as ArrayList<String>).toTypedArray())
  }

  override fun toString(): String {
    return when (kind) {
      // Kind 3 renders "values=" plus the array form of the list, or an empty string when the list
      // is empty.
      3 -> {
        val builder = StringBuilder()
        val values = data as List<*>
        if (values.isNotEmpty()) {
          builder.append("values=")
          builder.append(Arrays.toString(values.toTypedArray()))
        }
        builder.toString()
      }
      else -> super.toString()
    }
  }

  override fun visitEnum(classId: ClassId, name: Name) {
  }

  public abstract fun create(message: a_2): a_2

  public abstract fun write(level: LogLevel, msg: String)

  public abstract fun createItem(index: Int, start: Int, end: Int, constraints: Long): MeasuredItem

  public abstract fun produce(): Any?

  public abstract fun snapshot(): Any?

  @Throws(InvalidProtocolBufferException::class)
  public abstract fun parseFormat(bytes: j_2): a_2

  public abstract fun accept(value: Any?)

  public abstract fun attach(child: ChildHandler)

  public abstract fun clear()

  @Throws(GeneralSecurityException::class)
  public abstract fun validateFormat(format: a_2)

  public abstract fun onStrings(values: Array<String>)

  public companion object {
    @JvmStatic
    public fun throwArgumentError(i: Int): Nothing {
      // Index 1 selects the null-return message with two arguments and IllegalStateException. Any
      // other index selects the null-parameter message with three arguments and
      // IllegalArgumentException, for example "Argument for @NotNull parameter 'annotations' of
      // …AnnotatedImpl.<init> must not be null".
      val str = if (i != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
      val objects = arrayOfNulls<Any>(if (i != 1) 3 else 2)
      if (i != 1) {
        objects[0] = "annotations"
      } else {
        objects[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
      }
      if (i != 1) {
        objects[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
      } else {
        objects[1] = "getAnnotations"
      }
      if (i != 1) {
        objects[2] = "<init>"
      }
      val format = String.format(str, *objects)
      if (i != 1) {
        throw IllegalArgumentException(format)
      }
      throw IllegalStateException(format)
    }
  }
}
